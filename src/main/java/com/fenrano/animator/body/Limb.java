/*
 * A single line segment from start to end, with no children, that draws itself and a handle dot at
 * its end. A press inside the square of half-width radius around end selects it. While it is
 * selected, move events turn end about start by the change in whole-degree direction from start to
 * the touch, and any other action clears the selection. Flip, move and scale change both points in
 * place, while rotation replaces them with new objects.
 */
package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * this limb is made up of 2 vertex points and creates a line between them this is used so that we can connect body parts together, but this is the base
 * implementation for other limbs in this package.
 */
public class Limb implements BodyPart {

	private static final long serialVersionUID = -9217236510381033631L;

	/**
	 * start is the fixed pivot while dragging; end is the handle.
	 */
	Point start, end;
	boolean selected = false;
	/**
	 * Whole-degree directions from angleGetter; oldangle holds the handle's direction at the last
	 * press or move.
	 */
	double angle = 0, oldangle = 0;

	public Limb(float x1, float y1, float x2, float y2) {
		this.start = new Point(x1, y1);
		this.end = new Point(x2, y2);
	}

	/**
	 * Keeps p1 and p2 by reference until a rotation replaces them with new objects.
	 */
	public Limb(Point p1, Point p2) {
		this.start = p1;
		this.end = p2;
	}

	/**
	 * Gives the direction from (px,py) to (mx,my) in degrees with screen y flipped, shifted into
	 * [0,360) and then raised by 90; only differences are used, so the offset cancels.
	 */
	protected double angleGetter(double px, double py, double mx, double my) {
		// get the angle between the mouse coords and the center point
		double rad = Math.atan2(py - my, mx - px);
		double rotation = Math.toDegrees(rad);
		if (rotation < 0) {
			rotation = 360.0 + rotation;
		}
		if (rotation > 360.0) {
			rotation = rotation - 360.0;
		}
		return rotation + 90;
	}

	/**
	 * Point.clone truncates coordinates to whole numbers, and the selection state and angles start
	 * fresh.
	 */
	public Limb clone() {
		return new Limb(start.clone(), end.clone());
	}

	public void drawPoints(Canvas c, Paint p) {
		c.drawCircle(end.x, end.y, p.getStrokeWidth(), p);
	}

	public void drawStick(Canvas c, Paint p) {
		c.drawLine(start.x, start.y, end.x, end.y, p);
	}

	/**
	 * Mirrors each x across the vertical line through p, so 3 mirrored about 10 becomes 17.
	 */
	public void flipX(Point p){
		float xjump;
		if (start.x < p.x) {
			xjump = start.x - p.x;
			xjump *= -2;
			start.x += xjump;
		} else if (start.x > p.x) {
			xjump = p.x - start.x;
			xjump *= -2;
			start.x -= xjump;
		}
		
		if (end.x < p.x) {
			xjump = end.x - p.x;
			xjump *= -2;
			end.x += xjump;
		} else if (end.x > p.x) {
			xjump = p.x - end.x;
			xjump *= -2;
			end.x -= xjump;
		}
	}
	public void flipY(Point p){
		float yjump;
		if (start.y < p.y) {
			yjump = start.y - p.y;
			yjump *= -2;
			start.y += yjump;
		} else if (start.y > p.y) {
			yjump = p.y - start.y;
			yjump *= -2;
			start.y -= yjump;
		}
		
		if (end.y < p.y) {
			yjump = end.y - p.y;
			yjump *= -2;
			end.y += yjump;
		} else if (end.y > p.y) {
			yjump = p.y - end.y;
			yjump *= -2;
			end.y -= yjump;
		}
	}
	
	public BodyType getType() {
		return BodyType.LIMB;
	}

	/**
	 * returns true if this object is a connecting limb.
	 */
	public boolean isConnect() {
		return false;
	}

	public void move(float x, float y) {
		start.x += x;
		start.y += y;
		end.x += x;
		end.y += y;
	}

	/**
	 * Returns whether this limb holds the gesture after the event; a press outside the handle
	 * square leaves selected unchanged.
	 */
	public boolean onTouchEvent(MotionEvent event, float radius) {
		float mx = event.getX();
		float my = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mx > end.x - radius && mx < end.x + radius
					&& my > end.y - radius && my < end.y + radius) {
				selected = true;
				oldangle = Math.floor(angleGetter(start.x, start.y, end.x,
						end.y));
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (selected) {
				// Example: start (0,0) and end (10,0) give oldangle 90 on the press; a move to
				// (0,-10) gives 180, so end turns by -90 to (0,-10).
				angle = Math.floor(angleGetter(start.x, start.y, mx, my));
				end = rotate(oldangle - angle, end);
				oldangle = angle;
			}
		} else
			selected = false;

		return selected;
	}

	/**
	 * Returns a new point turned about start; p itself is not changed.
	 */
	protected Point rotate(double angle, Point p){
		angle = Math.toRadians(angle);
		double cosTheta = Math.cos(angle), sinTheta = Math.sin(angle);
		Point newPoint = new Point(0,0);
		newPoint.x = (float) (cosTheta*(p.x-this.start.x)-sinTheta*(p.y-this.start.y)+this.start.x);
		newPoint.y = (float) (sinTheta*(p.x-this.start.x)+cosTheta*(p.y-this.start.y)+this.start.y);
		return newPoint;
	}
	
	protected Point rotate(Point referencePoint, double angle,Point p){
		angle = Math.toRadians(angle);
		double cosTheta = Math.cos(angle), sinTheta = Math.sin(angle);
		Point newPoint = new Point(0,0);
		newPoint.x = (float) (cosTheta*(p.x-referencePoint.x)-sinTheta*(p.y-referencePoint.y)+referencePoint.x);
		newPoint.y = (float) (sinTheta*(p.x-referencePoint.x)+cosTheta*(p.y-referencePoint.y)+referencePoint.y);
		return newPoint;
	}
	
	/**
	 * Turns both points about referencePoint; the float angle is widened to double.
	 */
	public void rotate(float angle, Point referencePoint) {
		start = rotate(referencePoint, angle, start);
		end = rotate(referencePoint, angle, end);
	}
	
	/**
	 * Scales about the origin, so the segment also moves: 2 and 0.5 send (10,20) to (20,10).
	 */
	public void scaleUp(float xScale, float yScale) {
		this.start.x*=xScale;
		this.start.y*=yScale;
		this.end.x*=xScale;
		this.end.y*=yScale;
	}
}
