/*
 * Robolectric tests that drive the home screen (BaseActivity) over a temporary folder holding two
 * saved animations and one non-animation file, then check the listing, its dialogs and the
 * activities it starts. setUp makes background tasks run inline, points the directory preference
 * at the folder and stores a version value, which the first-run test removes to get the welcome
 * dialog. home and follow start an activity through an ActivityController, keep that controller in
 * `running` so tearDown can close it, and idle the main looper so posted work finishes before
 * assertions. contextItem, dialog and press drive the long-press menu and MaterialDialog buttons.
 */
package com.fenrano.animatorlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.animation.ThumbnailView;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animatorlite.fragments.SettingsFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The home screen's jobs, each started from BaseActivity as the launcher, on files made here. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Each test gets a fresh root, so files saved or deleted by one test never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Context app;
	File dir;
	/**
	 * Set by home and follow and by the tablet player test, so it always names the latest
	 * activity; tearDown closes only this one.
	 */
	ActivityController<? extends Activity> running;

	@Before
	public void setUp() throws Exception {
		// AsyncTasks run on the calling thread, so loading the listing is finished by the time
		// setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();
		dir = new File(tmp.getRoot(), "Animations");
		// The folder is stored with a trailing "/"; the settings test expects exactly this string
		// back when a typed folder is refused.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(app.getString(R.string.pref_dir_key), dir.getPath() + "/")
				.putInt(app.getString(R.string.app_version_key), 9).commit();
		// The folder must exist before save writes into it.
		dir.mkdir();
		save("run", 1);
		save("walk", 2);
		// A file without the .anim ending that must stay out of the listing; the first test's
		// count of 2 depends on that.
		new File(dir, "notes.txt").createNewFile();
	}

	@After
	public void tearDown() {
		// Null when a test built its activities without the helpers.
		if (running != null)
			running.pause().stop().destroy();
	}

	/**
	 * Builds an animation of `frames` empty frames and saves it into the configured folder; saving
	 * an existing name again replaces the file, which the properties test uses to enlarge "walk".
	 */
	void save(String name, int frames) {
		Animation a = new Animation();
		a.setFilename(name);
		for (int i = 0; i < frames; i++)
			a.addFrame(new Frame());
		AnimationStorage.saveAnimation(app, a, null, false);
	}

	BaseActivity home(Intent intent) {
		// setup() runs create, start and resume; a null intent gives the plain launch.
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		running = c;
		shadowMainLooper().idle();
		return c.get();
	}

	<T extends Activity> T follow(Activity from, Class<T> type) {
		// Reading the next started intent also consumes it, so a later call sees only newer
		// starts.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// The old activity is only finished, not destroyed, because `running` now points at the
		// new controller and tearDown closes only that one.
		from.finish();
		ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
		running = c;
		shadowMainLooper().idle();
		return c.get();
	}

	/** Row of a file in the listing, which keeps the directory's order. */
	int row(String name) {
		// Filters to .anim so notes.txt cannot shift positions; e.g. if the folder lists
		// ["walk.anim", "notes.txt", "run.anim"], row("run.anim") is 1.
		return java.util.Arrays.asList(dir.list((d, n) -> n.endsWith(".anim"))).indexOf(name);
	}

	ListView list(BaseActivity a) {
		return (ListView) a.findViewById(android.R.id.list);
	}

	/** Long-presses a row and picks item `index` of the title_context menu. */
	void contextItem(BaseActivity a, int row, int index) {
		ListView list = list(a);
		// Robolectric shows the context menu as an AlertDialog, so the item is clicked on the
		// latest alert dialog; the tests use 0 play, 2 rename, 3 delete and 4 properties.
		list.showContextMenuForChild(list.getChildAt(row));
		shadowMainLooper().idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		shadowMainLooper().idle();
	}

	MaterialDialog dialog() {
		// Fails with a ClassCastException if the newest dialog is not a MaterialDialog.
		return (MaterialDialog) ShadowDialog.getLatestDialog();
	}

	void press(MaterialDialog d, DialogAction button) {
		d.getActionButton(button).performClick();
		shadowMainLooper().idle();
	}

	@Test
	public void listsAnimationFilesAndWelcomesFirstRun() {
		// Without the stored version the start counts as a first run and the welcome dialog opens.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.remove(app.getString(R.string.app_version_key)).commit();
		BaseActivity a = home(null);
		assertEquals(2, list(a).getAdapter().getCount());
		assertEquals(app.getString(R.string.title_newapp_title), dialog().getTitleView().getText().toString());
	}

	@Test
	public void emptyFolderShowsItsListOnceAnAnimationIsSaved() {
		// Emptying the folder hides the list; after a save, pausing and resuming makes the screen
		// read the folder again.
		new File(dir, "run.anim").delete();
		new File(dir, "walk.anim").delete();
		BaseActivity a = home(null);
		assertEquals(View.GONE, list(a).getVisibility());
		save("first", 1);
		running.pause().resume();
		assertEquals(View.VISIBLE, list(a).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.title_empty).getVisibility());
	}

	@Test
	public void picksAFolderWhenTheFoldersCannotBeMade() {
		String key = app.getString(R.string.pref_dir_key);
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(key, new File(tmp.getRoot(), "no/such").getPath()).commit();
		home(null);
		MaterialDialog picker = dialog();
		assertEquals(app.getString(R.string.dialog_dir_title), picker.getTitleView().getText().toString());
		press(picker, DialogAction.POSITIVE);
		// Accepting the picker stores the external storage path as-is, with no trailing "/".
		assertEquals(Environment.getExternalStorageDirectory().getPath(),
				PreferenceManager.getDefaultSharedPreferences(app).getString(key, null));
	}

	@Test
	public void newAnimationNeedsAFreshName() {
		BaseActivity a = home(null);
		a.findViewById(R.id.title_new).performClick();
		shadowMainLooper().idle();
		MaterialDialog d = dialog();
		EditText name = (EditText) d.findViewById(R.id.filename_edit);
		// A blank name, the name of an existing file and a name with a slash are each refused: the
		// dialog stays open and no editor is started.
		for (String refused : new String[] { " ", "walk", "a/b" }) {
			name.setText(refused);
			press(d, DialogAction.POSITIVE);
			assertTrue(d.isShowing());
			assertNull(shadowOf(a).getNextStartedActivity());
		}
		name.setText("jump");
		press(d, DialogAction.POSITIVE);
		assertFalse(d.isShowing());
		Intent editor = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
		// The editor receives the bare name under "extra_a", without the .anim ending.
		assertEquals("jump", editor.getStringExtra("extra_a"));
	}

	@Test
	public void renamesAnimation() {
		BaseActivity a = home(null);
		contextItem(a, row("walk.anim"), 2);
		MaterialDialog d = dialog();
		((EditText) d.findViewById(R.id.filename_edit)).setText("stroll");
		press(d, DialogAction.POSITIVE);
		assertTrue(new File(dir, "stroll.anim").exists());
		assertFalse(new File(dir, "walk.anim").exists());
	}

	@Test
	public void deletesAnimationAfterConfirm() {
		BaseActivity a = home(null);
		contextItem(a, row("run.anim"), 3);
		press(dialog(), DialogAction.POSITIVE);
		assertFalse(new File(dir, "run.anim").exists());
		// The adapter drops from 2 rows to 1 once the file is gone.
		assertEquals(1, list(a).getAdapter().getCount());
	}

	@Test
	public void playsChosenAnimation() {
		BaseActivity a = home(null);
		contextItem(a, row("walk.anim"), 0);
		PlayActivity p = follow(a, PlayActivity.class);
		assertEquals("walk.anim", p.fileName);
		assertEquals(2, p.anim.getAnimationLength());
		assertTrue(p.playView.running);
		// Picks "run" from the player's navigation by its row; after recreation the player still
		// shows it, so the choice outlives a rebuild.
		p.onNavigationItemSelected(row("run.anim"), 0);
		p = (PlayActivity) running.recreate().get();
		assertEquals("run.anim", p.fileName);
		// Without a "position" extra the player finishes during create.
		Intent noPosition = new Intent(app, PlayActivity.class).putExtra("uri", "walk");
		assertTrue(Robolectric.buildActivity(PlayActivity.class, noPosition).create().get().isFinishing());
	}

	@Test
	public void propertiesShowSizeAndFrames() {
		// Sixty frames make the file exceed 1 KB by a fraction, so the size shows a decimal; e.g.
		// 1536 bytes gives "1.5 " followed by the kilobytes string.
		save("walk", 60);
		long size = new File(dir, "walk.anim").length();
		// Guards that precondition, since a whole multiple would print as "N.0".
		assertTrue(size > 1024 && size % 1024 != 0);
		BaseActivity a = home(null);
		contextItem(a, row("walk.anim"), 4);
		PropertiesActivity p = follow(a, PropertiesActivity.class);
		assertEquals((size / 1024.0) + " " + app.getString(R.string.kilobytes), summary(p, R.id.prop_size));
		assertEquals("60", summary(p, R.id.prop_frames));
		assertEquals("walk.anim", summary(p, R.id.prop_filename));
		// Only a frame number and no file makes the properties screen finish during create.
		Intent noFile = new Intent(app, PropertiesActivity.class).putExtra("frameno", 0);
		assertTrue(Robolectric.buildActivity(PropertiesActivity.class, noFile).create().get().isFinishing());
	}

	String summary(Activity p, int id) {
		// Each property row holds its value in the row's android.R.id.summary child.
		return ((TextView) p.findViewById(id).findViewById(android.R.id.summary)).getText().toString();
	}

	@Test
	public void settingsCheckRangesFolderAndReset() throws Exception {
		// Extra "extra_frag" 2 opens the settings fragment; EditorTest checks that the editor's
		// settings entry sends the same value.
		Intent intent = new Intent(app, BaseActivity.class).putExtra("extra_frag", 2);
		BaseActivity a = home(intent);
		SettingsFragment s = (SettingsFragment) current(a);
		assertEquals(app.getString(R.string.pref_title), a.getSupportActionBar().getTitle());
		EditTextPreference size = (EditTextPreference) s.findPreference(app.getString(R.string.pref_size_key));
		// The size listener refuses 30 with the pref_alert_size alert and accepts 12; its return
		// value decides whether the value is kept.
		assertFalse(size.getOnPreferenceChangeListener().onPreferenceChange(size, "30"));
		assertEquals(app.getString(R.string.pref_alert_size),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(size.getOnPreferenceChangeListener().onPreferenceChange(size, "12"));
		size.setText("12");
		String key = app.getString(R.string.pref_dir_key);
		File good = new File(tmp.getRoot(), "Elsewhere");
		// The first path lies under a plain file, so it cannot become a folder and the old value
		// stays; the second is stored exactly as typed and gets a Videos subfolder.
		for (File typed : new File[] { new File(tmp.newFile("plain"), "Animations"), good }) {
			// Position 3 of the preference list opens the directory preference's dialog.
			s.getListView().performItemClick(null, 3, 3);
			((EditTextPreference) s.findPreference(key)).getEditText().setText(typed.getPath());
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowMainLooper().idle();
			assertEquals(typed == good ? good.getPath() : dir.getPath() + "/",
					PreferenceManager.getDefaultSharedPreferences(app).getString(key, null));
		}
		assertTrue(new File(good, "Videos").isDirectory());
		ListView prefs = s.getListView();
		// Position 4 resets the settings: size returns to "10" and the fragment is replaced by a
		// new SettingsFragment.
		prefs.performItemClick(null, 4, 4);
		shadowMainLooper().idle();
		assertEquals("10", PreferenceManager.getDefaultSharedPreferences(app)
				.getString(app.getString(R.string.pref_size_key), null));
		assertTrue(current(a) instanceof SettingsFragment);
		assertTrue(current(a) != s);
	}

	Fragment current(BaseActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	@Test
	public void pluginListShowsPluginServices() {
		ComponentName plugin = new ComponentName("com.example.movieplugin", "com.example.movieplugin.Export");
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(plugin);
		// Registers a service answering the plugin action, so the plugin listing finds exactly one
		// entry.
		shadowOf(app.getPackageManager()).addIntentFilterForService(plugin,
				new IntentFilter("dmap.intent.action.PLUGIN"));
		BaseActivity a = home(null);
		shadowOf(a).clickMenuItem(R.id.title_plugins);
		shadowMainLooper().idle();
		ListView plugins = list(a);
		assertEquals(1, plugins.getAdapter().getCount());
		assertEquals(app.getString(R.string.plugins_title), a.getSupportActionBar().getTitle());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletPreviewsAndActsOnChosenFile() {
		BaseActivity a = home(null);
		a.getWindow().getDecorView().getViewRootImpl().touchModeChanged(true);
		ListView files = (ListView) a.findViewById(R.id.tablet_list);
		// File rows in the tablet list sit one position below the listing order, hence the shift
		// by one.
		int walk = row("walk.anim") + 1;
		files.performItemClick(files.getChildAt(walk), walk, walk);
		shadowMainLooper().idle();
		ThumbnailView thumb = (ThumbnailView) a.findViewById(R.id.thumbnail_View);
		assertEquals(2, thumb.getSetAnimation().getAnimationLength());
		ListView actions = (ListView) a.findViewById(R.id.tablet_list2);
		// Item 3 of the action list deletes after confirmation; afterwards no row stays checked
		// and the thumbnail bar is hidden.
		actions.performItemClick(actions.getChildAt(3), 3, 3);
		shadowMainLooper().idle();
		press(dialog(), DialogAction.POSITIVE);
		assertFalse(new File(dir, "walk.anim").exists());
		assertEquals(ListView.INVALID_POSITION, files.getCheckedItemPosition());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.thumb_bar).getVisibility());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletPlayerLoadsTappedFile() {
		// On a tablet the player opens straight from a "position" extra, and its own list uses
		// unshifted rows.
		Intent intent = new Intent(app, PlayActivity.class).putExtra("position", row("run.anim"));
		ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class, intent).setup();
		running = c;
		shadowMainLooper().idle();
		PlayActivity p = c.get();
		assertEquals("run.anim", p.fileName);
		int walk = row("walk.anim");
		p.listView.performItemClick(p.listView.getChildAt(walk), walk, walk);
		shadowMainLooper().idle();
		assertEquals("walk.anim", p.fileName);
		assertNotNull(p.anim);
	}
}
