/*
 * When playback stops, sends a message holding the view's string form to the fragment's handler
 * instead of acting directly inside this callback.
 */
package com.fenrano.animatorlite.fragments;

import android.os.Message;

import com.fenrano.animator.animation.PlayView;

class AnimationEditorPlayStopListener implements PlayView.OnStopListener {
    final AnimationEditorFragment fragment;

    AnimationEditorPlayStopListener(AnimationEditorFragment f) {
        this.fragment = f;
    }
    @Override
    public void onStop(PlayView view) {
        Message msg = new Message();
        msg.obj = view.toString();
        fragment.handler.sendMessage(msg);
    }
}
