/*
 * Applies a colour picked in a colour dialog as the frame background, in both the editor's main
 * view and the animation model.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.animation.Background;
import com.fenrano.animator.dialog.ColorListener;

class BackgroundChangeListener implements ColorListener {
    
    final AnimationEditorFragment fragment;
    
    BackgroundChangeListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onColorSelected(int color) {
        fragment.mainView.setFrameBackground(new Background(color));
        // A second Background is built here, so the view and the model each hold their own
        // instance.
        fragment.animation.setBackground(new Background(color));
    }
    
}
