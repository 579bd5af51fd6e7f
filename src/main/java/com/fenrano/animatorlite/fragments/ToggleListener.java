package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ImageLocationListener;

/** Listener for the image location dialog.
 *  Stores the chosen option and starts the matching action in
 *  the editor fragment.
 */
class ToggleListener implements ImageLocationListener {

  final EditorFragment owner;

  ToggleListener(EditorFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onGallery(boolean temp) {
    // The choice is stored before the action starts, so that action can read it.
    owner.useTempFile = temp;
    owner.pickImageFromGallery();
  }

  @Override
  public void onCamera(boolean temp) {
    owner.useTempFile = temp;
    owner.captureImage(10);
  }
}
