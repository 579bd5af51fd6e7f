/*
 * Routes taps in MainActivity's navigation drawer list to the activity's navigationHandler. Only
 * real entries act; header, section, divider and spacer rows are ignored.
 */
package com.fenrano.animatorlite;

import android.view.View;
import android.widget.AdapterView;

import navigation.drawer.menu.items.DrawerEntry;
import navigation.drawer.menu.items.DrawerItem;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MainItemClickListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View v,
			final int position, final long id) {
		// The tap position indexes drawerItems directly, so the adapter must show that list in the
		// same order.
		final DrawerItem drawerItem = activity.drawerItems.get(position);
		if (!(drawerItem.isHeader() || drawerItem.isSection() || drawerItem.isDivider() || drawerItem.isSpacer())) {

			// The cast holds because every non-entry kind was filtered out by the check above.
			final DrawerEntry item = (DrawerEntry) activity.drawerItems.get(position);
			// A locked drawer, such as one kept open beside the content, stays open. Otherwise it
			// closes before navigation.
			if (activity.isDrawerLocked() == false) {
				activity.drawerLayout.closeDrawer(activity.drawerView);
			}

			// Navigation is keyed by the entry's id, not its list position.
			activity.navigationHandler.onItemSelected(item.id);

		}

	}

}
