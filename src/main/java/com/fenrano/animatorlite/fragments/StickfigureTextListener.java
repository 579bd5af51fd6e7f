package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.GifDialogListener;

class StickfigureTextListener implements GifDialogListener {
    
    final AnimationEditorFragment fragment;
    
    StickfigureTextListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    /**
     * Passes the name and frame rate from the GIF dialog straight to the export.
     */
    @Override
    public void onConfirmed(String fileName, int frameRate) {
        fragment.exportAnimation(fileName, frameRate);
    }
    
}
