package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A figure on a frame: body parts hung off a moving point that drags the whole figure and is the
 * centre of flips and rotation. Coordinates start in an oldw x oldh space (0 to 100 for the built-in
 * packs) until setPoints maps them onto the view.
 */
public class Stickfigure implements Serializable {

	private static final long serialVersionUID = 2310577309851604781L;

	private String name;
	private ArrayList parts;
	private Point point;
	/**
	 * Touch span, width/16 of the editing view; hits count within half of it, as in StickfigureView.
	 */
	private float span;
	private int PSize, SSize;
	private boolean prev = false;
	private int prevColour = Color.LTGRAY;
	/**
	 * A Playing figure is drawn without handles and takes no touches; a frame's active figure is
	 * the one that is not Playing.
	 */
	public boolean Playing = false;
	public int StickColour = Color.BLACK;
	public float oldw = 100, oldh = 100;

	private transient Paint stickPaint, pointPaint, movingPaint;
	private transient boolean pointSelected;

	public Stickfigure(String name, int SSize, int PSize, ArrayList parts, Point point, float span) {
		this.name = name;
		this.SSize = SSize;
		this.PSize = PSize;
		this.parts = parts;
		this.point = point;
		this.span = span;
		reassign();
	}

	public String getName() {
		return name;
	}

	/**
	 * Rebuilds the paints, which are not serialized, from the colour and sizes.
	 */
	public void reassign() {
		stickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		stickPaint.setStyle(Paint.Style.STROKE);
		stickPaint.setColor(prev ? prevColour : StickColour);
		stickPaint.setStrokeWidth(SSize);
		pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pointPaint.setColor(ColorUtils.getBlueColor(StickColour));
		pointPaint.setStrokeWidth(PSize);
		movingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		movingPaint.setColor(ColorUtils.getRedColor(StickColour));
		movingPaint.setStrokeWidth(PSize);
	}

	public void draw(Canvas canvas) {
		if (stickPaint == null) {
			reassign();
		}
		for (Object part : parts) {
			((BodyPart) part).drawStick(canvas, stickPaint);
		}
		if (!Playing && !prev) {
			for (Object part : parts) {
				((BodyPart) part).drawPoints(canvas, pointPaint);
			}
			canvas.drawCircle(point.x, point.y, movingPaint.getStrokeWidth(), movingPaint);
		}
	}

	/**
	 * Back from onion skin to the figure's own colour, with handles. Returns itself.
	 */
	public Stickfigure setNormal() {
		prev = false;
		reassign();
		return this;
	}

	/**
	 * Onion skin: drawn in the given colour without handles.
	 */
	public void setPrev(int colour) {
		prev = true;
		prevColour = colour;
		reassign();
	}

	public void setPSize(int PSize) {
		this.PSize = PSize;
		reassign();
	}

	public void setSSize(int SSize) {
		this.SSize = SSize;
		reassign();
	}

	public void setColour(int colour) {
		StickColour = colour;
		reassign();
	}

	/**
	 * A deep copy: the parts go through their own clone.
	 */
	public Stickfigure clone() {
		ArrayList copy = new ArrayList();
		for (Object part : parts) {
			copy.add(((BodyPart) part).clone());
		}
		Stickfigure s = new Stickfigure(name, SSize, PSize, copy, new Point(point.x, point.y), span);
		s.Playing = Playing;
		s.StickColour = StickColour;
		s.oldw = oldw;
		s.oldh = oldh;
		s.prev = prev;
		s.prevColour = prevColour;
		s.reassign();
		return s;
	}

	private void move(float dx, float dy) {
		for (Object part : parts) {
			((BodyPart) part).move(dx, dy);
		}
		point.x += dx;
		point.y += dy;
	}

	/**
	 * Moves the figure so its moving point is in the middle of a view of that size.
	 */
	public void center(int height, int width) {
		move(width / 2f - point.x, height / 2f - point.y);
	}

	public void flipX() {
		for (Object part : parts) {
			((BodyPart) part).flipX(point);
		}
	}

	public void flipY() {
		for (Object part : parts) {
			((BodyPart) part).flipY(point);
		}
	}

	public void rotate(float angle) {
		for (Object part : parts) {
			((BodyPart) part).rotate(angle, point);
		}
	}

	/**
	 * Scales the figure to size percent about its moving point.
	 */
	public void resize(int size) {
		float scale = size / 100f;
		float x = point.x, y = point.y;
		for (Object part : parts) {
			BodyPart bp = (BodyPart) part;
			bp.move(-x, -y);
			bp.scaleUp(scale, scale);
			bp.move(x, y);
		}
	}

	/**
	 * Maps the figure from its oldw x oldh space onto a view of the given size, keeping its shape:
	 * the space is scaled by the smaller of the two ratios.
	 */
	public void setPoints(int height, int width) {
		float scale = Math.min(width / oldw, height / oldh);
		for (Object part : parts) {
			((BodyPart) part).scaleUp(scale, scale);
		}
		point.x *= scale;
		point.y *= scale;
		oldw *= scale;
		oldh *= scale;
	}

	/**
	 * A press on the moving point drags the whole figure; otherwise every part sees the event.
	 * Returns true when the figure was changed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		float r = span / 2f;
		float x = event.getX(), y = event.getY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			pointSelected = x > point.x - r && x < point.x + r && y > point.y - r && y < point.y + r;
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (pointSelected) {
				move(x - point.x, y - point.y);
			}
		} else {
			pointSelected = false;
		}
		if (pointSelected) {
			return true;
		}
		boolean changed = false;
		for (Object part : parts) {
			changed |= ((BodyPart) part).onTouchEvent(event, r);
		}
		return changed;
	}
}
