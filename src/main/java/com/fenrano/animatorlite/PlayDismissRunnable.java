package com.fenrano.animatorlite;

/**
 * Dismisses the progress dialog of a PlayLoadTask. Posted from onPostExecute.
 */
class PlayDismissRunnable implements Runnable {
	final PlayLoadTask task;

	PlayDismissRunnable(final PlayLoadTask playLoadTask) {
		task = playLoadTask;
	}

	@Override
	public void run() {
		task.progressDialog.dismiss();
	}

}
