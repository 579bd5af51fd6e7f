/*
 * Stores the figures on the editor's working canvas as a frame of the animation, then moves the
 * editor on to the next frame. Each figure is cloned and normalized into a new Frame. That frame
 * overwrites the stored slot at frameIndex or is inserted there. The canvas then shows the next
 * stored frame or a blank one, and the subtitle, back button and active figure are updated through
 * EditorFragment's shared fields. A canvas with no figures only shows a toast.
 */
package com.fenrano.animatorlite.fragments;

import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Toast;

import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.body.Stickfigure;
import com.fenrano.animatorlite.R;

/**
 * Listener class that stores the working frame in the animation and
 * moves on to the next frame.
 */
class AddFrameClickListener implements View.OnClickListener {

  final EditorFragment owner;
  AddFrameClickListener(EditorFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // Read before the canvas moves on, so the same figure can be made active again on the next
    // frame.
    owner.heldActiveIndex = owner.mainView.mFrame.getActiveIdentifer();
    if (!owner.mainView.mFrame.getFigures().isEmpty()) {
      if (owner.saveOnFrameChange) {
        owner.saveAnimation(false);
      }
      Frame frame = new Frame();
      for (Stickfigure s : owner.mainView.mFrame.getFigures()) {
        frame.addStickfigure(s.clone().setNormal());
      }
      if (owner.isValidFrame(owner.frameIndex)) {
        owner.animation.setFrame(frame, owner.frameIndex);
      } else {
        owner.animation.addFrame(frame, owner.frameIndex);
      }
      // After the increment, the subtitle shows frameIndex + 1 over the animation length + 1; for
      // example, moving from index 1 to 2 with a length of 3 shows 3/4.
      owner.frameIndex++;
      if (owner.isValidFrame(owner.frameIndex)) {
        owner.mainView.nextFrame(owner.animation.retrieveFrame(owner.frameIndex));
      } else {
        owner.mainView.nextFrame();
      }
      ((ActionBarActivity)owner.getActivity()).getSupportActionBar().setSubtitle(
          (owner.frameIndex + 1) + "/" + (owner.animation.getAnimationLength() + 1));
      if (owner.frameIndex >= 1) {
        owner.leftButton.setVisibility(View.VISIBLE);
      }
      // The held index may be past the figure count of the next frame. In that case the first
      // figure is chosen, and a frame with no figures gets no active figure.
      if (owner.heldActiveIndex != -1 && owner.heldActiveIndex < owner.mainView.mFrame.size()) {
        owner.mainView.mFrame.setActive(owner.heldActiveIndex);
      } else if (owner.mainView.mFrame.size() >= 1) {
        owner.mainView.mFrame.setActive(0);
      }
      owner.mainView.invalidate();
    } else {
      Toast.makeText(owner.getActivity(), R.string.no_stickfigures,
          Toast.LENGTH_SHORT).show();
    }
  }
}
