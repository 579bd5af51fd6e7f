/*
 * Keeps a MovieDialog's frame-rate label and fps field in step with a seek bar.
 */
package com.fenrano.animator.dialog;

import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrano.resources.StringIds;

class FpsSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final TextView label;
	final MovieDialog owner;
	
	FpsSeekListener(MovieDialog owner, TextView label){
		this.owner = owner;
		this.label = label;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		// The label shows progress plus one in bold, so progress 0 reads 1, while owner.fps stores
		// the raw progress.
		String text = owner.getActivity().getString(StringIds.movie_fps) + " <b>" + (progress + 1) + "</b>";
		label.setText(Html.fromHtml(text));
		owner.fps = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
