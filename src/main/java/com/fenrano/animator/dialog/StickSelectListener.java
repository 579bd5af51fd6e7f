/*
 * Receives the pack and figure indexes chosen in the figure dialog.
 */
package com.fenrano.animator.dialog;

import com.fenrano.animator.figures.IntPair;

public interface StickSelectListener {
	void onSelect(IntPair path);
}
