/*
 * Dialog fragment that collects a file name and a frame rate for a GIF export. build() fills the
 * name field and sets up a seek bar; GifSeekBarListener keeps the fps field and the frames label
 * in step with it. Confirmation comes either from GifButtonCallback or from the keyboard's Done
 * action in onEditorAction, and both give the listener the trimmed name and fps. No check is made
 * for an existing file.
 */
package com.fenrano.animator.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;
import com.extend.wiget.ExtEditText;

public class GifDialog extends SimpleDialogFragment implements TextView.OnEditorActionListener {

    String name;

    /**
     * Holds a seek bar position, not the displayed rate: the label shows this value plus one.
     */
    int fps;

    GifDialogListener listener;

    ExtEditText filenameText;

    public static GifDialog newInstance(GifDialogListener listener, String defaultName, int framesPerSec) {
        GifDialog f = new GifDialog();
        f.name = defaultName;
        f.fps = framesPerSec;
        f.listener = listener;
        return f;
    }

    @Override
    public Builder build(Builder builder) {

        builder.title(StringIds.gif_title);


        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(LayoutRes.dialog_gif, null);
        builder.customView(v, false);
        // The buttons dismiss the dialog themselves, only once a name is accepted.
        builder.autoDismiss(false);


        filenameText = (ExtEditText) v.findViewById(IdRes.gif_filename_text);
        filenameText.setText(name);
        // Attached in build(), so Done is handled as soon as the view is shown.
        filenameText.setOnEditorActionListener(this);

        TextView framesText = (TextView) v.findViewById(IdRes.gif_frames_text);

        SeekBar seek = (SeekBar) v.findViewById(IdRes.gif_fps_seekbar);
        // A maximum of 49 gives positions 0 to 49, which the label shows as 1 to 50.
        seek.setMax(49);
        seek.incrementProgressBy(1);
        // fps is used as the bar position without conversion, so callers pass a position.
        seek.setProgress(fps);

        // The label is set here because the seek bar listener only updates it on change. For
        // example, fps 11 shows the text followed by a bold 12.
        framesText.setText(Html.fromHtml(getActivity().getString(StringIds.gif_fps)+" <b>" + (fps + 1)+"</b>"));
        seek.setOnSeekBarChangeListener(new GifSeekBarListener(this, framesText));

        builder.positiveText(StringIds.gif_save);
        builder.negativeText(android.R.string.cancel);
        builder.callback(new GifButtonCallback(this));

        return builder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only Done is handled. Emptiness is tested on the trimmed text, and the listener gets the
        // trimmed name plus fps as a bar position.
        if ( EditorInfo.IME_ACTION_DONE == actionId) {
            if(filenameText.isValid()) {
                if (filenameText.getText().toString().trim().length() != 0) {

                    dismiss();
                    handled = true;
                    listener.onConfirmed(filenameText.getText().toString().trim(), fps);

                } else {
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
        return handled;
    }
}
