/*
 * Custom View that renders a single Background, including its centred hex colour label, and lets
 * callers swap that Background; it starts with a default white colour background.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {

	Background background = new Background();

	public BackgroundView(Context context) {
		super(context);

	}

	public BackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public BackgroundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public Background getVBackground() {
		return background;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvas != null) {
			background.drawBackground(getContext(), canvas, true);
		} else {
			// A null canvas schedules another draw instead of painting.
			invalidate();
		}

	}

	/**
	 * Does not invalidate; the new background shows on the next draw.
	 */
	public void setVsBackground(Background background) {
		this.background = background;

	}

}
