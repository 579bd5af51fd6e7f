/*
 * Plays animation files from the app's animation directory, one at a time, chosen by list
 * position. Phones pick files from an action bar drop-down and tablets from a side ListView. Both
 * paths end in a PlayLoadTask for the chosen position, and that task fills anim, animFile and
 * fileName and starts PlayView. The position survives recreation through onSaveInstanceState, and
 * playback is stopped in onPause and restarted in onResume.
 */
package com.fenrano.animatorlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.OnNavigationListener;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.PlayView;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animator.utils.AnimationFileListAdapter;

import java.io.File;
import java.io.FilenameFilter;

public class PlayActivity extends ActionBarActivity implements OnNavigationListener {

	/**
	 * Fills fileNames and files with the same AnimFileFilter. Position indexes both, so a position
	 * picked in the list is also used as an index into fileNames by PlayLoadTask. If the directory
	 * is missing, both stay null.
	 */
	private void loadFileList() {
		if (directory.exists()) {
			FilenameFilter nameFilter = new AnimFileFilter(this);
			fileNames = directory.list(nameFilter);
			files = directory.listFiles(nameFilter);
		}
	}
	String[] fileNames;
	File directory;
	Animation anim;
	/**
	 * Index of the playing file in fileNames. -1 means no valid start, and onCreate then finishes.
	 */
	int position;
	File animFile;
	PlayView playView;
	/**
	 * Playback delay taken from preferences and passed to PlayView on every start.
	 */
	int delay;
	/**
	 * Remembers the play/pause menu item once the user taps it, so PlayLoadTask can reset its
	 * title and icon after loading a new file.
	 */
	MenuItem playMenuItem;
	String fileName;
	/**
	 * The drop-down's first navigation callback is skipped because onCreate already starts a
	 * PlayLoadTask for the starting position. Tablets have no drop-down, so it is cleared there.
	 */
	private boolean ignore = true;

	/**
	 * Toggles playback only when the item's title matches the running state. A running view with a
	 * "pause" title is paused and the item shows play, and a stopped view with a "play" title is
	 * started and the item shows pause. Any other pairing leaves everything as is.
	 */
	public void playAbPlay(MenuItem item) {

		if (playView.running) {

			if (item.getTitle().toString().equals(getString(R.string.pause))) {
				playMenuItem = item;
				item.setTitle(R.string.play);
				item.setIcon(R.drawable.ic_action_play_over_video);
				playView.togglePlay();
			}
		} else {
			if (item.getTitle().toString().equals(getString(R.string.play))) {
				playMenuItem = item;
				item.setTitle(R.string.pause);
				item.setIcon(R.drawable.ic_action_pause_over_video);
				playView.togglePlay();
			}
		}
	}

	/**
	 * Reads the isTablet boolean resource, which picks the list layout or the drop-down.
	 */
	public boolean isTablet() {
		return getResources().getBoolean(R.bool.isTablet);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		getWindow().addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		directory = AnimationStorage.getAnimationDir(this);

		playView = (PlayView) findViewById(R.id.play_playView);

		Bundle extras = getIntent().getExtras();
		// A saved position, e.g. after a rotation, wins over the starting one in the extras.
		if (extras != null && savedInstanceState == null) {
			// Extras without a "position" give -1, which ends the activity below.
			position = extras.getInt("position", -1);
		} else if (savedInstanceState != null) {

			// Reads the bundle and key written by onSaveInstanceState, so the names here must
			// match those.
			position = savedInstanceState.getBundle("figure_animatorplay-view")
					.getInt("figure_animatorposition-key", -1);

		} else {
			finish();
		}
		// Stops before any file listing or loading when no usable start position exists.
		if (position == -1) {
			finish();
			return;
		}

		loadFileList();
		// Tablets get a single-choice ListView whose clicks go through PlayItemClickListener.
		if (isTablet()) {
			AnimationFileListAdapter adapter = new AnimationFileListAdapter(this, files);
			listView = (ListView) findViewById(R.id.play_listView);
			listView.setAdapter(adapter);
			listView.setLongClickable(false);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			listView.setSelector(R.drawable.selectable_background_theme);
			listView.setOnItemClickListener(new PlayItemClickListener(this));
			// No drop-down exists on tablets, so no first callback will come to be skipped.
			ignore = false;

			// Tiles the striped bitmap in both directions as the list background.
			BitmapDrawable background = (BitmapDrawable) getResources()
					.getDrawable(R.drawable.bg_striped);
			background.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
			listView.setBackgroundDrawable(background);

		} else {
			// Phones get an action bar drop-down of file names. The themed context makes the
			// spinner match the action bar.
			Context context = getSupportActionBar().getThemedContext();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
					R.layout.support_simple_spinner_dropdown_item, fileNames);
			adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);
			getSupportActionBar().setListNavigationCallbacks(adapter, this);
			// Selecting the start item fires onNavigationItemSelected, and ignore swallows that
			// first call because the load at the end of onCreate already covers it.
			getSupportActionBar().setSelectedNavigationItem(position);
		}

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Clears the title so the drop-down or list alone shows the file.
		getSupportActionBar().setTitle(null);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String delayString = prefs
				.getString("dmap_stickfigure_playback_key", "15");
		// The delay is stored as a string preference and defaults to "15". A stored value that is
		// not an integer makes parseInt throw NumberFormatException.
		delay = Integer.parseInt(delayString);

		// Loads and starts the file at the start position.
		new PlayLoadTask(this, position).execute();

	}

	ListView listView;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.play, menu);
		return true;
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Consumes only the first callback; every later selection loads the chosen file.
		if (ignore) {
			ignore = false;
		} else {
			position = itemPosition;
			new PlayLoadTask(this, position).execute();
		}
		return true;
	}

	/**
	 * Up closes the activity and the play item toggles playback. Every item is reported as
	 * handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.play_ab_play:
			playAbPlay(item);
			return true;
		}

		return true;
	}

	/**
	 * Stops playback while the activity is hidden. onResume restarts it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		playView.stopanim();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the animation last loaded by PlayLoadTask with the current delay.
		playView.addAnimationAndPlay(anim, delay, true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		// Nests the position in its own bundle, which onCreate reads back after recreation.
		Bundle figureBundle = new Bundle();
		figureBundle.putInt("figure_animatorposition-key", position);
		outState.putBundle("figure_animatorplay-view", figureBundle);
		super.onSaveInstanceState(outState);

	}

	/**
	 * Holds the same filtered entries as fileNames, as File objects for the tablet list adapter.
	 */
	private File[] files;

}
