/*
 * Stops playback in the fragment for every message it handles, and never reads the message's
 * contents.
 */
package com.fenrano.animatorlite.fragments;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {
    final AnimationEditorFragment fragment;

    UiHandler(AnimationEditorFragment f) {
        this.fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.stopPlayback();
    }
}
