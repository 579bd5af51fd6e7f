/*
 * Receives the chosen file name and frame rate from the movie dialog.
 */
package com.fenrano.animator.dialog;

public interface FileNameListener{
	void onNameChosen(String name,int fps);
}
