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

	final PlayActivity a;
	int index;
	public PlayLoadTask(final PlayActivity activity, final int index) {
		super();
		a = activity;
		this.index = index;
	}

	ProgressDialog progressDialog;

	/**
	 * index must lie within fileNames. Playback stops before the load, then the new animation
	 * starts with the stored delay.
	 */
	protected Boolean doInBackground(final Void... params) {
		a.fileName = a.fileNames[index];
		a.animFile = new File(a.directory + "/" + a.fileName);
		a.playView.stopanim();
		a.anim = AnimationStorage.loadAnimation(a, a.animFile);
		a.playView.addAnimationAndPlay(a.anim, a.delay, true);

		// Always true. A null anim marks a failed load.
		return true;
	}

	protected void onPostExecute(final Boolean result) {
		super.onPostExecute(result);
		(new Handler()).post(new PlayDismissRunnable(this));
		if (a.anim == null) {
			Toast.makeText(a, R.string.title_file_error, Toast.LENGTH_LONG)
					.show();
		} else {
			// If the item currently says play, it is switched to pause and playback toggled, so
			// the button matches the newly loaded file.
			if (a.playMenuItem != null
					&& a.playMenuItem.getTitle() == a.getString(R.string.play)) {
				a.playMenuItem.setTitle(R.string.pause);
				a.playMenuItem.setIcon(R.drawable.ic_action_pause_over_video);
				a.playView.togglePlay();
			}
			// On tablets the loaded entry is checked in the side list.
			if (a.isTablet()) {
				a.listView.setItemChecked(index, true);
			}

		}

	}

	@SuppressLint("CommitTransaction")
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(a).setTitle(R.string.openingFile)
				.setMessage(R.string.opening_desc).setCancelable(false)
				.setThemeColor(a.getResources().getColor(R.color.theme_color))
				.show();
	}
}
