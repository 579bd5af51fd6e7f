/*
 * Moves the editor back one frame, saving first when saveOnFrameChange is set. It then loads the
 * earlier frame into the view, updates the subtitle and the back button, and selects the first
 * figure.
 */
package com.fenrano.animatorlite.fragments;

import android.support.v7.app.ActionBarActivity;
import android.view.View;

class PreviousFrameClickListener implements View.OnClickListener {
    
    final AnimationEditorFragment fragment;
    
    PreviousFrameClickListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onClick(View v) {

        if (fragment.saveOnFrameChange) {
            fragment.saveAnimationOnly();
        }

        fragment.frameIndex = fragment.frameIndex - 1;

        fragment.mainView.clearFrames();

        // At index 0, only that frame is loaded and the previous-frame state is cleared, because
        // no earlier frame exists. At any other index, backFrame also gets the frame just before
        // it: moving back to index 2 passes frames 2 and 1.
        if (fragment.frameIndex == 0) {
            if (fragment.isValidFrame(fragment.frameIndex)) {
                fragment.mainView.backFirstFrame(
                        fragment.animation.retrieveFrame(fragment.frameIndex));
                fragment.mainView.mFrame.setNorm();
                fragment.mainView.clearPrevFrame();
            }
        } else {
            if (fragment.isValidFrame(fragment.frameIndex)) {
                fragment.mainView.backFrame(
                        fragment.animation.retrieveFrame(fragment.frameIndex),
                        fragment.animation.retrieveFrame(fragment.frameIndex - 1));
            }
        }

        ActionBarActivity activity = (ActionBarActivity) fragment.getActivity();

        // Uses the same 1-based display as the next-frame listener, for example "1/5" at index 0
        // with an animation length of 4.
        activity.getSupportActionBar().setSubtitle((fragment.frameIndex + 1) + "/" + (fragment.animation.getAnimationLength() + 1));

        // At index 0 the back button is hidden, so it can no longer be clicked.
        if (fragment.frameIndex < 1) {
            fragment.leftButton.setVisibility(View.INVISIBLE);
        }
        
   
        
        // The first figure is selected whenever the loaded frame has at least one figure.
        if (fragment.mainView.mFrame.size() >= 1) {
            fragment.mainView.mFrame.setActive(0);
        }

        fragment.mainView.invalidate();
    }
    
}
