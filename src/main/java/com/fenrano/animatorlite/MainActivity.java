package com.fenrano.animatorlite;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrano.animatorlite.fragments.AnimationEditorFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.drawer.menu.items.DrawerEntry;
import navigation.drawer.menu.items.DrawerItem;

/**
 * The animation editor: a toolbar with the frame buttons, a drawer of editor actions and the
 * editor fragment, which gets the intent's extras as its arguments.
 */
public class MainActivity extends ActionBarActivity {

	/** Hands a drawer entry's id (the string id of its title) on to the editor. */
	interface NavigationHandler {
		void onItemSelected(int id);
	}

	/** The drawer's entries, in order; their ids are the actions the fragment compares. */
	private static final int[] ENTRIES = { R.string.main_play_btn, R.string.main_frame_editor,
			R.string.main_save_btn, R.string.main_bg_btn, R.string.main_bg_image,
			R.string.main_convert_btn, R.string.main_movie_btn, R.string.main_properties_btn,
			R.string.titleact_settingbtn, R.string.main_exit_btn };

	DrawerLayout drawerLayout;
	View drawerView;
	final List<DrawerItem> drawerItems = new ArrayList<>();
	ActionListener actionListener;

	final NavigationHandler navigationHandler = new NavigationHandler() {
		@Override
		public void onItemSelected(int id) {
			actionListener.onMenuAction(id);
		}
	};

	boolean isDrawerLocked() {
		return drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_LOCKED_OPEN;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
		setSupportActionBar(toolbar);
		drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
		ListView list = (ListView) findViewById(R.id.main_drawer);
		drawerView = list;

		List<String> titles = new ArrayList<>();
		for (int id : ENTRIES) {
			drawerItems.add(new DrawerEntry(id));
			titles.add(getString(id));
		}
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new MainItemClickListener(this));

		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.addDrawerListener(toggle);
		toggle.syncState();

		// The drawer is as wide as the screen less a toolbar's height, at most 320dp. Tablets keep
		// it open beside the editor.
		float density = getResources().getDisplayMetrics().density;
		int width = (int) Math.min(getResources().getDisplayMetrics().widthPixels - 56 * density, 320 * density);
		if (getResources().getBoolean(R.bool.isTablet)) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawerView);
			drawerLayout.setScrimColor(Color.TRANSPARENT);
			((ViewGroup.MarginLayoutParams) findViewById(R.id.main_frame).getLayoutParams()).leftMargin = width;
		}
		drawerView.post(new MainLayoutWidthRunnable(this, width));

		// After recreation the system has already restored the editor with its saved state.
		AnimationEditorFragment fragment = (AnimationEditorFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
		if (fragment == null) {
			fragment = AnimationEditorFragment.newInstance(toolbar, false, list);
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
		}
		actionListener = fragment;
	}

	@Override
	public void onBackPressed() {
		actionListener.handleBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return actionListener.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
