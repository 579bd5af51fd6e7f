/*
 * Passes a colour picked in a colour dialog to the editor's main view through setColour and leaves
 * the animation model untouched.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ColorListener;

class ColourChangeListener implements ColorListener {
    
    final AnimationEditorFragment fragment;
    
    ColourChangeListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onColorSelected(int color) {
        fragment.mainView.setColour(color);
    }
    
}
