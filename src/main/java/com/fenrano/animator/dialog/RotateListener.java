package com.fenrano.animator.dialog;

public interface RotateListener {

	/**
	 * From RotateDialog, angle always carries a whole number widened to float.
	 */
	void onRotate(float angle);

}
