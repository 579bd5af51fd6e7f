/*
 * Saves the animation, then opens the properties screen with it, first appending the frame on
 * screen when it is not yet stored in the animation.
 */
package com.fenrano.animatorlite.fragments;

import android.content.Intent;
import android.view.View;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animatorlite.PropertiesActivity;

class AnimationEditorPropertiesClickListener implements View.OnClickListener {

    final AnimationEditorFragment fragment;

    AnimationEditorPropertiesClickListener(AnimationEditorFragment f) {
        this.fragment = f;
    }
    @Override
    public void onClick(View view) {
        fragment.saveAnimationOnly();
        Animation animationToSend = fragment.animation;
        // The on-screen frame is appended only when it has content and the editor sits one past
        // the last stored frame, that is, when frameIndex equals the length. It is then added if
        // the animation is empty or the view reports a change. For example, length 3 and
        // frameIndex 3 with changes gives a fourth frame. animationToSend is the fragment's own
        // animation, so the fragment's animation grows as well.
        if ((fragment.mainView.getFrame().size() > 0) && (fragment.frameIndex == animationToSend.getAnimationLength())) {
            if ((fragment.animation.getAnimationLength()) == 0) {
                animationToSend.addFrame(fragment.mainView.getFrame());
            } else if (fragment.mainView.changed) {
                animationToSend.addFrame(fragment.mainView.getFrame());
            }
        }

        Intent i = new Intent(fragment.getActivity(), PropertiesActivity.class);
        i.putExtra("open", animationToSend);
        fragment.startActivity(i);
    }
}
