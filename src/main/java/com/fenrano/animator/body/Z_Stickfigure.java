package com.fenrano.animator.body;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A custom figure as saved to a .stick file: its CreateBodyParts, moving point and the size of
 * the canvas it was drawn on, which its coordinates refer to.
 */
public class Z_Stickfigure implements Serializable {

	private static final long serialVersionUID = 4125964237190874012L;

	private ArrayList parts;
	private Point movingPoint;
	private float width, height;

	public Z_Stickfigure(ArrayList parts, Point movingPoint, float width, float height) {
		this.parts = parts;
		this.movingPoint = movingPoint;
		this.width = width;
		this.height = height;
	}

	public ArrayList getParts() {
		return parts;
	}

	public Point getMovingPoint() {
		return movingPoint;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
