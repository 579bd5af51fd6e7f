/*
 * Callback that receives the colour chosen in a colour dialog.
 */
package com.fenrano.animator.dialog;

public interface ColorListener {
	void onColorSelected(int color);
}
