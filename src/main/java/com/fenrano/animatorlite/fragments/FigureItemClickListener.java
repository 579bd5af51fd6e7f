/*
 * Makes the clicked list position the active figure of the frame on screen, then invalidates the
 * main view so the selection is redrawn.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;
import android.widget.AdapterView;

class FigureItemClickListener implements AdapterView.OnItemClickListener {

    final AnimationEditorFragment fragment;

    FigureItemClickListener(AnimationEditorFragment f) {
        this.fragment = f;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.mainView.mFrame.setActive(position);
        fragment.mainView.invalidate();
    }
}
