/*
 * Editable tree of body parts for building a figure: each part keeps child parts, exposes its
 * start and end points and answers touches, with onTouchCreateEvent returning the part that was
 * hit or null.
 */
package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Hierarchy literal that you push children onto
 * Use to create other objects
 */
public interface CreateBodyPart extends BodyPart {

	void add(CreateBodyPart bp);

	CreateBodyPart clone();

	void drawPoints(Canvas canvas, Paint paint);

	void drawStick(Canvas canvas, Paint paint);

	void drawStickSelected(Canvas canvas, Paint paint);

	public Point getEndPoint();

	public ArrayList getLimbs();

	public Point getStartPoint();

	void move(float dx, float dy);

	CreateBodyPart onTouchCreateEvent(MotionEvent event, float r);

	boolean onTouchEvent(MotionEvent event, float r);

	/**
	 * CreateHead matches by reference, so only the first identical child is dropped, searched
	 * recursively.
	 */
	public void remove(CreateBodyPart bp);

	void rotate(Point rotateAround, double angle);

	void scaleUp(float sx, float sy);

	public void setPoint(Point end);
}
