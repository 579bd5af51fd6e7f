package com.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Activity for cropping an image.
 */
public class CropActivity extends ActionBarActivity {

    /**
     * Extras keys. IMAGE_PATH names both the source and the destination. ASPECT_X and ASPECT_Y
     * must be Integer extras, or onCreate throws.
     */
    public static final String IMAGE_PATH = "image-path";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    /**
     * If the longest side exceeds this, getBitmap downsamples by a power of two.
     */
    final int IMAGE_MAX_SIZE = 1024; // max image size allowed

    private String mImagePath; // path of the image being cropped
    CropImageView mCrop; // imageview to show the crop
    private Bitmap mBitmap; // scaled down bitmap
    private Uri mSaveUri; // where to save the cropped file
    private Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG; // compression to use
    private int mAspectX, mAspectY; // aspect ratio

    /**
     * Closes the given {@link Closeable} silently (no exception is thrown).
     * If an exception occurs, ignores it.
     *
     * @param c an object to close silently
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

    /**
     * Gets a scaled down bitmap of the image at the given path, or null if it
     * cannot be read.
     */
    private Bitmap getBitmap(String path) {
        // Two passes: the first reads only the bounds, and the second decodes with a sample size
        // chosen from them.
        Uri uri = getImageUri(path);
        InputStream in = null;
        try {
            // read the dimensions of the image
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            // default is no downscaling
            int scale = 1;
            // The exponent is log2(longest / 1024) rounded to the nearest integer. A longest side
            // of 3000 gives 1.55, which rounds to 2, so scale 4 and 750 px. A side of 1400 gives
            // 0.45, which rounds to 0, so scale 1 and the result stays above the limit.
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // if found width or height has larger dimensions than MAX
                // compute scaling factor
                scale = (int) Math.pow(
                        2,
                        (int) Math.round(Math.log(IMAGE_MAX_SIZE
                                / (double) Math.max(o.outHeight, o.outWidth))
                                / Math.log(0.5)));
            }
            // do the actual resizing
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            // read into Bitmap, downsize by reading smaller by sampling
            in = getContentResolver().openInputStream(uri);
            Bitmap b = BitmapFactory.decodeStream(in, null, o2);
            in.close();

            return b;

        } catch (FileNotFoundException e) {
            // fall through and return null
        } catch (IOException e) {
            // fall through and return null
        }

        return null;
    }

    /**
     * Gets an Uri for a given path.
     */
    private Uri getImageUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * On Save Clicked, crops the image and saves it.
     */
    final void onSaveClicked() {
        // Called when the action mode is destroyed; this is the save path.
        Bitmap croppedImage = mCrop.getCroppedImage();
        saveOutput(croppedImage);
    }

    /**
     * Saves the cropped bitmap to the save uri and finishes the activity.
     */
    private void saveOutput(Bitmap croppedImage) {
        // Without a save uri nothing is written and no result is set, but the bitmap is still
        // recycled and the activity finishes.
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // Quality 90 of 100. The stream is closed in finally even if compress throws.
                    croppedImage.compress(mOutputFormat, 90, outputStream);
                }
            } catch (IOException ex) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            } finally {
                closeSilently(outputStream);
            }
            Bundle extras = new Bundle();
            // The result intent's action is the save uri string, and the source path goes under
            // IMAGE_PATH.
            Intent action = new Intent(mSaveUri.toString());
            action.putExtras(extras);
            action.putExtra(IMAGE_PATH, mImagePath);
            setResult(RESULT_OK, action);
        }
        // Recycled only after compress has finished with it; it must not be used after this.
        croppedImage.recycle();
        finish();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.new_cropper);

        Bundle extras = getIntent().getExtras();
        // With no extras at all, the activity finishes immediately.
        if (extras != null) {
            // load the image; the cropped result is saved back to the same path
            mImagePath = extras.getString(IMAGE_PATH);
            mBitmap = getBitmap(mImagePath);
            mSaveUri = getImageUri(mImagePath);

            // The aspect extras are checked before the bitmap, so a missing or non-Integer value
            // throws even when the image is unreadable.
            if (extras.containsKey(ASPECT_X)
                    && extras.get(ASPECT_X) instanceof Integer) {
                mAspectX = extras.getInt(ASPECT_X);
            } else {
                throw new IllegalArgumentException("aspect_x must be integer");
            }

            if (extras.containsKey(ASPECT_Y)
                    && extras.get(ASPECT_Y) instanceof Integer) {
                mAspectY = extras.getInt(ASPECT_Y);
            } else {
                throw new IllegalArgumentException("aspect_y must be integer");
            }

            // An unreadable image ends the activity without setResult, so the caller gets
            // RESULT_CANCELED.
            if (mBitmap == null) {
                finish();
                return;
            }

            // gets the image view we'll use to crop the image
            mCrop = (CropImageView) findViewById(IdRes.CropImageView);
            mCrop.setImageBitmap(mBitmap);

            // sets proportions to crop to
            mCrop.setAspectRatio(mAspectX, mAspectY);
            mCrop.setGuidelines(1);
            // The crop box is locked to mAspectX:mAspectY; for example, 16 and 9 keep it at 16:9.
            mCrop.setFixedAspectRatio(true);

            // action mode callbacks for save/discard, rotate left/right
            mMode = startSupportActionMode(new AnActionModeOfEpicProportions(this));
            // setup background tile
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg_striped);
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            findViewById(IdRes.newcrop_back).setBackgroundDrawable(drawable);

        } else {
            finish();
        }
    }
    /**
     * Ending this mode triggers onSaveClicked through the callback's onDestroyActionMode.
     */
    ActionMode mMode; // action mode for contextual action bar

    /**
     * Contextual bar with cancel and two rotations. Whenever the mode is destroyed, it attempts to
     * save the crop.
     */
    static class AnActionModeOfEpicProportions implements ActionMode.Callback {
        /**
         * These constants are also the item ids added in onCreateActionMode, so both must stay in
         * step.
         */
        public static final int CANCEL = 0;
        public static final int ROTATE_LEFT = 1;
        public static final int ROTATE_RIGHT = 2;
        final CropActivity activity;

        AnActionModeOfEpicProportions(CropActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch(item.getItemId()) {
                case CANCEL:
                    activity.setResult(CropActivity.RESULT_CANCELED);
                    activity.finish();
                    break;
                case ROTATE_LEFT:
                    // Left rotation is expressed as 270 degrees rather than a negative angle.
                    activity.mCrop.rotateImage(270);
                    break;
                case ROTATE_RIGHT:
                    activity.mCrop.rotateImage(90);
            }

            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuItemCompat.setShowAsAction(menu.add(0, CANCEL, 0, activity.getString(android.R.string.cancel))
                    .setIcon(R.drawable.ic_action_discard), MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuItemCompat.setShowAsAction(menu.add(0, ROTATE_LEFT, 0, activity.getString(StringIds.rotateLeft))
                    .setIcon(R.drawable.ic_action_rotate_left), MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuItemCompat.setShowAsAction(menu.add(0, ROTATE_RIGHT, 0, activity.getString(StringIds.rotateRight))
                    .setIcon(R.drawable.ic_action_rotate_right), MenuItem.SHOW_AS_ACTION_IF_ROOM);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Closing the bar is the save action. If saving throws, the activity still finishes, with
            // no result set here.
            try {
                activity.onSaveClicked();
            } catch (Exception ex) {
                activity.finish();
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu built in onCreateActionMode is left as is.
            return false;
        }
    }
}
