package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A DialogFragment whose dialog is built from a MaterialDialog.Builder; subclasses only
 * have to implement the abstract build(Builder) method.
 */
public abstract class SimpleDialogFragment extends DialogFragment {

    /**
     * Override this method to build your dialog with the given builder.
     *
     * @param builder The builder instance to use to modify values.
     * @return The builder the dialog is built from.
     */
    public abstract MaterialDialog.Builder build(MaterialDialog.Builder builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh builder is made on every call, so each time the fragment's dialog is recreated,
        // build() runs again from defaults.
        return build(new MaterialDialog.Builder(getActivity())).build();
    }
}
