/*
 * Handles the OK and Cancel buttons of FilenameDialog by reading and setting the dialog's
 * package-private fields through its owner reference. Cancel dismisses the dialog and reports
 * cancellation. OK runs three checks in order: the field reports itself valid, the trimmed name is
 * not empty, and no file of that name exists in the directory that animMode selects. Only when all
 * three pass is the dialog dismissed and the listener given the edit field. Any failure shows a
 * toast and leaves the dialog open.
 */
package com.fenrano.animator.dialog;

import android.view.Gravity;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.resources.StringIds;

import java.io.File;

class FilenameButtonCallback extends MaterialDialog.ButtonCallback {
    final FilenameDialog owner;

    FilenameButtonCallback(FilenameDialog filenameDialog) {
        owner = filenameDialog;
    }

    /**
     * @see com.afollestad.materialdialogs.MaterialDialog.ButtonCallback#onNegative(MaterialDialog)
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        // Dismissal comes before the listener call, so the listener runs with the dialog already
        // closed.
        owner.dismiss();
        owner.listener.onCancelled();
    }

    /**
     * @see com.afollestad.materialdialogs.MaterialDialog.ButtonCallback#onPositive(MaterialDialog)
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        if(owner.filenameEdit.isValid()) {
            String filename = owner.filenameEdit.getText().toString().trim();

            // Trimming comes first, so a name made only of spaces counts as empty.
            if (filename.length() != 0) {

                File file;
                // The suffix follows the mode: "walk" is checked as walk.anim in the animation
                // directory, or as walk.stick in the stick-figure directory.
                if(owner.animMode) {
                    file = new File(AnimationStorage.getAnimationDir(owner.getActivity()), filename + ".anim");
                } else {
                    file = new File(AnimationStorage.getStickfigureDir(owner.getActivity()), filename + ".stick");
                }
                if (file.exists()) {
                    Toast toast = Toast.makeText(owner.getActivity(), StringIds.mainsavedialog_error4, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 10);
                    toast.show();
                    // Besides the toast, the message is set as the field's error, and the dialog
                    // stays open for another name.
                    owner.filenameEdit.setError(owner.getString(StringIds.mainsavedialog_error4));

                } else {
                    owner.dismiss();
                    // The listener receives the field itself, not the trimmed name computed above.
                    owner.listener.onConfirmed(owner.filenameEdit);
                }
            } else {
                // Toast notif
                Toast toast = Toast.makeText(owner.getActivity(), StringIds.dialog_filename_empty, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 10);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(owner.getActivity(), StringIds.dialog_filename_notvalid, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 10);
            toast.show();
        }
    }
}
