package com.edmodo.cropper;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.fenrano.resources.StringIds;

/**
 * Contextual bar with cancel and two rotations. Whenever the mode is destroyed, it attempts to
 * save the crop.
 */
class CropActivity$AnActionModeOfEpicProportions implements ActionMode.Callback {
    /**
     * These constants are also the item ids added in onCreateActionMode, so both must stay in
     * step.
     */
    public static final int CANCEL = 0;
    public static final int ROTATE_LEFT = 1;
    public static final int ROTATE_RIGHT = 2;
    final CropActivity activity;

    CropActivity$AnActionModeOfEpicProportions(CropActivity status) {
        this.activity = status;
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
                .setIcon(R.drawable.ic_action_discard), 1);
        MenuItemCompat.setShowAsAction(menu.add(0, ROTATE_LEFT, 0, activity.getString(StringIds.rotateLeft))
                .setIcon(R.drawable.ic_action_rotate_left), 1);
        MenuItemCompat.setShowAsAction(menu.add(0, ROTATE_RIGHT, 0, activity.getString(StringIds.rotateRight))
                .setIcon(R.drawable.ic_action_rotate_right), 1);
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
