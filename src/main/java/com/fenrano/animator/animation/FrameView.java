/*
 * View that shows a frame with all its figures in playing mode over an optional background, for
 * display rather than editing.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class FrameView extends View {
	Frame mFrame;
	Background background;
	

	public FrameView(Context context) {
		super(context);

	
		
	}

	public FrameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		
		
	}

	public FrameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);


	}

	public void AddBackground(Background background) {

		this.background = background;

		invalidate();
	}

	public void AddFrame(Frame mFrame) {

		this.mFrame = mFrame;
		// Marks every figure as playing so none is the active one while shown.
		this.mFrame.setPlaying();
		invalidate();
	}
	public void AddFrame(Frame mFrame, Background background) {
		// The background is set before AddFrame so its single invalidate shows both.
		this.background = background;
		AddFrame(mFrame);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (background != null) {
			background.drawBackground(canvas);
		}
		
		if (mFrame != null) {
			mFrame.setPlaying();
			mFrame.draw(canvas);
		}
		else {
			// Without a frame, each draw requests another one until AddFrame is called.
			invalidate();
		}

		
	}

}
