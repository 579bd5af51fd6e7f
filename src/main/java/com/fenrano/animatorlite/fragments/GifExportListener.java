package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.GifDialogListener;

class GifExportListener implements GifDialogListener {
    final EditorFragment owner;

    GifExportListener(EditorFragment owner) {
        this.owner = owner;
    }

    /**
     * Forwards the confirmed name and frame rate unchanged to the editor's GIF export.
     */
    @Override
    public void onConfirmed(String name, int fps) {
        owner.exportGif(name, fps);
    }
}
