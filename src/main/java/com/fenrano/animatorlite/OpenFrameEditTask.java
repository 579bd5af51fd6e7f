/*
 * Loads an animation file for FrameEditActivity off the main thread. onPreExecute shows a blocking
 * progress dialog, doInBackground stores the loaded animation on the activity, and onPostExecute
 * hides the dialog and reports an error or calls onAnimationLoaded.
 */
package com.fenrano.animatorlite;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.afollestad.materialdialogs.ProgressDialog;
import com.fenrano.animator.utils.AnimationStorage;

import java.io.File;

public class OpenFrameEditTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Set in onPreExecute and read by OpenFrameDismissRunnable, so it exists before any dismissal
	 * runs.
	 */
	ProgressDialog progressDialog;

	final FrameEditActivity activity;

	/**
	 * Built from the uri string as a plain file path.
	 */
	File file;

	public OpenFrameEditTask(final FrameEditActivity activity, final String uri) {
		super();

		this.activity = activity;
		this.file = new File(uri);
	}

	/**
	 * Runs on a worker thread and writes straight into activity.animation, which stays null if
	 * loading fails.
	 */
	protected Boolean doInBackground(final Void... arg0) {
		activity.animation = AnimationStorage.loadAnimation(activity, file);
		// Always returns true; onPostExecute decides success from activity.animation, not from
		// this result.
		return true;
	}

	/**
	 * The dismissal is posted to a Handler created here on the main thread, so it runs after this
	 * method returns. That is after onAnimationLoaded or the toast.
	 */
	protected void onPostExecute(final Boolean result) {
		super.onPostExecute(result);
		(new Handler()).post(new OpenFrameDismissRunnable(this));
		if (activity.animation == null) {
			Toast.makeText(activity, R.string.title_file_error, Toast.LENGTH_LONG)
					.show();
		} else {
			activity.onAnimationLoaded();
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// setCancelable(false) keeps the user from leaving the dialog while the file loads.
		progressDialog = new ProgressDialog(activity).setTitle(R.string.openingFile)
				.setMessage(R.string.opening_desc).setCancelable(false)
				.setThemeColor(activity.getResources().getColor(R.color.theme_color))
				.show();
	}
}
