package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * this Part will create a circle on the screen around its center point.
 * its handle point can be dragged to rotate the circle around a pivot point.
 */
public class Head implements BodyPart {

	/**
	 * A circle whose handle mp starts above Center and whose Pivot starts below it; dragging mp
	 * swings both about Pivot.
	 */
	private static final long serialVersionUID = -1345702910273604074L;
	float radius;
	Point Pivot, Center,mp;
	
	/**
	 * 90 is the reading for a handle straight above the pivot, which is where the constructor puts
	 * mp.
	 */
	double angle = 0, oldangle = 90;
	public boolean selected = false;

	public Head(float x, float y, float radius){
		this(new Point(x, y),radius);
	}
	
	/**
	 * Points go through Point.clone, so coordinates are truncated. oldangle is copied, as it must
	 * match the copied handle; selected and angle start at their defaults.
	 */
	public Head(Head h){
		this.Center = h.Center.clone();
		this.radius = h.radius;
		this.mp = h.mp.clone();
		this.Pivot = h.Pivot.clone();
		this.oldangle = h.oldangle;
	}
	
	public Head(Point center, float radius){
		this.Center = center;
		this.radius = radius;
		// mp is radius above Center and Pivot radius below, e.g. center (50,50) with radius 10
		// gives mp (50,40) and Pivot (50,60).
		this.mp = new Point(Center.x,Center.y-this.radius);
		this.Pivot = new Point(Center.x,Center.y+this.radius);
	}
	
	/**
	 * Unlike Limb, there is no 90 offset: the result lies in [0, 360), with straight up at 90.
	 */
	private double angleGetter(double px, double py, double mx, double my) {
		// get the angle between the mouse coords and the center point
		double rad = Math.atan2(py - my, mx - px);
		double rotation = Math.toDegrees(rad);
		if (rotation < 0) {
			rotation = 360.0 + rotation;
		}
		if (rotation > 360.0) {
			rotation = rotation - 360.0;
		}
		return rotation;
	}

	/**
	 * rotate turns mp and rotater turns Center, both about Pivot and in place. Both must get the
	 * same step to keep the handle and circle in line with the pivot.
	 */
	private void rotate(double angle){
		angle = Math.toRadians(angle);
		double cosTheta = Math.cos(angle), sinTheta = Math.sin(angle);
		Point newPoint = new Point(0,0);
		newPoint.x = (float) (cosTheta*(this.mp.x-this.Pivot.x)-sinTheta*(this.mp.y-this.Pivot.y)+this.Pivot.x);
		newPoint.y = (float) (sinTheta*(this.mp.x-this.Pivot.x)+cosTheta*(this.mp.y-this.Pivot.y)+this.Pivot.y);
		this.mp.x = newPoint.x;
		this.mp.y = newPoint.y;
	}
	
	private void rotater(double angle){
		angle = Math.toRadians(angle);
		double cosTheta = Math.cos(angle), sinTheta = Math.sin(angle);
		float x = (float) (cosTheta*(this.Center.x-this.Pivot.x)-sinTheta*(this.Center.y-this.Pivot.y)+this.Pivot.x);
		float y = (float) (sinTheta*(this.Center.x-this.Pivot.x)+cosTheta*(this.Center.y-this.Pivot.y)+this.Pivot.y);
		this.Center.x = x;
		this.Center.y = y;
	}
	
	public Head clone() {
		return new Head(this);
	}

	public void drawPoints(Canvas c, Paint p) {
		c.drawCircle(mp.x, mp.y, p.getStrokeWidth(), p);
	}

	public void drawStick(Canvas c, Paint p) {
		c.drawCircle(Center.x, Center.y, radius, p);
	}

	public void flipX(Point p) {
		float xjump;
		if (mp.x < p.x) {
			xjump = mp.x - p.x;
			xjump *= -2;
			mp.x += xjump;
		} else if (mp.x > p.x) {
			xjump = p.x - mp.x;
			xjump *= -2;
			mp.x -= xjump;
		}
		
		if (Center.x < p.x) {
			xjump = Center.x - p.x;
			xjump *= -2;
			Center.x += xjump;
		} else if (Center.x > p.x) {
			xjump = p.x - Center.x;
			xjump *= -2;
			Center.x -= xjump;
		}
		
		// The pivot is mirrored too, and oldangle is read again so the next drag starts from the
		// handle's new direction.
		Pivot = new Point(Pivot.x + 2 * (p.x - Pivot.x), Pivot.y);
		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));
	}

	public void flipY(Point p) {
		float yjump;
		if (mp.y < p.y) {
			yjump = mp.y - p.y;
			yjump *= -2;
			mp.y += yjump;
		} else if (mp.y > p.y) {
			yjump = p.y - mp.y;
			yjump *= -2;
			mp.y -= yjump;
		}
		
		if (Center.y < p.y) {
			yjump = Center.y - p.y;
			yjump *= -2;
			Center.y += yjump;
		} else if (Center.y > p.y) {
			yjump = p.y - Center.y;
			yjump *= -2;
			Center.y -= yjump;
		}
		
		Pivot = new Point(Pivot.x, Pivot.y + 2 * (p.y - Pivot.y));
		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));
	}

	public BodyType getType() {

		return BodyType.HEAD;
	}

	public void move(float x, float y) {
		Center.x += x;
		Center.y += y;
		mp.x +=x;
		mp.y +=y;
		Pivot.x +=x;
		Pivot.y +=y;
	}

	public boolean onMoveEvent(MotionEvent event) {
		boolean ret;
		float mx = event.getX();
		float my = event.getY();
		if(selected){
			angle = Math.floor(angleGetter(Pivot.x,Pivot.y, mx, my));
			rotate(oldangle - angle);
			rotater(oldangle - angle);
			oldangle = angle;
			ret = true;
		}else ret = false;
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event,float radius) {
		// The radius parameter hides the field: the hit area uses the touch radius, not the
		// circle's.
		float mx = event.getX();
		float my = event.getY();
		// oldangle is not reset on press; it keeps the value from the last change of the handle.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mx > mp.x - radius && mx < mp.x + radius
					&& my > mp.y - radius && my < mp.y + radius) {
				selected = true;
				return true;
			}else selected = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (selected) {
				angle = Math.floor(angleGetter(Pivot.x,Pivot.y, mx, my));
				rotate(oldangle - angle);
				rotater(oldangle - angle);
				oldangle = angle;
				return true;
			}
		} else
			selected = false;

		return selected;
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
	 * The pivot turns with the head, and oldangle is read again so the next drag starts from the
	 * handle's new direction.
	 */
	public void rotate(float angle, Point referencePoint) {
		this.mp = rotate(referencePoint,angle,this.mp);
		this.Center = rotate(referencePoint, angle,this.Center);
		this.Pivot = rotate(referencePoint, angle, this.Pivot);
		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));
	}
	
	public void scaleUp(float xScale, float yScale) {
		this.Center.x*=xScale;
		this.Center.y*=yScale;
		// The smaller factor keeps it a circle, e.g. scales 2 and 0.5 turn radius 10 into 5. mp
		// and Pivot scale like Center, so the handle keeps its turn and oldangle is read again.
		this.radius*=Math.min(xScale,yScale);
		this.mp = new Point(mp.x*xScale,mp.y*yScale);
		this.Pivot = new Point(Pivot.x*xScale,Pivot.y*yScale);
		oldangle = Math.floor(angleGetter(Pivot.x, Pivot.y, mp.x, mp.y));
	}
}
