package com.fenrano.animatorlite;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tablet side-list clicks, routed through the activity's navigation handler.
 */
class PlayItemClickListener implements AdapterView.OnItemClickListener {
	final PlayActivity activity;

	PlayItemClickListener(final PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Clicking the current item does nothing. The position is stored before
		// onNavigationItemSelected reloads it.
		if (activity.position != position) {
			activity.position = position;
			activity.onNavigationItemSelected(position, 0);
		}

	}

}
