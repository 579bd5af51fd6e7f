/*
 * Takes the name and frames-per-second value chosen in a file-name dialog and passes both,
 * unchanged, to the editor fragment's exportMovie method.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.FileNameListener;

class AnimationEditorMovieExportListener implements FileNameListener {
    
    final AnimationEditorFragment fragment;
    
    AnimationEditorMovieExportListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onNameChosen(String name, int fps) {
        fragment.exportMovie(name, fps);
    }
    
}
