/*
 * Turns progress broadcasts into updates on GifProgressActivity's progress dialog. When progress
 * reaches the activity's maxProgress, the dialog is dismissed instead of updated.
 */
package com.fenrano.animatorlite;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GifProgressReceiver extends BroadcastReceiver {
	final GifProgressActivity activity;

	GifProgressReceiver(final GifProgressActivity gifProgressActivity) {
		activity = gifProgressActivity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The extra is read under the key "progess". A broadcast without it counts as 0.
		final int progress = intent.getIntExtra("progess", 0);
		// The test is exact equality, so with maxProgress 40 the value 40 dismisses the dialog and
		// 39 or 41 only sets the bar.
		if (progress == activity.maxProgress)
			activity.progressDialog.dismiss();
		else {
			activity.progressDialog.setProgress(progress);
			// The style is set on every update, after setProgress.
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}

	}
}
