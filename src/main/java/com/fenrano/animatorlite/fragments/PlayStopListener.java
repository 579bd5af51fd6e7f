package com.fenrano.animatorlite.fragments;

import android.os.Message;

import com.fenrano.animator.animation.PlayView;

/**
 * Listener class that notifies the fragment when the playback of animation frames
 * has stopped.
 */
class PlayStopListener implements PlayView.OnStopListener {

  final EditorFragment owner;

  PlayStopListener(EditorFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onStop(PlayView player) {
    // The stop is posted to the fragment's handler, which calls stopPlayback, rather than stopping
    // here.
    Message message = new Message();
    message.obj = player.toString();
    owner.handler.sendMessage(message);
  }

}
