package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Container of Connecting Limbs,
 * a Limb object array list
 */
public class ConnectingLimb extends Limb {

	//unique serial number
	private static final long serialVersionUID = 3167400721446246600L;

	//child limbs attached to this one
	ArrayList limbs = new ArrayList();

	/**
	 * literal of a connecting limb, use to fill empty spot
	 * while cloning
	 * @param start
	 * @param end
	 * @param limbs
	 */
	private ConnectingLimb(Point start, Point end, ArrayList limbs) {
		super(start, end);

		// Each element is cast to Limb, so anything else in the list throws ClassCastException
		// here.
		for ( Object limb : limbs)
			this.limbs.add((Limb) limb);

	}

	/**
	 * Constructor for adding a connecting limb based on the Limb superclass
	 * @param x1 Start x position
	 * @param y1 Start y position
	 * @param x2 End x position
	 * @param y2 End y position
	 * @param limbs
	 */
	public ConnectingLimb(float x1, float y1, float x2, float y2, Limb... limbs) {

		super(x1, y1, x2, y2);

		for(Limb limb: limbs)
			this.limbs.add(limb);

	}

	/**
	 * Second covers of constructor using the point object
	 * @param start
	 * @param end
	 * @param limbs
	 */
	public ConnectingLimb(Point start, Point end, Limb... limbs) {

		super(start, end);

		for(Limb limb: limbs)
			this.limbs.add(limb);
	}

	//get a creatable new limb from another limb
	public ConnectingLimb clone() {

		ArrayList list = new ArrayList();

		for (Object limb : limbs) {

			// ConnectingLimb reports true from isConnect(), and the cast relies on that; cloning
			// recurses through the whole subtree.
			if(((Limb) limb).isConnect())
				list.add(((ConnectingLimb) limb).clone());

			else
				list.add(((Limb) limb).clone());

		}

		// Cloned endpoints keep the copy's geometry separate from this limb.
		return new ConnectingLimb(this.start.clone(), this.end.clone(), list);
	}

	//draw all limbs based to the points object
	public void drawPoints(Canvas canvas, Paint paint) {
		// Children first, so this limb's points are painted over theirs.
		for (Object limb : limbs) {
			((Limb) limb).drawPoints(canvas, paint);
		}
		super.drawPoints(canvas, paint);
	}

	//draw children, then this limb
	public void drawStick(Canvas canvas, Paint paint) {

		for(Object limb : limbs)
			((Limb) limb).drawStick(canvas, paint);

		super.drawStick(canvas, paint);
	}

	//flip along the line of symmetry (x = a)
	public void flipX(Point p) {

		super.flipX(p);
		for(Object limb : limbs)
			((Limb) limb).flipX(p);
	}
	//flip along the line of symmetry (y = a)
	public void flipY(Point p) {

		super.flipY(p);
		for(Object limb : limbs)
			((Limb) limb).flipY(p);
	}

	/**
	 * get if the connecting limb holds children and can attach more to parents
	 */
	public boolean isConnect() {
		return true;
	}

	//move in a direction
	public void move(float dx, float dy) {

		for(Object limb : limbs)
			((Limb) limb).move(dx, dy);

		super.move(dx, dy);
	}


	//given the mouse event and sensitivity
	public boolean onTouchEvent(MotionEvent event, float r) {

		float x = event.getX(), y = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Open square of half-width r around the end point; only the end is a grab handle.
			if (x > (end.x - r) && x < (end.x + r)
					&& y > (end.y - r) && y < (end.y + r)) {

				selected = true;
				oldangle = Math.floor(angleGetter(start.x, start.y, end.x, end.y));
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (selected) {
				angle = Math.floor(angleGetter(start.x, start.y, x, y));

				// Rotates by the increment since the last event: oldangle 90 with the pointer now
				// at 80 rotates by 10 degrees.
				end = this.rotate(oldangle - angle, end);

				// Descendants turn around start by the same increment so they stay attached to the
				// moved end.
				rotateChildren(start, oldangle - angle);

				oldangle = angle;
			}
		}
		else
			selected = false;

		// Children see the event only while this limb is not held; the first child that claims it
		// wins.
		if (!selected) {

			for (Object limb : limbs) {

				if (((Limb) limb).onTouchEvent(event, r))
					return true;
			}
		}

		return selected;
	}

	//rotate around some point
	public void rotate(float ang, Point around) {

		super.rotate(ang, around);

		for (Object limb : limbs)
			((Limb) limb).rotate(ang, around);
	}
	
	//rotate all descendants' start and end points around p
	public void rotateChildren(Point p, double a) {

		for (Object obj : limbs) {
			((Limb) obj).start = this.rotate(p, a, ((Limb) obj).start);

			((Limb) obj).end = this.rotate(p, a, ((Limb) obj).end);

			if(((Limb) obj).isConnect())
				((ConnectingLimb) obj).rotateChildren(p, a);
		}
	}

	//adjust size
	public void scaleUp(float sx, float sy) {
		for(Object limb : limbs)
			((Limb) limb).scaleUp(sx, sy);

		super.scaleUp(sx, sy);
	}

}
