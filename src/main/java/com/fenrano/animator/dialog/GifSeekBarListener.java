/*
 * Keeps GifDialog's fps field and frames label in step with its seek bar. Each progress change
 * rewrites the label as the localized prefix followed by progress plus one in bold. The raw
 * progress is stored in the owner, where the confirmation paths read it later.
 */
package com.fenrano.animator.dialog;

import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrano.resources.StringIds;

class GifSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final GifDialog owner;

    GifSeekBarListener(GifDialog gifDialog, TextView framesText) {
        owner = gifDialog;
        this.frameLabel = framesText;
    }

    private final TextView frameLabel;


    /**
     * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(SeekBar,
     *      int, boolean)
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // For example, progress 24 shows 25 while fps becomes 24. fromUser is not checked, so
        // changes made in code update both as well.
        frameLabel.setText(Html.fromHtml(owner.getActivity().getString(StringIds.gif_fps) + " <b>" + (progress + 1)+"</b>"));
        owner.fps = progress;
    }

    /* (non-Javadoc)
     * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /* (non-Javadoc)
     * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
