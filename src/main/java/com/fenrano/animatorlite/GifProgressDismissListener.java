/*
 * Closes GifProgressActivity when its dialog is dismissed, including the dismissal
 * GifProgressReceiver makes once progress reaches the maximum.
 */
package com.fenrano.animatorlite;

import android.content.DialogInterface;

class GifProgressDismissListener implements DialogInterface.OnDismissListener {
	final GifProgressActivity activity;

	GifProgressDismissListener(final GifProgressActivity gifProgressActivity) {
		this.activity = gifProgressActivity;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		// Finishes the activity that owns the dialog.
		activity.finish();
	}
}
