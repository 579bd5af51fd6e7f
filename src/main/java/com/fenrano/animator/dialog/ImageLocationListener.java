/*
 * Receives the picture source choice and whether cropping was checked.
 */
package com.fenrano.animator.dialog;

public interface ImageLocationListener {
	void onGallery(boolean crop);
	void onCamera(boolean crop);
}
