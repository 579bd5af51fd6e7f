/*
 * Saves the figures shown in the editor into the current frame slot and moves on to the next slot.
 * If the frame has no figures, it shows a toast instead. It changes the editor fragment's shared
 * state (frameIndex, animation, mainView, leftButton) and then selects a figure again.
 */
package com.fenrano.animatorlite.fragments;

import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Toast;

import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.body.Stickfigure;
import com.fenrano.animatorlite.R;

import java.util.ArrayList;

class NextFrameClickListener implements View.OnClickListener {
    
    final AnimationEditorFragment fragment;
    
    NextFrameClickListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onClick(View v) {

        // The selected figure's index is saved before the view changes frames, so the same figure
        // can be selected again afterwards.
        fragment.heldActiveIndex = fragment.mainView.mFrame.getActiveIdentifer();
        
        ArrayList<Stickfigure> figures = fragment.mainView.mFrame.getFigures();
        
        if (!figures.isEmpty()) {
           

            if (fragment.saveOnFrameChange) {
                fragment.saveAnimation(false);
            }

            Frame frame = new Frame();
            for (Stickfigure figure : figures) {
                // The stored frame holds clones with setNormal applied, not the view's own figure
                // objects.
                frame.addStickfigure(figure.clone().setNormal());
            }

            // An existing slot is overwritten, and a slot past the end is filled with addFrame at
            // that index.
            if (fragment.isValidFrame(fragment.frameIndex)) {
                fragment.animation.setFrame(frame, fragment.frameIndex);
            } else {
                fragment.animation.addFrame(frame, fragment.frameIndex);
            }

            fragment.frameIndex = fragment.frameIndex + 1;

            // If the new index already holds a frame, that frame is loaded into the view;
            // otherwise nextFrame is called with no frame.
            if (fragment.isValidFrame(fragment.frameIndex)) {
                fragment.mainView.nextFrame(
                        fragment.animation.retrieveFrame(fragment.frameIndex));
            } else {
                fragment.mainView.nextFrame();
            }

            ActionBarActivity activity = (ActionBarActivity) fragment.getActivity();

            // Both numbers are shown 1-based: with frameIndex 2 and an animation length of 4, the
            // subtitle reads "3/5".
            activity.getSupportActionBar().setSubtitle((fragment.frameIndex + 1) + "/" + (fragment.animation.getAnimationLength() + 1));

            if (fragment.frameIndex >= 1) {
                fragment.leftButton.setVisibility(View.VISIBLE);
            }
            // Example: a held index of 3 with a new frame of 2 figures selects figure 0, while a
            // held index of 1 is kept.
            if (fragment.heldActiveIndex == -1
                    || fragment.heldActiveIndex >= fragment.mainView.mFrame.size()) {
                if (fragment.mainView.mFrame.size() >= 1) {
                    fragment.mainView.mFrame.setActive(0);
                }
            } else {
                fragment.mainView.mFrame.setActive(fragment.heldActiveIndex);
            }
            fragment.mainView.invalidate();

        } else {
            Toast toast = Toast.makeText(fragment.getActivity(),
                    R.string.no_stickfigures,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    
}
