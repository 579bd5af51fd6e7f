/*
 * Editing view that draws the background, an optional onion-skin copy of the previous frame, and
 * the current frame, and forwards touches to the current frame's active figure. Editing commands
 * act on that active figure and clear the saved flag, while changed records whether a touch
 * altered anything since the last frame switch. nextFrame and backFrame build the onion skin by
 * cloning figures into a new Frame tinted with PrevColor, so edits to the copy do not reach the
 * source frame. The view size from onSizeChanged is used to place, centre and size new figures.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrano.animator.body.Stickfigure;
import com.fenrano.animator.dialog.StickSelectListener;
import com.fenrano.animator.figures.FigurePacks;
import com.fenrano.animator.figures.IntPair;

import java.util.Iterator;

public class MainView extends View implements StickSelectListener {

	private Background background;
	public int PSize = 5;
	public int SSize = 8;
	public int PrevColor = Color.LTGRAY;
	public boolean onionSkin = true;
	public Frame mFrame;
	/**
	 * Drawn under mFrame only; null when onion skin is off or cleared.
	 */
	private Frame PrevFrame;
	public boolean saved = true;
	/**
	 * Zero until the first onSizeChanged call.
	 */
	private int width, height;
	public boolean changed = false;

	public MainView(Context context) {
		super(context);
		background = new Background();
		mFrame = new Frame();
	}

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		background = new Background();
		mFrame = new Frame();
	}

	public MainView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		background = new Background();
		mFrame = new Frame();
	}

	public void backFirstFrame(Frame frame) {
		mFrame = frame;
		mFrame.reassignAll();
		invalidate();

	}

	/**
	 * Unlike nextFrame, the snapshot is taken from the given previous frame rather than from the
	 * one being left.
	 */
	public void backFrame(Frame frame, Frame PrevFrame) {
		this.mFrame = frame;
		if (onionSkin) {
			this.PrevFrame = new Frame();
			Iterator<Stickfigure> me = PrevFrame.getFigures().iterator();
			while (me.hasNext()) {
				this.PrevFrame.addStickfigure(me.next().clone());
			}
			this.PrevFrame.setPrev(PrevColor);

		}

		mFrame.reassignAll();
		invalidate();
	}

	public void centerStick() {
		if (mFrame.getActive() != null) {
			mFrame.getActive().center(height, width);

		}
		saved = false;
		invalidate();
	}

	public void clearCurrentFrame() {
		mFrame = null;
		invalidate();
	}

	public void clearFrames() {
		PrevFrame = null;
		mFrame = null;
		invalidate();
	}

	public void clearPrevFrame() {
		PrevFrame = null;
		invalidate();
	}

	public void deleteStick() {
		mFrame.deleteActive();
		saved = false;
		invalidate();

	}

	public void flipX() {
		if (mFrame.getActive() != null) {
			mFrame.getActive().flipX();
			saved = false;
			invalidate();
		}
	}

	public void flipY() {
		if (mFrame.getActive() != null) {
			mFrame.getActive().flipY();
			saved = false;
			invalidate();
		}
	}

	public int getColour() {
		int colour = Color.BLACK;
		if (mFrame.getActive() != null) {
			colour = mFrame.getActive().StickColour;
		}
		return colour;
	}

	public Frame getFrame() {
		return mFrame;
	}

	public Background getFrameBackground() {
		return background;
	}

	@SuppressWarnings("unchecked")
	public void newFrame() {
		mFrame = new Frame();

	}

	/**
	 * Snapshots the current figures as the onion skin but keeps editing the same frame.
	 */
	public void nextFrame() {

		if (onionSkin) {
			PrevFrame = new Frame();
			Iterator<Stickfigure> me = mFrame.getFigures().iterator();
			while (me.hasNext()) {
				PrevFrame.addStickfigure(me.next().clone());
			}
			PrevFrame.setPrev(PrevColor);

		}

		changed = false;
	}

	public void nextFrame(Frame frame) {
		if (onionSkin) {
			PrevFrame = new Frame();
			Iterator<Stickfigure> me = mFrame.getFigures().iterator();
			while (me.hasNext()) {
				PrevFrame.addStickfigure(me.next().clone());
			}
			PrevFrame.setPrev(PrevColor);

		}
		this.mFrame = frame;
		changed = false;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvas != null) {
			// Order matters: background first, then the tinted previous frame, then the current
			// frame on top.
			background.drawBackground(canvas);
			if (mFrame != null) {
				if (PrevFrame != null) {
					PrevFrame.draw(canvas);
				}

				mFrame.draw(canvas);

			}

		}
	}

	@Override
	public void onSelect(IntPair intPair) {
		// The figure size passed is a sixteenth of the view width, so 800 px gives 50.
		Stickfigure todraw = FigurePacks.createFigure(getContext(), intPair,
				PSize, SSize, width / 16);
		if (todraw != null) {
			mFrame.addStickfigure(todraw);
			if (mFrame.size() < 1) {
				saved = false;
			}
			// addStickfigure has just made the new figure active, so getActive returns it here.
			mFrame.getActive().setPoints(height, width);
			centerStick();
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		super.onTouchEvent(motionEvent);
		if (mFrame != null) {
			if (mFrame.getActive() != null) {
				// Only a touch the figure reports as handled marks the frame unsaved and changed.
				if (mFrame.getActive().onTouchEvent(motionEvent)) {
					saved = false;
					changed = true;
				}
			}
		}
		invalidate();
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}

	public void refresh() {

		if (onionSkin) {
			if (PrevFrame != null) {
				PrevFrame.setPrev(PrevColor);
			}
		} else {
			// Turning onion skin off drops the snapshot so it is not drawn.
			PrevFrame = null;
		}

		if (mFrame != null) {
			mFrame.setPSize(PSize);
			mFrame.setSSize(SSize);
		}
		invalidate();

	}

	public void resizeStick(int size) {
		if (mFrame.getActive() != null) {
			mFrame.getActive().resize(size);
			saved = false;
			invalidate();
		}
	}

	public void setActive(Stickfigure figure) {
		mFrame.setActive(figure);

	}

	public void setColour(int color) {
		if (mFrame.getActive() != null) {
			saved = false;
			mFrame.getActive().setColour(color);
			invalidate();
		}
	}

	public void setFrameBackground(Background background) {
		this.background = background;
		invalidate();
	}

	public void setPrevFrame(Frame prevFrame) {
		if (onionSkin) {
			// The copy constructor shares prevFrame's figure list, so setPrev here tints the same
			// figure objects prevFrame holds.
			this.PrevFrame = new Frame(prevFrame);
			this.PrevFrame.setPrev(PrevColor);
			invalidate();
		}

	}

}
