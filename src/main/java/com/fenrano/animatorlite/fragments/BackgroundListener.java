/*
 * Applies a chosen colour as the background of both the frame on screen and the stored animation,
 * giving each its own Background instance.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.animation.Background;
import com.fenrano.animator.dialog.ColorListener;

class BackgroundListener implements ColorListener {

    final EditorFragment owner;

    BackgroundListener(EditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int i) {
        owner.mainView.setFrameBackground(new Background(i));
        owner.animation.setBackground(new Background(i));
    }
}
