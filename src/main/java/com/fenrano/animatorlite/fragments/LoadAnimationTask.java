package com.fenrano.animatorlite.fragments;

import android.os.AsyncTask;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animatorlite.R;

import java.io.File;

/**
 * Task that loads an animation file in the background and shows it
 * in the thumbnail panel.
 */
public class LoadAnimationTask extends AsyncTask<Void, Void, Boolean> {




  Animation animation;
  File file;
  ThumbnailFragment panel;
  final TabletTitleFragment owner;
  /**
   * The constructor runs on the calling thread, so the panel shows loading before the background
   * work starts.
   */
  public LoadAnimationTask(TabletTitleFragment owner, File file, ThumbnailFragment panel) {
    this.owner = owner;
    this.file = file;
    this.panel = panel;
    panel.showLoading();
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    // Loads the file chosen when the task was made, even if another row is chosen meanwhile.
    animation = AnimationStorage.loadAnimation(owner.getActivity(), file);
    // Always true; success is judged by whether animation is null.
    return true;
  }

  @Override
  protected void onPostExecute(Boolean loaded) {
    super.onPostExecute(loaded);
    // currentAnimation is set only when loading succeeds.
    if (animation != null) {
      owner.currentAnimation = animation;
      panel.showAnimation(animation);
    } else {
      panel.showError(R.string.title_file_error);
    }
  }

}
