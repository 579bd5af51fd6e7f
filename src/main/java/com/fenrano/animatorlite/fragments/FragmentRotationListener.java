/*
 * Rotates the active figure of the frame being edited by the angle a rotate dialog reports, then
 * invalidates the main view to redraw it.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.RotateListener;

class FragmentRotationListener implements RotateListener {
    final AnimationEditorFragment fragment;

    FragmentRotationListener(AnimationEditorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRotate(float angle) {
        fragment.mainView.mFrame.getActive().rotate(angle);
        fragment.mainView.invalidate();
    }
}
