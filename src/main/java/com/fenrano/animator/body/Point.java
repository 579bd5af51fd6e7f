package com.fenrano.animator.body;

import java.io.Serializable;

/**
 * basic defined point
 */
public class Point implements Serializable {

	private static final long serialVersionUID = -9117099567333865635L;

	public float x;
	public float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * creates a new point from the values of this point truncated to
	 * whole numbers, going through their string form.
	 */
	public Point clone(){
		// The int cast truncates toward zero: 3.7 becomes 3 and -2.5 becomes -2. NaN becomes 0,
		// and values past the int range clamp to its limits.
		int xInt = (int)x,yInt = (int) y;
		String xStr = new StringBuilder(String.valueOf(xInt)).toString();
		String yStr = new StringBuilder(String.valueOf(yInt)).toString();
		Float xFloat = Float.parseFloat(xStr);
		Float yFloat = Float.parseFloat(yStr);
		
		return new Point(xFloat, yFloat);
	}
	
}
