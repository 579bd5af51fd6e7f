/*
 * Routes the image-source choice from a location dialog: it records whether a temporary file
 * should be used, then starts the gallery picker or the camera capture.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ImageLocationListener;

class AnimationEditorToggleListener implements ImageLocationListener {
    final AnimationEditorFragment fragment;

    AnimationEditorToggleListener(AnimationEditorFragment f) {
        this.fragment = f;
    }
    @Override
    public void onGallery(boolean temp) {
        fragment.useTempFile = temp;
        fragment.pickImage();
    }

    @Override
    public void onCamera(boolean temp) {
        fragment.useTempFile = temp;
        fragment.takePhoto(10);
    }
}
