/*
 * Sends a tap on the main menu row to PropertiesActivity, which clears back to BaseActivity.
 */
package com.fenrano.animatorlite;

import android.view.View;

class PropsMenuClickListener implements View.OnClickListener {
	final PropertiesActivity activity;

	PropsMenuClickListener(final PropertiesActivity propertiesActivity) {
		activity = propertiesActivity;
	}

	@Override
	public void onClick(final View v) {
		// openHome uses FLAG_ACTIVITY_CLEAR_TOP, so screens above home are closed.
		activity.openHome();

	}

}
