/*
 * Launcher activity that swaps the home, settings and plugin fragments in fragment_container.
 * Fragments and the options menu both reach onFragmentSwitch, whose FragmentCallback signature
 * lets fragments ask the activity to show another screen.
 */
package com.fenrano.animatorlite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.fenrano.animatorlite.fragments.FragmentCallback;
import com.fenrano.animatorlite.fragments.PluginListFragment;
import com.fenrano.animatorlite.fragments.SettingsFragment;
import com.fenrano.animatorlite.fragments.TitleFragment;
import com.fenrano.animatorlite.fragments.TabletTitleFragment;

/**
 * Launcher: hosts the home screen (TitleFragment, or TabletTitleFragment on tablets), the settings and
 * the plugin list in fragment_container. Started with extra "extra_frag" = 2 it opens the
 * settings over the home screen.
 */
public class BaseActivity extends ActionBarActivity implements FragmentCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// Registered before any transaction, so it also sees the back stack change that a settings
		// start-up pushes.
		getSupportFragmentManager().addOnBackStackChangedListener(new BackStackTitleListener(this));
		// Runs only on a fresh start: after recreation the fragment manager restores the fragments
		// and back stack itself, and adding them again would stack a second home screen.
		if (savedInstanceState == null) {
			Fragment home = getResources().getBoolean(R.bool.isTablet) ? new TabletTitleFragment()
					: new TitleFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, home)
					.commit();
			// Settings replace the home screen with a back stack entry, so Back returns to home
			// instead of closing the activity.
			if (getIntent().getIntExtra("extra_frag", 0) == 2)
				onFragmentSwitch(new SettingsFragment(), true);
		}
	}

	@Override
	public void onFragmentSwitch(Fragment frag, boolean addToBackStack) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, frag);
		// Without a back stack entry the replaced fragment is dropped, and Back then leaves the
		// activity.
		if (addToBackStack)
			transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.title_settings:
			onFragmentSwitch(new SettingsFragment(), true);
			return true;
		case R.id.title_plugins:
			onFragmentSwitch(new PluginListFragment(), true);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
