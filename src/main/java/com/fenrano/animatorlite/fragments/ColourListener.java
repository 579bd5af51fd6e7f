/*
 * Passes a colour chosen in a colour dialog straight to the editor's main view through setColour.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ColorListener;

class ColourListener implements ColorListener {

    final EditorFragment owner;

    ColourListener(EditorFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onColorSelected(int i) {
        owner.mainView.setColour(i);
    }
}
