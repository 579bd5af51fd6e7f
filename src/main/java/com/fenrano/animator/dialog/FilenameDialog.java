/*
 * Dialog fragment that asks for a new file name for saving either an animation or a stick figure,
 * chosen by animMode at construction. build() inflates the layout, picks the mode's title and
 * ending label, and attaches FilenameButtonCallback. onStart() focuses the field, shows the soft
 * keyboard and routes the keyboard's Done action to onEditorAction, which repeats the button's
 * checks. Both paths share listener, filenameEdit and animMode. They call onConfirmed only for a
 * valid, non-empty name whose file does not already exist.
 */
package com.fenrano.animator.dialog;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;
import com.extend.wiget.ExtEditText;

import java.io.File;

public class FilenameDialog extends SimpleDialogFragment implements TextView.OnEditorActionListener {

    /**
     * Set only by newInstance; both the button callback and onEditorAction call it.
     */
    FilenameDialogListener listener;

    private TextView endingText;
    private String defaultName;

    /**
     * Assigned in build(); onStart() and both confirmation paths read it, so build() must have run
     * first.
     */
    ExtEditText filenameEdit;

    /**
     * True selects the animation title, ending text, directory and .anim suffix; false selects the
     * stick-figure ones.
     */
    boolean animMode;

    public static FilenameDialog newInstance(FilenameDialogListener listener, String defaultName, boolean animMode) {
        FilenameDialog f = new FilenameDialog();
        f.listener = listener;
        f.defaultName = defaultName;
        f.animMode = animMode;
        return f;
    }

    /**
     * Leaves defaultName null, and build() passes that null to setText.
     */
    public static FilenameDialog newInstance(FilenameDialogListener listener, boolean animMode) {
        FilenameDialog f = new FilenameDialog();
        f.listener = listener;
        f.animMode = animMode;
        return f;
    }

    @Override
    public Builder build(Builder builder) {

        if(animMode) {
            builder.title(StringIds.dialog_filename_title);
        } else {
            builder.title(StringIds.dialog_filename2_title);
        }
        // The view is inflated without a parent because the builder places it through customView.
        View v = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_filename, null);
        builder.customView(v, false);
        // The buttons dismiss the dialog themselves, only once a name is accepted.
        builder.autoDismiss(false);

        filenameEdit = (ExtEditText) v.findViewById(IdRes.filename_edit);
        filenameEdit.setText(defaultName);

        endingText = (TextView) v.findViewById(IdRes.filename_ending_text);
        if(animMode) {
            endingText.setText(StringIds.dialog_filename_ending);
        } else {
            endingText.setText(StringIds.dialog_filename2_ending);
        }

        builder.positiveText(android.R.string.ok);
        builder.negativeText(android.R.string.cancel);
        // The callback reads this fragment's fields directly rather than copies of them.
        builder.callback(new FilenameButtonCallback(this));

        return builder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        boolean handled = false;
        // Only Done is handled; any other action returns false so the editor's default handling
        // runs.
        if ( EditorInfo.IME_ACTION_DONE == actionId) {
            if(filenameEdit.isValid()) {
                // The checks and their order match FilenameButtonCallback.onPositive: validity,
                // then non-empty trimmed text, then no existing file.
                String filename = filenameEdit.getText().toString().trim();

                if (filename.length() != 0) {

                    File file;
                    if (animMode) {
                        // For example, "scene1" in animation mode is checked as scene1.anim in the
                        // animation directory.
                        file = new File(AnimationStorage.getAnimationDir(getActivity()), filename + ".anim");
                    } else {
                        file = new File(AnimationStorage.getStickfigureDir(getActivity()), filename + ".stick");
                    }
                    if (file.exists()) {
                        Toast toast = Toast.makeText(getActivity(), StringIds.mainsavedialog_error4, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0, 10);
                        toast.show();
                        // handled stays false on this branch, as it does after either toast below.
                        filenameEdit.setError(getString(StringIds.mainsavedialog_error4));

                    } else {
                        dismiss();
                        listener.onConfirmed(filenameEdit);
                        handled = true;
                    }
                } else {
                    // Toast notif
                    Toast toast = Toast.makeText(getActivity(), StringIds.dialog_filename_empty, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 10);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(getActivity(), StringIds.dialog_filename_notvalid, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 10);
                toast.show();
            }
        }
        // True only when a name was confirmed and the dialog dismissed.
        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart() rather than build() so that getDialog() has a window on which to set
        // the keyboard mode.
        filenameEdit.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Attached here, so Done presses reach onEditorAction only after the dialog has started.
        filenameEdit.setOnEditorActionListener(this);
    }
}
