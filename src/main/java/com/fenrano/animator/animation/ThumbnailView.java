/*
 * Draws a shrunken preview of an Animation: the animation's background, then its first frame
 * rendered at full display size into an offscreen bitmap and stretched to fit the canvas.
 * setSetAnimation stores the animation and schedules a redraw. Each draw with an animation set
 * then calls the OnLoadListener.
 */
package com.fenrano.animator.animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class ThumbnailView extends View {
	private OnLoadListener listener;
	private Animation animation;
	private Paint paint;
	/**
	 * Display size in pixels, so a frame renders as it would fill the screen before being shrunk.
	 */
	private int width, height;

	public ThumbnailView(Context context) {
		super(context);
		paint = new Paint();
		paint.setFilterBitmap(true);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	public ThumbnailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setFilterBitmap(true);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	public ThumbnailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setFilterBitmap(true);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	/**
	 * The parameters take height before width, and the two axes are scaled independently. For
	 * example, a 1080×1920 bitmap resized to 270×480 gives factors 0.25 and 0.25.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap
				.createBitmap(bm, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}

	public Animation getSetAnimation() {
		return animation;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (animation != null) {
			if (animation.getBackground() != null) {
				animation.getBackground().drawBackground(canvas);
			}
			Frame f = animation.retrieveFrame(0);
			// An animation saved before its first figure has no frame, so only its background shows.
			if (f != null) {
				// A new full-screen bitmap is allocated on every draw, which is why the lint
				// warning is suppressed.
				Bitmap b = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				f.setPlaying();
				f.draw(c);
				canvas.drawBitmap(getResizedBitmap(b, canvas.getHeight(),
						canvas.getWidth()), 0, 0, paint);
			}
			// Called on every draw with an animation set, including redraws and animations with no
			// first frame.
			listener.onLoad();
		}
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.listener = listener;
	}

	public void setSetAnimation(Animation animation) {
		this.animation = animation;
		this.postInvalidate();
	}

	public interface OnLoadListener {
		public void onLoad();
	}

}
