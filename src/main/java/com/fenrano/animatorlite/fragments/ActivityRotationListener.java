/*
 * Applies the angle reported by a rotate dialog to the editor's active figure, then invalidates
 * the main view so it is redrawn.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.RotateListener;

class ActivityRotationListener implements RotateListener {

    final EditorFragment owner;

    ActivityRotationListener(EditorFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onRotate(float angle) {
        owner.mainView.mFrame.getActive().rotate(angle);
        owner.mainView.invalidate();
    }
}
