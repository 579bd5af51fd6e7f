/*
 * Describes a frame background that is either a solid colour or a bitmap, chosen by the type
 * field, and draws it onto a Canvas. Setting a colour or an image also switches the type, and
 * setType creates the filtered Paint used for bitmaps. Custom serialization writes the type first,
 * then either the colour int or the image compressed to PNG inside a BitmapDataObject, and
 * readObject decodes that back into a Bitmap. The context variant of drawBackground also prints
 * the colour's hex code in the centre, while the plain variant only fills the colour or paints the
 * image stretched to the canvas.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.fenrano.animator.body.ColorUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Background implements Serializable {
	/**
	 * Carries the PNG bytes of the image through serialization, since the Bitmap itself is not
	 * written.
	 */
	public class BitmapDataObject implements Serializable {

		private static final long serialVersionUID = 111696345129311948L;
		public byte imageByteArray[];

		protected BitmapDataObject() {
		}
	}

	private static final long serialVersionUID = -1050692781527185377L;
	Bitmap image;
	private int color;
	private int type;
	public static final int COLOUR = 0;
	public static final int IMAGE = 1;
	/**
	 * Transient, so it is rebuilt by setType or readObject; it is only created for image
	 * backgrounds.
	 */
	private transient Paint paint;

	public Background() {
		setColor(Color.WHITE);
		setType(COLOUR);
	}

	public Background(int color) {
		setColor(color);
		setType(COLOUR);
	}

	public Background(Bitmap image) {
		setImage(image);
		setType(IMAGE);
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// The type int comes first and decides whether a colour int or a BitmapDataObject follows,
		// matching writeObject.
		type = in.readInt();
		
		if (type == COLOUR) {
			color = in.readInt();
		}
		else {

	    final BitmapDataObject data = (BitmapDataObject) in.readObject();
	    
	    // Decode the stored PNG bytes here, so the image is there when the background is drawn
	    image = BitmapFactory.decodeByteArray(data.imageByteArray, 0, data.imageByteArray.length);
	    paint=new Paint();
	    paint.setFilterBitmap(true);
		}
		

	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		
		if (type == COLOUR) {
			out.writeInt(type);
			out.writeInt(color);
		}
		else {
			out.writeInt(type);
			ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 60 does not change the stored pixels.
			image.compress(Bitmap.CompressFormat.PNG, 60, byteArrayBitmapStream);
			BitmapDataObject bitmapdata = new BitmapDataObject();
		    bitmapdata.imageByteArray = byteArrayBitmapStream.toByteArray();
		    out.writeObject(bitmapdata);
		}

	}

	public void drawBackground(Context context, Canvas canvas, boolean size) {
		if (type == COLOUR) {
			Paint paint = new Paint();
			paint.setColor(ColorUtils.getComplimentColor(color));
			final float scale = context.getResources().getDisplayMetrics().density;
			// Converts 20 dp to pixels with rounding; at density 2.0 this is 40.5, truncated to
			// 40.
			int pixels = (int) (20 * scale + 0.5f);
			
			paint.setTextSize(pixels);
			paint.setTextAlign(Paint.Align.CENTER);
			try {
				// Masking drops the alpha byte, so 0xFFFF0000 becomes #FF0000.
				String colorAsHex = String.format("#%06X", (0xFFFFFF
						& getColor()));

				canvas.drawColor(color);
			
				canvas.drawText(colorAsHex, canvas.getWidth() / 2,
						canvas.getHeight() / 2, paint);
			} catch (NullPointerException e) {
				String colorAsHex = String.format("#%06X", (0xFFFFFF
						& Color.WHITE));
				canvas.drawColor(Color.WHITE);
				this.setColor(Color.WHITE);
				canvas.drawText(colorAsHex, canvas.getWidth() / 2,
						canvas.getHeight() / 2, paint);
			}
		}

		else if (type == IMAGE) {
			canvas.drawBitmap(getResizedBitmap(getImage(), canvas.getHeight(), canvas.getWidth()), 0, 0, paint);
		}
	}

	public void drawBackground(Canvas canvas) {
		if (type == COLOUR) {
			try {
				canvas.drawColor(color);
			} catch (NullPointerException e) {
				canvas.drawColor(Color.WHITE);
				this.setColor(Color.WHITE);
				
			}
		}

		else if (type == IMAGE) {
			canvas.drawBitmap(getResizedBitmap(getImage(), canvas.getHeight(), canvas.getWidth()), 0, 0, paint);
		}
	}

	public int getColor() {
		return color;
	}

	public Bitmap getImage() {
		return image;
	}
	
	/**
	 * Scales each axis on its own to fill the target, so aspect ratio is not kept: a 100x50 bitmap
	 * on a 400x400 canvas gets factors 4 and 8.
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
	    Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
	    return resizedBitmap;
	}

	public int getType() {
		return type;
	}

	public int returnColorOrWhite() {
		// Image backgrounds report white, so callers get a usable colour either way.
		return (type == COLOUR ? getColor() : Color.WHITE);
	}

	public void setColor(int color) {
		this.color = color;
		setType(COLOUR);
	}

	public void setImage(Bitmap image) {
		this.image = image;
		setType(IMAGE);
	}

	public void setType(int type) {
		this.type = type;
		if (type == IMAGE) {
			paint = new Paint();
			paint.setFilterBitmap(true);
		}
	}

}
