/*
 * The three answers the exit dialog can report to its listener.
 */
package com.fenrano.animator.dialog;

public enum ExitChoice{
	CANCEL,
	WITHSAVE,
	WITHOUTSAVE
}
