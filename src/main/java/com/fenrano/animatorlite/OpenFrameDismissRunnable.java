/*
 * Dismisses the progress dialog that OpenFrameEditTask showed in onPreExecute.
 */
package com.fenrano.animatorlite;

class OpenFrameDismissRunnable implements Runnable {

	final OpenFrameEditTask task;

	OpenFrameDismissRunnable(final OpenFrameEditTask openFrameEditTask) {
		task = openFrameEditTask;
	}

	@Override
	public void run() {
		task.progressDialog.dismiss();
	}

}
