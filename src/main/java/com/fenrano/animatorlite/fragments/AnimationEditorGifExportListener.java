/*
 * Takes the file name and frame rate confirmed in the GIF dialog and passes both, unchanged, to
 * the editor fragment's exportAnimation method.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.GifDialogListener;

class AnimationEditorGifExportListener implements GifDialogListener {
    
    final AnimationEditorFragment fragment;
    
    AnimationEditorGifExportListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onConfirmed(String fileName, int frameRate) {
        fragment.exportAnimation(fileName, frameRate);
    }
    
}
