/*
 * Ends playback in the editor for any message it receives, whatever the message holds. It runs on
 * the thread whose looper this handler was created with.
 */
package com.fenrano.animatorlite.fragments;

import android.os.Handler;
import android.os.Message;

/**
 * Helper handler for playing animation
 *
 */
class PlaybackHandler extends Handler {

  final EditorFragment owner;

  PlaybackHandler(EditorFragment owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    owner.stopPlayback();
  }
}
