/*
 * Plays an Animation on a SurfaceView from its own thread: run draws one frame per tick and sleeps
 * mMoveDelay milliseconds between ticks while running is true. Draw advances FrameNo, wraps to
 * zero when repeating, or else calls the OnStopListener. stopanim clears running and joins the
 * thread, togglePlay starts a new thread that continues from the current FrameNo, and previewFrame
 * draws a single frame directly, waiting for the surface if needed.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class PlayView extends SurfaceView implements Runnable {
	Thread thread = null;
	/**
	 * Volatile so the loop in the playback thread sees the write made by stopanim.
	 */
	public volatile boolean running = false;
	SurfaceHolder surfaceHolder;
	boolean mRepeat=false;
	Animation anim = null;
	int FrameNo = -1;
	OnStopListener listener;
	long mMoveDelay = 600;
	boolean restart = false;
	public PlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.surfaceHolder = getHolder();

		
	}
	public PlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.surfaceHolder = getHolder();
	}
	private void Draw(Canvas canvas) {
		if (restart) {
			restart = false;
			FrameNo = 0;
		}

		anim.getBackground().drawBackground(canvas);

		if (containsFrame(FrameNo)) {
			Frame frame = anim.retrieveFrame(FrameNo);
			frame.setPlaying();
			frame.draw(canvas);
			FrameNo += 1;
		}
		else {
			if (mRepeat) {
			FrameNo = 0;
			// run only draws when the animation has frames, so frame 0 exists and this recursion
			// goes just one level deep.
			Draw(canvas);
			}
			else {
			// FrameNo stays past the end, so onStop is called again on each later tick while
			// running is true.
			if (listener != null) {
			listener.onStop(this);
			}
			}
		}

	}
	private boolean containsFrame(int frameNumber) {

		// With three frames, indices 0 to 2 pass and 3 does not.
		return frameNumber <= anim.getAnimationLength()-1;
	}
	public void addAnimationAndPlay(Animation animation, int animationSpeed, boolean repeat) {
		anim = animation;
		FrameNo = 0;
		mRepeat = repeat;

		if (animation != null && animationSpeed > 0) {
			// Speed is frames per second, so speed 5 gives 200 ms.
			mMoveDelay = 1000 / animationSpeed;
			running = true;
			thread = new Thread(this);
			thread.start();
		}
	}
	
	public void previewFrame(final Frame thissFrame) {
		if (surfaceHolder.getSurface().isValid()) {

			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {

				thissFrame.setPlaying();
				thissFrame.draw(canvas);

				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		} else {
			invalidate();
			// Draws once the surface is there; calling again now would find it still missing.
			surfaceHolder.addCallback(new SurfaceHolder.Callback() {
				public void surfaceCreated(SurfaceHolder holder) {
					holder.removeCallback(this);
					previewFrame(thissFrame);
				}
				public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				}
				public void surfaceDestroyed(SurfaceHolder holder) {
				}
			});
		}
	}
	public void restart() {
		restart = true;
	
	}
	@Override
	public void run() {
		while (running) {
			if (anim.getAnimationLength() != 0) {

				if (surfaceHolder.getSurface().isValid()) {
					Canvas canvas = surfaceHolder.lockCanvas();

					if (canvas != null) {

						Draw(canvas);

						surfaceHolder.unlockCanvasAndPost(canvas);
					}

				}
			} else {
				// An empty animation ends the thread without drawing.
				return;
			}
			boolean retry = true;
			while (retry) {
				try {
					// An interrupted sleep starts the full delay again.
					Thread.sleep(mMoveDelay);
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
				}
			}

		}

	}
	public void setOnStopListener(OnStopListener onStopListener) {
		listener = onStopListener;
		
	}
	/**
	 * Must not run on the playback thread itself, which is where onStop is called, since a thread
	 * joining itself never returns.
	 */
	public void stopanim() {
		
		if (running) {
			 running = false;
		        boolean retry = true;
		        while (retry) {
		            try {
		                thread.join();
		                retry = false;
		            } catch (InterruptedException e) {
		                // we will try it again and again...
		            }
		    }
		}
	}
	public void togglePlay() {
		if (running) {
			stopanim();
		}
		else {
			running = true;
			 thread = new Thread(this);
				thread.start();
		}
		
	}

	public interface OnStopListener {
		public void onStop(PlayView playView);
		}
}
