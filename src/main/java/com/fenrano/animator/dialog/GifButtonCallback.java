/*
 * Handles the GIF dialog's buttons through a reference to the owning GifDialog. Save makes the
 * same validity and emptiness checks as the keyboard path, then passes the trimmed name and the
 * owner's current fps to the listener. A failed check shows a toast and keeps the dialog open.
 * Cancel only dismisses the dialog and calls nothing on the listener.
 */
package com.fenrano.animator.dialog;

import android.view.Gravity;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrano.resources.StringIds;

class GifButtonCallback extends MaterialDialog.ButtonCallback {

    final GifDialog owner;

    GifButtonCallback(GifDialog gifDialog) {
        owner = gifDialog;
    }

    /**
     * @see com.afollestad.materialdialogs.MaterialDialog.ButtonCallback#onPositive(MaterialDialog)
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        if(owner.filenameText.isValid()) {
            if (owner.filenameText.getText().toString().trim().length() != 0) {
                owner.dismiss();
                // fps is read when the button is pressed, so it reflects the seek bar's latest
                // position.
                owner.listener.onConfirmed(owner.filenameText.getText().toString().trim(), owner.fps);
            } else {

                Toast toast = Toast.makeText(owner.getActivity(), StringIds.dialog_filename_empty, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 10);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(owner.getActivity(), StringIds.dialog_filename_notvalid,
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 10);
            toast.show();
        }
    }

    /**
     * @see com.afollestad.materialdialogs.MaterialDialog.ButtonCallback#onNegative(MaterialDialog)
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        owner.dismiss();
    }
}
