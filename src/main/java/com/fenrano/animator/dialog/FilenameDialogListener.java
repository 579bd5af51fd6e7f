/*
 * Callbacks from FilenameDialog: a confirmed name's edit field, or cancellation.
 */
package com.fenrano.animator.dialog;

import android.widget.EditText;

public interface FilenameDialogListener {
    void onConfirmed(EditText filenameEdit);
    void onCancelled();
}
