/*
 * Loads the animation file at one list position into PlayActivity and updates the play controls.
 * onPreExecute shows a blocking dialog, doInBackground picks the file, loads it and hands it to
 * PlayView, and onPostExecute hides the dialog, reports a failed load and syncs the play item and
 * tablet list selection.
 */
package com.fenrano.animatorlite;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.afollestad.materialdialogs.ProgressDialog;
import com.fenrano.animator.utils.AnimationStorage;

import java.io.File;

/**
 * Loads the animation at the given list position and starts playing it.
 */
public class PlayLoadTask extends AsyncTask<Void, Void, Boolean> {

	final PlayActivity activity;
	/**
	 * Index into the activity's fileNames; it must be within that array's bounds.
	 */
	int index;
	public PlayLoadTask(final PlayActivity activity, final int index) {
		super();
		this.activity = activity;
		this.index = index;
	}

	/**
	 * Created in onPreExecute and dismissed through PlayDismissRunnable.
	 */
	ProgressDialog progressDialog;

	/**
	 * Runs on a worker thread and writes fileName, animFile and anim straight onto the activity.
	 */
	protected Boolean doInBackground(final Void... params) {
		activity.fileName = activity.fileNames[index];
		// Joins the directory and name with "/", e.g. the directory plus "walk.anim" gives that
		// directory's "/walk.anim".
		activity.animFile = new File(activity.directory + "/" + activity.fileName);
		// The old animation is stopped before the new one is loaded and started.
		activity.playView.stopanim();
		activity.anim = AnimationStorage.loadAnimation(activity, activity.animFile);
		// Passes anim even if loading returned null; onPostExecute reports that case.
		activity.playView.addAnimationAndPlay(activity.anim, activity.delay, true);

		// Always true; success is judged from activity.anim afterwards.
		return true;
	}

	/**
	 * The dialog dismissal is posted, so it runs after the rest of this method on the main thread.
	 */
	protected void onPostExecute(final Boolean result) {
		super.onPostExecute(result);
		(new Handler()).post(new PlayDismissRunnable(this));
		if (activity.anim == null) {
			Toast.makeText(activity, R.string.title_file_error, Toast.LENGTH_LONG)
					.show();
		} else {
			// Compares the play item's title against the play string. When they match, the item is
			// switched to pause and playback toggled.
			if (activity.playMenuItem != null
					&& activity.playMenuItem.getTitle() == activity.getString(R.string.play)) {
				activity.playMenuItem.setTitle(R.string.pause);
				activity.playMenuItem.setIcon(R.drawable.ic_action_pause_over_video);
				activity.playView.togglePlay();
			}
			if (activity.isTablet()) {
				// Marks the loaded file's row in the tablet's single-choice list.
				activity.listView.setItemChecked(index, true);
			}

		}

	}

	@SuppressLint("CommitTransaction")
	protected void onPreExecute() {
		super.onPreExecute();
		// Non-cancelable, so the dialog stays up until the posted dismissal runs.
		progressDialog = new ProgressDialog(activity).setTitle(R.string.openingFile)
				.setMessage(R.string.opening_desc).setCancelable(false)
				.setThemeColor(activity.getResources().getColor(R.color.theme_color))
				.show();
	}
}
