/*
 * Shows one animation's file properties: name, size, path, frame count and background preview. The
 * animation comes from the "open" extra, or when that is missing or has no frames, PropsLoadTask
 * loads it from the "uri" extra and then calls showProperties. Three rows link to the main editor,
 * the frame viewer and the home screen, and each passes the current animation or clears back to
 * home. The animation is saved with the instance state.
 */
package com.fenrano.animatorlite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.BackgroundView;
import com.fenrano.animator.utils.AnimationStorage;

import java.io.File;

public class PropertiesActivity extends ActionBarActivity {

	/**
	 * Fills a row layout's standard title and summary text views with a string summary. The row is
	 * returned so a listener can be attached.
	 */
	public View setRowText(final int resid, final int title,
			final String summary) {
		final View view = findViewById(resid);
		((TextView) view.findViewById(android.R.id.title)).setText(title);
		((TextView) view.findViewById(android.R.id.summary)).setText(summary);
		return view;
	}

	/**
	 * Same as setRowText, but the summary is a string resource.
	 */
	public View setRowResource(final int resid, final int title,
			final int summary) {
		final View view = findViewById(resid);
		((TextView) view.findViewById(android.R.id.title)).setText(title);
		((TextView) view.findViewById(android.R.id.summary)).setText(summary);
		return view;
	}

	private View editorView;
	private View viewerView;
	private View menuView;

	private File animFile;

	/**
	 * Shared with PropsLoadTask, which fills it from disk. The open methods and showProperties
	 * read it.
	 */
	Animation animation;

	/**
	 * Path from the "uri" extra, used only when no complete animation was passed.
	 */
	private String uri;

	/**
	 * Uses the largest unit the size strictly exceeds: 1073741824 = 1024³, 1048576 = 1024², then
	 * 1024. The size is cast before dividing, so 3000 gives "2.9296875" with the kilobyte label.
	 * Exactly 1024 stays in bytes.
	 */
	private String formatSize(final long size, final Context context) {
		if (size > (1073741824)) {
			return ((double) size / (1073741824)) + " "
					+ context.getString(R.string.gigabytes);
		} else if (size > (1048576)) {
			return ((double) size / (1048576)) + " "
					+ context.getString(R.string.megabytes);
		} else if (size > (1024)) {
			return ((double) size / (1024)) + " " + context.getString(R.string.kilobytes);
		} else {
			return size + " " + context.getString(R.string.bytes);
		}
	}

	/**
	 * Opens the frame editor on the current animation, starting at frame 0.
	 */
	final void openFrameEditor() {
		final Intent frameedit = new Intent(this, FrameEditActivity.class);
		frameedit.putExtra("open", animation);
		frameedit.putExtra("frameno", 0);
		startActivity(frameedit);
	}

	/**
	 * Returns to BaseActivity. FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
	 * instance in this task instead of stacking a new copy.
	 */
	final void openHome() {
		final Intent home = new Intent(this, BaseActivity.class);
		home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home);
	}

	/**
	 * Opens the main editor on the current animation at position 0, under its own "animation-key"
	 * and "position-key" extras.
	 */
	final void openMainEditor() {
		final Intent editor = new Intent(this, MainActivity.class);
		editor.putExtra("animation-key", animation);
		editor.putExtra("position-key", 0);
		startActivity(editor);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prop);
		getWindow().addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Reads the system auto-rotate setting; a missing value counts as off.
		final boolean autoRotate = Settings.System.getInt(
				getContentResolver(),
				android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1;

		// With auto-rotate off, the screen is locked to portrait.
		if (autoRotate == false) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		Bundle extras;
		extras = getIntent().getExtras();
		// Extras decide the source. A complete serialized animation is shown at once, and
		// otherwise the file is loaded from the uri.
		if (extras != null) {
			animation = (Animation) extras.getSerializable("open");
			// An animation without frames is treated like a missing one and is reloaded from the
			// uri.
			if (animation == null || animation.getFrames() == null) {
				uri = extras.getString("uri");
				// Neither a usable animation nor a uri: the activity closes and skips the row
				// setup below.
				if (uri == null) {
					finish();
					return;
				}
				(new PropsLoadTask(this, uri)).execute();
			} else {
				showProperties();
			}
		} else if (savedInstanceState != null) {
			// Without extras, the animation is read back from the bundle written by
			// onSaveInstanceState.
			animation = (Animation) savedInstanceState
					.getBundle("figure_animatorframe-edit-view")
					.getSerializable("figure_animatoranim-key");
		} else {
			finish();
		}

		// The three rows are set up on every path that reaches here, including while PropsLoadTask
		// is still loading.
		editorView = setRowResource(R.id.prop_editor,
				R.string.prop_main_editor, R.string.prop_maine_desc);
		viewerView = setRowResource(R.id.prop_viewer,
				R.string.prop_frame_viewer, R.string.prop_framev_desc);
		menuView = setRowResource(R.id.prop_menu, R.string.prop_main_menu,
				R.string.prop_mainm_desc);

		editorView.setOnClickListener(new PropsEditorClickListener(this));
		viewerView.setOnClickListener(new PropsViewerClickListener(this));
		menuView.setOnClickListener(new PropsMenuClickListener(this));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

	}

	/**
	 * Up closes this screen; other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return (true);
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Needs a non-null animation. It is called directly when one was passed, or by PropsLoadTask
	 * after a successful load.
	 */
	final void showProperties() {
		// The file comes from AnimationStorage, so size, name and path describe that file rather
		// than the uri.
		animFile = AnimationStorage.getAnimationFile(this, animation);
		getSupportActionBar().setTitle(animation.getFilename());
		getSupportActionBar().setSubtitle(R.string.prop_label);
		// File.length() is 0 for a file that does not exist, which formats as "0" bytes.
		final String size = formatSize(animFile.length(), this);
		setRowText(R.id.prop_filename, R.string.prop_file_desc,
				animFile.getName());
		setRowText(R.id.prop_size, R.string.prop_size_desc, size);
		setRowText(R.id.prop_location, R.string.prop_location_desc,
				animFile.getPath());
		// The frame count is shown as a decimal string, e.g. 12 frames gives "12".
		setRowText(R.id.prop_frames, R.string.prop_frames_name, ""
				+ animation.getAnimationLength());

		// Hands the animation's background to the preview view and redraws it.
		BackgroundView backgroundView = (BackgroundView) findViewById(R.id.prop_background);
		backgroundView.setVsBackground(animation.getBackground());
		backgroundView.invalidate();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle figureBundle = new Bundle();

		// Stored under the same nested bundle and key that onCreate reads without extras.
		figureBundle.putSerializable("figure_animatoranim-key", animation);
		outState.putBundle("figure_animatorframe-edit-view", figureBundle);
	}

}
