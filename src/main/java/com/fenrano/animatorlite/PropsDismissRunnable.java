/*
 * Dismisses the progress dialog that PropsLoadTask showed in onPreExecute.
 */
package com.fenrano.animatorlite;

class PropsDismissRunnable implements Runnable {

	final PropsLoadTask task;

	PropsDismissRunnable(PropsLoadTask propsLoadTask) {
		task = propsLoadTask;
	}

	@Override
	public void run() {
		task.progressDialog.dismiss();
	}

}
