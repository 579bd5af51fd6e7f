/*
 * Sets MainActivity's drawer view to a fixed width, posted as a Runnable so the change can run
 * later on the view's thread.
 */
package com.fenrano.animatorlite;

import android.view.ViewGroup;

class MainLayoutWidthRunnable implements Runnable {
	final MainActivity activity;

	private final int width;

	MainLayoutWidthRunnable(final MainActivity mainActivity, final int width) {
		this.activity = mainActivity;
		this.width = width;
	}

	@Override
	public void run() {
		// applies the given width to the drawer view
		final ViewGroup.LayoutParams layoutParams = activity.drawerView
				.getLayoutParams();
		layoutParams.width = width;
		// Assigning the changed params back with setLayoutParams is what makes the view take the
		// new width.
		activity.drawerView.setLayoutParams(layoutParams);
	}
}
