/*
 * Saves the editor and opens the properties screen with the animation attached under the "open"
 * key.
 */
package com.fenrano.animatorlite.fragments;

import android.content.Intent;
import android.view.View;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animatorlite.PropertiesActivity;

/**
 * Listener for the button that opens the properties activity.
 */
class PropertiesClickListener implements View.OnClickListener {

  final EditorFragment owner;
  PropertiesClickListener(EditorFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.saveToFile();
    // tempAnim is the same object as owner.animation, so frames added below also change the
    // editor's animation.
    Animation tempAnim = owner.animation;
    // A non-empty working frame is appended only when it sits just past the last stored frame. It
    // is always appended when nothing is stored yet, and otherwise only if the canvas reports
    // changes.
    if (owner.mainView.getFrame().size() > 0 && owner.frameIndex == tempAnim.getAnimationLength()) {
      if (owner.animation.getAnimationLength() == 0) {
        tempAnim.addFrame(owner.mainView.getFrame());
      } else if (owner.mainView.changed) {
        tempAnim.addFrame(owner.mainView.getFrame());
      }
    }
    Intent intent = new Intent(owner.getActivity(), PropertiesActivity.class);
    intent.putExtra("open", tempAnim);
    owner.startActivity(intent);
  }
}
