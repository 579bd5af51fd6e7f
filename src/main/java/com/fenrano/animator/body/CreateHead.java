package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Head part: a circle hinged at a pivot, with a draggable end point
 * on the opposite side of the pivot from the center.
 */
public class CreateHead implements CreateBodyPart {

	private static final long serialVersionUID = -3833046456573336315L;
	Point Pivot, mp;
	public Point Center;
	float radius;
	public ArrayList limbs = new ArrayList();
	/**
	 * Matches the constructor layout, with the end point straight above the pivot.
	 */
	double angle = 0, oldangle = 90;
	public boolean selected = false;

	/**
	 * Constructor for CreateHead literal
	 * Use to pass by value as well
	 */
	public CreateHead(CreateHead head) {

		// Points and children are deep-copied and oldangle is copied to match the handle; angle
		// and selected restart from their initializers.
		Center = head.Center.clone();

		radius = head.radius;

		mp = head.mp.clone();
		Pivot = head.Pivot.clone();
		oldangle = head.oldangle;

		for(Object limb : head.limbs)
			limbs.add(((CreateBodyPart) limb).clone());
	}

	/**
	 * Constructor for defining pivot and radius of head
	 * @param x
	 * @param y
	 * @param radius
	 * @param limbs
	 */
	public CreateHead(float x,float y, float radius, CreateBodyPart ... limbs) {
		this(new Point(x, y), radius, limbs);
	}
	/**
	 * Constructor for defining pivot and radius of head
	 * @param pivot point at the base of the head
	 * @param radius
	 * @param limbs
	 */
	public CreateHead(Point pivot, float radius, CreateBodyPart ... limbs) {

		// The caller's point object becomes the pivot, uncopied.
		Pivot = pivot;

		this.radius = radius;

		mp = new Point(Pivot.x, Pivot.y - this.radius);

		// Pivot (100,200) and radius 20 give end (100,180) and center (100,160).
		Center = new Point(Pivot.x, mp.y - this.radius);

		for (CreateBodyPart limb : limbs)
			this.limbs.add(limb);
	}

	//use this to determine angle around center while rotating
	private double angleGetter(double x1, double y1, double x2, double y2) {

		// y is negated because screen y grows downward, so angles run counterclockwise on screen.
		double angle = Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));

		angle = angle < 0 ? angle + 360 : angle;
		angle = angle > 360 ? angle - 360 : angle;

		return angle;
	}

	//rotate the end point around the pivot, dragging children along
	private void rotate(double a) {

		a = Math.toRadians(a);
		double cos = Math.cos(a);
		double sin = Math.sin(a);
		Point end = new Point(0, 0);

		end.x = (float) (Pivot.x + (mp.x - Pivot.x) * cos

				- (mp.y - Pivot.y) * sin);

		end.y = (float) (Pivot.y + (mp.x - Pivot.x) * sin

				+ (mp.y - Pivot.y) * cos);

		// Children translate by the end point's shift and must move before mp is overwritten,
		// since the shift uses its old value.
		for (Object obj : limbs) {
			((CreateBodyPart) obj).move(end.x - mp.x, end.y - mp.y);
		}

		mp.x = end.x;
		mp.y = end.y;

	}

	//rotate the center around the pivot
	private void rotater(double a) {

		// Same angle as the end point, so circle and handle turn together.
		a = Math.toRadians(a);
		double cos = Math.cos(a);
		double sin = Math.sin(a);

		float centerX = (float) (Pivot.x + (Center.x - Pivot.x) * cos

				- (Center.y - Pivot.y) * sin);

		float centerY = (float) (Pivot.y + (Center.x - Pivot.x) * sin

				+ (Center.y - Pivot.y) * cos);

		Center.x = centerX;
		Center.y = centerY;
	}

	@Override
	public void add(CreateBodyPart bp) {

		limbs.add(bp);

	}

	//deep copy of this head and its children
	@Override
	public CreateHead clone() {

		return new CreateHead(this);
	}

	//draw the end point handle, then the children's points
	@Override
	public void drawPoints(Canvas canvas, Paint paint) {

		canvas.drawCircle(mp.x, mp.y, paint.getStrokeWidth(), paint);

		for (Object bp : limbs)
			((CreateBodyPart) bp).drawPoints(canvas, paint);
	}

	//Draw Circle around center
	@Override
	public void drawStick(Canvas canvas, Paint paint) {

		canvas.drawCircle(Center.x, Center.y, radius, paint);

		for (Object bp : limbs)
			((CreateBodyPart) bp).drawStick(canvas, paint);
	}

	//draw only this head's circle
	@Override
	public void drawStickSelected(Canvas canvas, Paint paint) {

		canvas.drawCircle(Center.x, Center.y, radius, paint);
	}

	//mirror across the vertical line through p
	@Override
	public void flipX(Point p) {

		// Mirrors across the vertical line x = p.x; a coordinate on that line stays put.
		if (mp.x < p.x)
			mp.x += 2 * (p.x - mp.x);

		else if (mp.x > p.x)
			mp.x -= 2 * (mp.x - p.x);

		if (Center.x < p.x)
			Center.x += 2 * (p.x - Center.x);

		else if (Center.x > p.x)
			Center.x -= 2 * (Center.x - p.x);

		// Pivot is mirrored too; oldangle is recomputed so the next drag starts from the flipped
		// handle.
		Pivot = new Point(Pivot.x + 2 * (p.x - Pivot.x), Pivot.y);

		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));

		for (Object limb : limbs)
			((CreateBodyPart) limb).flipX(p);
	}

	@Override
	public void flipY(Point p) {

		if (mp.y < p.y)
			mp.y += 2 * (p.y - mp.y);

		else if (mp.y > p.y)
			mp.y -= 2 * (mp.y - p.y);

		if (Center.y < p.y)
			Center.y += 2 * (p.y - Center.y);

		else if (Center.y > p.y)
			Center.y -= 2 * (Center.y - p.y);

		Pivot = new Point(Pivot.x, Pivot.y + 2 * (p.y - Pivot.y));

		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));

		for (Object limb : limbs)
			((CreateBodyPart) limb).flipY(p);
	}

	//routine to return the end point
	@Override
	public Point getEndPoint() {
		return mp;
	}

	//routine to return bodyparts
	@Override
	public ArrayList getLimbs() {
		return limbs;
	}

	//routine to return the pivot point
	@Override
	public Point getStartPoint() {
		return Pivot;
	}

	//move through the hierarchy for existing instances
	@Override
	public void move(float sx, float sy) {

		Center.x += sx;
		Center.y += sy;

		mp.x += sx;
		mp.y += sy;

		Pivot.x += sx;
		Pivot.y += sy;

		for (Object bp : limbs)
			((CreateBodyPart) bp).move(sx, sy);
	}

	//returns the part hit by the touch, searching children when this one isn't selected
	@Override
	public CreateBodyPart onTouchCreateEvent(MotionEvent e, float r) {

		float x = e.getX(), y = e.getY();

		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			// A hit returns at once, so children never see that DOWN.
			if (x > (mp.x - r) && x < (mp.x + r)
					&& y > (mp.y - r) && y < (mp.y + r)) {
				selected = true;
				return this;
			}
			else
				selected = false;
		}
		else if (e.getAction() == MotionEvent.ACTION_MOVE) {

			if (selected) {
				angle = Math.floor(angleGetter(Pivot.x, Pivot.y, x, y));

				// oldangle 90 with the pointer at 100 turns the head 10 degrees counterclockwise.
				this.rotate(oldangle - angle);

				this.rotater(oldangle - angle);

				oldangle = angle;
			}
		}
		else
			selected = false;

		// A held head keeps the touch; otherwise the first child returning a part wins.
		if (!selected) {

			for (Object limb : limbs) {
				CreateBodyPart cbp = ((CreateBodyPart) limb).onTouchCreateEvent(e, r);

				if (cbp != null)
					return cbp;
			}
		}

		return selected == true ? this : null;
	}

	/**
	 * Rotates the head when its end point is dragged,
	 * otherwise passes the event on to the children
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e, float r) {

		float x = e.getX(), y = e.getY();

		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			// A DOWN outside the handle leaves selected unchanged here.
			if (x > (mp.x - r) && x < (mp.x + r)
					&& y > (mp.y - r) && y < (mp.y + r)) {
				selected = true;
			}
		}
		else if (e.getAction() == MotionEvent.ACTION_MOVE) {

			if (selected) {
				angle = Math.floor(angleGetter(Pivot.x, Pivot.y, x, y));

				this.rotate(oldangle - angle);

				this.rotater(oldangle - angle);

				oldangle = angle;
			}
		}
		else
			selected = false;

		if (!selected) {

			for (Object limb : limbs) {
				if (((CreateBodyPart)

						limb).onTouchEvent(e, r))
					return true;
			}
		}

		return selected;

	}

	@Override
	public void remove(CreateBodyPart bp) {

		for (Object o : limbs) {
			// Identity match; break avoids ConcurrentModificationException after removing during
			// the loop.
			if (bp == o) {
				limbs.remove(o);
				break;
			}
			else
				((CreateBodyPart) o).remove(bp);
		}
	}

	/**
	 * note, this calls the method below
	 */
	@Override
	public void rotate(float angle, Point point) {

		rotate(point, angle);
	}
	/**
	 * rotate end point, center and pivot around p, then the children
	 * @param p
	 * @param a angle in degrees
	 */
	@Override
	public void rotate(Point p, double a) {

		double rad = Math.toRadians(a);
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		Point end = new Point(0, 0);

		end.x = (float) (p.x + (mp.x - p.x) * cos - (mp.y - p.y) * sin);

		end.y = (float) (p.y + (mp.x - p.x) * sin + (mp.y - p.y) * cos);

		mp.x = end.x;
		mp.y = end.y;

		float centerX = (float) (p.x + (Center.x - p.x) * cos - (Center.y - p.y) * sin);

		float centerY = (float) (p.y + (Center.x - p.x) * sin + (Center.y - p.y) * cos);

		Center.x = centerX;
		Center.y = centerY;

		float pivotX = (float) (p.x + (Pivot.x - p.x) * cos

				- (Pivot.y - p.y) * sin);

		float pivotY = (float) (p.y + (Pivot.x - p.x) * sin

				+ (Pivot.y - p.y) * cos);

		Pivot.x = pivotX;
		Pivot.y = pivotY;

		// Keeps the next drag from jumping by this rotation.
		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));

		// Children rotate about p, unlike the drag path, which only translates them.
		for (Object limb : limbs)
			((CreateBodyPart) limb).rotate(p, a);
	}


	/**
	 * multiply center by scale factors; radius uses the smaller one
	 */
	@Override
	public void scaleUp(float sx, float sy) {

		// Scaling is about the origin, so position scales too; min keeps a circle.
		Center.x *= sx;
		Center.y *= sy;

		radius *= Math.min(sx, sy);

		//adjust end and start points off new size
		mp = new Point(mp.x * sx, mp.y * sy);
		// End and pivot scale like the center, keeping their turn; oldangle follows them.
		Pivot = new Point(Pivot.x * sx, Pivot.y * sy);
		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));

		//move through children, scaling by this factor too
		for (Object bp : limbs)
			((CreateBodyPart) bp).scaleUp(sx, sy);
	}

	/**
	 * mp becomes the caller's point, uncopied; pivot (0,0) and end (0,-40) give center (0,-20),
	 * radius 20, and end (40,0) gives center (20,0).
	 */
	@Override
	public void setPoint(Point end) {

		//set end point to point in param
		mp = end;
		//center sits halfway between pivot and end
		Center.x = Pivot.x + (mp.x - Pivot.x) / 2;
		Center.y = Pivot.y + (mp.y - Pivot.y) / 2;
		//get angle from pivot to end point
		angle = Math.floor(angleGetter(Pivot.x, Pivot.y, end.x, end.y));
		//update angle
		oldangle = angle;
		//radius is the distance from center to end
		radius = (float) Math.sqrt(Math.pow(mp.x - Center.x, 2) + Math.pow(mp.y - Center.y, 2));
	}
}
