/*
 * Dialog fragment that collects a movie file name, a frame rate and a file extension. build() sets
 * up a seek bar with positions 0 to 49, shown through FpsSeekListener and a label, and fills a
 * wheel with video extensions read from resources. FileNameCallback is given the buttons. The
 * keyboard's Done action in onEditorAction joins the trimmed name to the extension at the wheel's
 * current position and passes it to the listener with fps as a bar position.
 */
package com.fenrano.animator.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.ArrayRes;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;
import com.extend.wiget.ExtEditText;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class MovieDialog extends SimpleDialogFragment implements TextView.OnEditorActionListener {

    String name;

    /**
     * Holds a seek bar position; the label shows this value plus one.
     */
    int fps;

    FileNameListener listener;

    ExtEditText filenameText;

    /**
     * Its current item indexes extensions, and both are set up in build() from the same array.
     */
    WheelView extensionWheel;

    /**
     * Read from resources in build() and given to the wheel's adapter, so each wheel position
     * matches one entry.
     */
    String[] extensions;

    public static MovieDialog newInstance(FileNameListener listener, String defaultName, int framesPerSec) {
        MovieDialog f = new MovieDialog();
        f.name = defaultName;
        f.fps = framesPerSec;
        f.listener = listener;
        return f;
    }

    @Override
    public Builder build(Builder builder) {

        builder.title(StringIds.movie_title);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(LayoutRes.dialog_movie, null);
        builder.customView(v, false);
        // The buttons dismiss the dialog themselves, only once a name is accepted.
        builder.autoDismiss(false);


        filenameText = (ExtEditText) v.findViewById(IdRes.movie_filename_text);
        filenameText.setText(name);
        filenameText.setOnEditorActionListener(this);

        TextView framesText = (TextView) v.findViewById(IdRes.movie_frames_text);

        SeekBar seek = (SeekBar) v.findViewById(IdRes.movie_fps_seekbar);
        seek.setMax(49);
        seek.incrementProgressBy(1);
        // fps is used as the bar position directly, while the label below adds one for display.
        seek.setProgress(fps);

        framesText.setText(Html.fromHtml(getActivity().getString(StringIds.movie_fps)+" <b>" + (fps + 1)+"</b>"));
        seek.setOnSeekBarChangeListener(new FpsSeekListener(this, framesText));

        extensionWheel = (WheelView) v.findViewById(IdRes.movie_extensions);
        // Shows three entries at a time.
        extensionWheel.setVisibleItems(3);

        extensionWheel.setInterpolator(new AccelerateDecelerateInterpolator());

        extensions = getResources().getStringArray(ArrayRes.video_extensions);
        ArrayWheelAdapter<String> extensionAdapter = new ArrayWheelAdapter<>(
                getActivity(), extensions);
        // A small text size is set for the entries on the extension wheel.
        extensionAdapter.setTextSize(10);
        extensionWheel.setViewAdapter(extensionAdapter);

        builder.positiveText(StringIds.movie_save);
        builder.negativeText(android.R.string.cancel);
        builder.callback(new FileNameCallback(this));

        return builder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only Done is handled. Emptiness is tested on the trimmed text.
        if ( EditorInfo.IME_ACTION_DONE == actionId) {
            // Checks run in order: validity, then non-empty trimmed text, with no check for an
            // existing file.
            if(filenameText.isValid()) {
                if (filenameText.getText().toString().trim().length() != 0) {

                    dismiss();
                    handled = true;
                    // The entry is appended exactly as stored, with nothing between it and the
                    // trimmed name. For example, "clip " with the wheel on position 0 gives "clip"
                    // followed by the first array entry.
                    listener.onNameChosen(filenameText.getText().toString().trim()+extensions[extensionWheel.getCurrentItem()], fps);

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
        // True only when a name was passed on and the dialog dismissed.
        return handled;
    }
}
