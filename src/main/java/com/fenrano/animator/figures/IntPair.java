/*
 * Holds two int values, fixed once the constructor sets them.
 */
package com.fenrano.animator.figures;

public class IntPair {

	public final int first;
	public final int second;

	public IntPair(int f, int s) {
		this.first = f;
		this.second = s;
	}

}
