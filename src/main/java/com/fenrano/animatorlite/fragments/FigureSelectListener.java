/*
 * Passes the clicked position to the frame's setActive, then invalidates the main view so it
 * redraws with the newly active figure.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;
import android.widget.AdapterView;

class FigureSelectListener implements AdapterView.OnItemClickListener {

    final AnimationEditorFragment   fragment;

    FigureSelectListener(AnimationEditorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.mainView.mFrame.setActive(position);
        fragment.mainView.invalidate();
    }
}
