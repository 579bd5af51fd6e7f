package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * limb that is not clickable at all and draws no points on the screen
 */
public class DisabledLimb extends Limb {

	/**
	 * A fixed segment: drawn, but it shows no handle and never moves under touch.
	 */
	private static final long serialVersionUID = -8300695578023497368L;

	public DisabledLimb(float x1, float y1, float x2, float y2) {
		super(x1, y1, x2, y2);
	}

	public DisabledLimb(Point p1, Point p2) {
		super(p1, p2);
	}

	public void drawPoints(Canvas c, Paint p) {
	}

	public DisabledLimb clone() {
		return new DisabledLimb(start.clone(),end.clone());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event, float radius) {
		// Reports true without selecting or moving anything.
		return true;
	}

}
