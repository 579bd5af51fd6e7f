/*
 * Receives the choice made in the exit dialog.
 */
package com.fenrano.animator.dialog;

public interface ExitListener {
	public void onExitChoice(ExitChoice choice);
}
