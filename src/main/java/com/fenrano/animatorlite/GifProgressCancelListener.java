/*
 * Closes GifProgressActivity when its dialog is cancelled.
 */
package com.fenrano.animatorlite;

import android.content.DialogInterface;

class GifProgressCancelListener implements DialogInterface.OnCancelListener {
	final GifProgressActivity activity;

	GifProgressCancelListener(final GifProgressActivity gifProgressActivity) {
		activity = gifProgressActivity;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		// Finishing the activity on cancel means the progress screen never stays open without its
		// dialog.
		activity.finish();
	}
}
