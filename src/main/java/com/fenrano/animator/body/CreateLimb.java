/*
 * Models an editable stick limb as a tree: each instance holds a start and end point plus a list
 * of child parts. Every move, flip, scale, rotate and draw call changes or draws its own points
 * and then recurses into the children. A press near the end point selects the limb, and later move
 * events turn the end about the start by how far the touch direction has changed, carrying all
 * children through the same turn about the start. While this limb is not selected, events are
 * passed to children in list order, and the first child that claims one wins.
 */
package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Creates a connectible limb that can connect to other limbs making it Parent to a limb. and adds children to this limb.
 * this limb can be clicked to rotate which also tries to rotate its children.
 */
public class CreateLimb implements CreateBodyPart {

	private static final long serialVersionUID = -2027225120030195372L;
	
	public Point start, end;
	/**
	 * Children are kept in a raw list, and every loop casts it to ArrayList<CreateBodyPart>, so
	 * only CreateBodyPart instances may be added.
	 */
	public ArrayList limbs = new ArrayList();
	boolean selected = false;
	/**
	 * Whole-degree directions from angleGetter; oldangle holds the handle's direction at the last
	 * press or move, so each move turns the limb only by the difference.
	 */
	double angle = 0, oldangle = 0;

	public CreateLimb(float x1, float y1, float x2, float y2,
			CreateBodyPart ... conlimbs) {

		this.start = new Point(x1, y1);
		this.end = new Point(x2, y2);
		for (CreateBodyPart l : conlimbs)
			limbs.add(l);
		
	}

	/**
	 * Copies the coordinates of point into a new Point, so this limb does not share the caller's
	 * object.
	 */
	public CreateLimb(Point point, float x2, float y2,
			CreateBodyPart ... conlimbs) {
		this(point.x, point.y, x2, y2, conlimbs);
	}

	/**
	 * Used by clone; copies the already cloned children into this instance's own list.
	 */
	private CreateLimb(Point p1, Point p2,ArrayList limbs){
		this.start = p1;
		this.end = p2;
		for(CreateBodyPart limb : (ArrayList<CreateBodyPart>) limbs)
			this.limbs.add(limb);
	}
	/**
	 * Keeps p1 and p2 by reference until a rotation replaces them with new objects.
	 */
	public CreateLimb(Point p1, Point p2, CreateBodyPart ... conlimbs) {
		this.start = p1;
		this.end = p2;
		for (CreateBodyPart l : conlimbs)
			limbs.add(l);
	}
	
	@Override
	public void add(CreateBodyPart limb) {
		limbs.add(limb);
	}

	/**
	 * Returns the direction from (px,py) to (mx,my) in degrees plus 90, with y subtracted the
	 * other way because screen y grows downward. Negative atan2 results are shifted into [0,360),
	 * so results lie in [90,450); only differences are used, so the offset cancels. Example: from
	 * (0,0) to (10,0) gives 0, returned as 90.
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

	@Override
	public CreateLimb clone() {
		// Deep copy: each child is cloned too, and Point.clone truncates coordinates to whole
		// numbers, so the copy can differ slightly from the original.
		ArrayList limbList = new ArrayList();
		for(CreateBodyPart limb : (ArrayList<CreateBodyPart>) limbs){
			limbList.add(limb.clone());
		}
		return new CreateLimb(start.clone(), end.clone(),limbList);
	}

	public void drawPoints(Canvas c, Paint p) {
		// The handle dot's radius is the paint's stroke width.
		c.drawCircle(end.x, end.y, p.getStrokeWidth(), p);
		for (CreateBodyPart limb : (ArrayList<CreateBodyPart>) limbs)limb.drawPoints(c, p);
	}

	public void drawStick(Canvas c, Paint p) {
		c.drawLine(start.x, start.y, end.x, end.y, p);
		for (CreateBodyPart limb : (ArrayList<CreateBodyPart>) limbs)limb.drawStick(c, p);
	}

	/**
	 * Draws only this limb's line, without its children, unlike drawStick.
	 */
	public void drawStickSelected(Canvas c, Paint p) {
		c.drawLine(start.x, start.y, end.x, end.y, p);
	}

	public void flipX(Point p){
		float xjump;
		// Mirrors x across the vertical line through p: start.x 3 with p.x 10 gains 14 to become
		// 17, 15 loses 10 to become 5, and a point on the line stays.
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
		for(CreateBodyPart cbp : (ArrayList<CreateBodyPart>) limbs){
			cbp.flipX(p);
		}
	}
	/**
	 * Same mirroring as flipX, across the horizontal line through p.
	 */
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
		for(CreateBodyPart cbp : (ArrayList<CreateBodyPart>) limbs){
			cbp.flipY(p);
		}
	}
	public Point getEndPoint() {
		return end;
	}

	/**
	 * Returns the live list, so changes made by callers alter this limb's children.
	 */
	@Override
	public ArrayList getLimbs() {
		return limbs;
	}

	public Point getStartPoint() {
		return start;
	}

	public void move(float x, float y) {
		start.x += x;
		start.y += y;
		end.x += x;
		end.y += y;
		for(CreateBodyPart cbp : (ArrayList<CreateBodyPart>) limbs){
			cbp.move(x, y);
		}
	}

	/**
	 * Returns the part that owns the gesture: this limb after a press inside the square of
	 * half-width radius around end, or while it stays selected during moves; otherwise the first
	 * child in list order whose own call returns non-null, or null.
	 */
	public CreateBodyPart onTouchCreateEvent(MotionEvent event, float radius) {
		float mx = event.getX();
		float my = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mx > end.x - radius && mx < end.x + radius
					&& my > end.y - radius && my < end.y + radius) {
				selected = true;
				// Remembers the current handle direction so the first move turns the limb only by
				// how far the finger has moved from it.
				oldangle = Math.floor(angleGetter(start.x, start.y, end.x,
						end.y));
				return this;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (selected) {
				// Example: start (0,0) and end (10,0) give oldangle 90; a touch at (0,-10) gives
				// angle 180, so end turns by -90 about start to (0,-10), under the finger.
				angle = Math.floor(angleGetter(start.x, start.y, mx, my));
				end = rotate(oldangle-angle,end);
				// Children turn about this limb's start, not its end, by the same amount, so the
				// whole subtree swings with the limb.
				rotateChildren(start,oldangle-angle);
				oldangle = angle;
			}
		} else
			selected = false;
		// Children are offered the event only when this limb has not taken it, so a release
		// reaches them after selected is cleared; later siblings are skipped once one child
		// returns a part.
		if(!selected){
			for (CreateBodyPart limb : (ArrayList<CreateBodyPart>) limbs) {
				CreateBodyPart ret = limb.onTouchCreateEvent(event, radius);
				if(ret!=null) return ret;
			}
		}
				
		return selected?this:null;
	}

	/**
	 * Same handling as onTouchCreateEvent, but it reports only whether this limb or one of its
	 * children took the event.
	 */
	@Override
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
				angle = Math.floor(angleGetter(start.x, start.y, mx, my));
				end = rotate(oldangle-angle,end);
				rotateChildren(start, oldangle-angle);
				oldangle = angle;
			}
		} else
			selected = false;
		if(!selected){
			for (CreateBodyPart limb : (ArrayList<CreateBodyPart>) limbs) {
				boolean ret = limb.onTouchEvent(event, radius);
				if(ret)return true;
			}
		}

		return selected;
	}

	/**
	 * Removes the first match by identity, checking each direct child and then that child's
	 * subtree before moving to the next child. Returning right after the removal is needed because
	 * continuing the for-each over a changed list would throw ConcurrentModificationException.
	 */
	@Override
	public void remove(CreateBodyPart limb) {
		for(CreateBodyPart part : (ArrayList<CreateBodyPart>) limbs){
			if(limb==part){
				limbs.remove(part);
				return;
			}else part.remove(limb);
		}
	}

	/**
	 * Returns a new point, p turned by angle degrees about this limb's start, and leaves p
	 * unchanged; on screen, where y points down, a positive angle turns clockwise.
	 */
	protected Point rotate(double angle,Point p){
		angle = Math.toRadians(angle);
		double cosTheta = Math.cos(angle), sinTheta = Math.sin(angle);
		Point newPoint = new Point(0,0);
		newPoint.x = (float) (cosTheta*(p.x-this.start.x)-sinTheta*(p.y-this.start.y)+this.start.x);
		newPoint.y = (float) (sinTheta*(p.x-this.start.x)+cosTheta*(p.y-this.start.y)+this.start.y);
		return newPoint;
	}
	
	/**
	 * returns a point that should result from rotating p around the given reference point.
	 */
	protected Point rotate(Point referencePoint, double angle,Point p){
		angle = Math.toRadians(angle);
		double cosTheta = Math.cos(angle), sinTheta = Math.sin(angle);
		Point newPoint = new Point(0,0);
		newPoint.x = (float) (cosTheta*(p.x-referencePoint.x)-sinTheta*(p.y-referencePoint.y)+referencePoint.x);
		newPoint.y = (float) (sinTheta*(p.x-referencePoint.x)+cosTheta*(p.y-referencePoint.y)+referencePoint.y);
		return newPoint;
	}
	
	/**
	 * Delegates to rotate(Point, double), which turns this limb and its whole subtree.
	 */
	public void rotate(float angle, Point referencePoint) {
		rotate(referencePoint, angle);
	}
	
	/**
	 * Turns both points about referencePoint, unlike the drag code, which keeps start fixed, and
	 * passes the same turn to every child.
	 */
	public void rotate(Point referencePoint, double angle){
		start = rotate(referencePoint, angle, start);
		end = rotate(referencePoint, angle, end);
		for(CreateBodyPart cbp : (ArrayList<CreateBodyPart>) limbs){
			cbp.rotate(referencePoint, angle);
		}
	}
	
	/**
	 * Turns only the children; the drag code uses it after moving end itself.
	 */
	public void rotateChildren(Point referencePoint, double angle){
		for(CreateBodyPart cbp : (ArrayList<CreateBodyPart>) limbs){
			cbp.rotate(referencePoint, angle);
		}
	}
	
	/**
	 * Scales about the origin (0,0), not about the limb, so the limb also moves: scales 2 and 0.5
	 * send (10,20) to (20,10).
	 */
	public void scaleUp(float xScale, float yScale) {
		start.x*=xScale;
		start.y*=yScale;
		end.x*=xScale;
		end.y*=yScale;
		for(CreateBodyPart cbp : (ArrayList<CreateBodyPart>) limbs){
			cbp.scaleUp(xScale, yScale);
		}
	}

	/**
	 * Replaces only the end point; children keep their positions.
	 */
	@Override
	public void setPoint(Point end) {
		this.end = end;
	}

}
