package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ImageLocationListener;

class ToggleListener2 implements ImageLocationListener {
    final AnimationEditorFragment fragment;

    ToggleListener2(AnimationEditorFragment f) {
        this.fragment = f;
    }
    /**
     * useTempFile is set before picking so it is already in place when the chosen image comes
     * back.
     */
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
