/*
 * Contract for serializable figure pieces that can be copied, drawn as points or sticks, flipped,
 * moved, rotated and scaled; ConnectingLimb forwards each operation to its child limbs.
 */
package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.io.Serializable;

/**
 * Interface for all Body Parts
 */
public interface BodyPart extends Serializable{

	BodyPart clone();
	void drawPoints(Canvas canvas, Paint paint);
	void drawStick(Canvas canvas, Paint paint);
	void flipX(Point flipVector);
	void flipY(Point flipVector);
	void move(float dx, float dy);
	/**
	 * r is the half-width of the square hit box around a handle; true means this part or a child
	 * took the touch.
	 */
	boolean onTouchEvent(MotionEvent event, float r);
	void rotate(float angle, Point rotateAround);
	void scaleUp(float sx, float sy);

}
