/*
 * Steps the editor back one frame. It saves first if that option is set, lowers frameIndex, and
 * redraws the canvas from the stored frames. The frame before the new one is shown as the previous
 * layer, except at the first frame.
 */
package com.fenrano.animatorlite.fragments;

import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * Listener class that returns to previous frame of the animation.
 */
class PrevFrameClickListener implements View.OnClickListener {
	final EditorFragment owner;

	PrevFrameClickListener(EditorFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Save current state
		if (owner.saveOnFrameChange) {
			owner.saveToFile();
		}
		 owner.frameIndex--;
		owner.mainView.clearFrames();

		// The first frame has nothing before it, so the previous layer is cleared instead of
		// filled.
		if (owner.frameIndex == 0) {
			if (owner.isValidFrame(owner.frameIndex)) {
				owner.mainView.backFirstFrame(owner.animation.retrieveFrame(
						owner.frameIndex));
				owner.mainView.mFrame.setNorm();
				owner.mainView.clearPrevFrame();
			}
		} else {
			if (owner.isValidFrame(owner.frameIndex)) {
				owner.mainView.backFrame(owner.animation.retrieveFrame(
						owner.frameIndex), owner.animation.retrieveFrame(
						owner.frameIndex - 1));
			}
		}
		((ActionBarActivity)owner.getActivity()).getSupportActionBar().setSubtitle((owner.frameIndex + 1) + "/"
				+ (owner.animation.getAnimationLength() + 1));
		// At index 0 there is no earlier frame, so the back button is hidden.
		if (owner.frameIndex < 1) {
			owner.leftButton.setVisibility(View.INVISIBLE);
		}
		// After the move the first figure becomes active; a frame with no figures has none.
		if (owner.mainView.mFrame.size() >= 1) {
			owner.mainView.mFrame.setActive(0);
		}
		owner.mainView.invalidate();
	}
}
