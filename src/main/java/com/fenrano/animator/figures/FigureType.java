/*
 * Immutable pair of a figure's display name and its enabled flag.
 */
package com.fenrano.animator.figures;

public class FigureType {
	public final String name;
	public final boolean enabled;

	public FigureType(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}
}
