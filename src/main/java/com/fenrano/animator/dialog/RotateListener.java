package com.fenrano.animator.dialog;

public interface RotateListener {

	/**
	 * From RotateDialog, angle is the number typed, whole or decimal.
	 */
	void onRotate(float angle);

}
