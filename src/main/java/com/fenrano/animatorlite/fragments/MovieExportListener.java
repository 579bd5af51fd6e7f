package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.FileNameListener;

class MovieExportListener implements  FileNameListener {
    final EditorFragment  owner;

    MovieExportListener(EditorFragment owner) {
        this.owner = owner;
    }

    /**
     * Hands the chosen file name and frame rate unchanged to the movie export.
     */
    @Override
    public void onNameChosen(String fileName, int fps) {
            owner.exportMovie(fileName, fps);
    }
}
