package com.fenrano.animator.body;

import android.graphics.Color;

/**
 * Colours derived from a figure's or background's colour.
 */
public class ColorUtils {

	/**
	 * The inverse of the colour's RGB, alpha kept, so text drawn in it reads on that colour.
	 */
	public static int getComplimentColor(int color) {
		return Color.argb(Color.alpha(color), 255 - Color.red(color),
				255 - Color.green(color), 255 - Color.blue(color));
	}

	/**
	 * Full blue with the colour's red and green halved: black gives pure blue.
	 */
	public static int getBlueColor(int color) {
		return Color.argb(Color.alpha(color), Color.red(color) / 2,
				Color.green(color) / 2, 255);
	}

	/**
	 * Full red with the colour's green and blue halved: black gives pure red.
	 */
	public static int getRedColor(int color) {
		return Color.argb(Color.alpha(color), 255, Color.green(color) / 2,
				Color.blue(color) / 2);
	}
}
