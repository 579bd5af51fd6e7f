/*
 * Keeps the support action bar title in step with the fragment shown in R.id.fragment_container
 * whenever the back stack changes. The title fragment and the tablet title fragment both show the
 * app name, and the plugin list and settings fragments get their own titles.
 */
package com.fenrano.animatorlite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;

import com.fenrano.animatorlite.fragments.PluginListFragment;
import com.fenrano.animatorlite.fragments.SettingsFragment;
import com.fenrano.animatorlite.fragments.TitleFragment;
import com.fenrano.animatorlite.fragments.TabletTitleFragment;

class BackStackTitleListener implements OnBackStackChangedListener {
	final BaseActivity activity;

	BackStackTitleListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		// Reads the fragment now in the container after the change, so the title follows whatever
		// the pop or push left visible.
		Fragment currentFragment = activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_container);
		// An empty container leaves the title untouched.
		if (currentFragment != null) {
			// Compares the fragment's class name against each known fragment class in turn. A
			// fragment that matches none of the four leaves the title as it was.
			if (currentFragment.getClass().getName() == TitleFragment.class
					.getName()) {
				activity.getSupportActionBar().setTitle(R.string.app_name);
			} else if (currentFragment.getClass().getName() == TabletTitleFragment.class
					.getName()) {
				activity.getSupportActionBar().setTitle(R.string.app_name);
			} else if (currentFragment.getClass().getName() == PluginListFragment.class
					.getName()) {
				activity.getSupportActionBar().setTitle(R.string.plugins_title);
			} else if (currentFragment.getClass().getName() == SettingsFragment.class
					.getName()) {
				activity.getSupportActionBar().setTitle(R.string.pref_title);
			}
		}
	}
}
