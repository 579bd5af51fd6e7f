/*
 * Robolectric tests of the animation editor. setUp points the directory preference at a temporary
 * folder and builds the home screen; newAnimationWithFigure names an animation through
 * TitleFragment, opens MainActivity with the intent that starts, and adds one figure through the
 * select dialog. Tests then act through views, drawer entries and tagged dialog fragments, and
 * assert on AnimationEditorFragment's fields and on files written to the folder. open and recreate
 * must run before `editor` and `frag` are used, since each rebuild yields new instances.
 */
package com.fenrano.animatorlite.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.edmodo.cropper.CropActivity;
import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Background;
import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.animation.PlayView;
import com.fenrano.animator.body.Point;
import com.fenrano.animator.body.Stickfigure;
import com.fenrano.animator.dialog.ExitDialog;
import com.fenrano.animator.figures.FigurePacks;
import com.fenrano.animator.figures.IntPair;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animatorlite.BaseActivity;
import com.fenrano.animatorlite.FrameEditActivity;
import com.fenrano.animatorlite.MainActivity;
import com.fenrano.animatorlite.PropertiesActivity;
import com.fenrano.animatorlite.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The editor's jobs, each driven through MainActivity as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Context app;
	File dir;
	BaseActivity home;
	/**
	 * Replaced by open and recreate; references kept from before a rebuild point at the discarded
	 * instances.
	 */
	MainActivity editor;
	AnimationEditorFragment frag;
	ActivityController<MainActivity> controller;

	@Before
	public void setUp() {
		// AsyncTasks run inline, so loading and saving finish before the next statement.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();
		dir = new File(tmp.getRoot(), "Animations");
		dir.mkdir();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(app.getString(R.string.pref_dir_key), dir.getPath() + "/")
				.putInt(app.getString(R.string.app_version_key), 9).commit();
		// One home screen per test; newAnimationWithFigure reads its fragment and the intent it
		// starts.
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Names a new animation on the home screen, opens the editor it starts and adds a figure. */
	void newAnimationWithFigure(String name) {
		EditText text = new EditText(home);
		text.setText(name);
		((TitleFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onConfirmed(text);
		open(shadowOf(home).getNextStartedActivity());
		// The cover view opens the select dialog, and confirming it puts one figure on the frame.
		click(R.id.main_cover);
		press(dialog("selectDialog"), DialogAction.POSITIVE);
	}

	void open(Intent intent) {
		// visible() attaches the activity's window so its views are laid out before touches reach
		// them.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
		editor = controller.get();
		shadowMainLooper().idle();
		frag = (AnimationEditorFragment) editor.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	void click(int id) {
		editor.findViewById(id).performClick();
		shadowMainLooper().idle();
	}

	void drawer(int title) {
		// Entries are found by their title text, not by position; when none matches nothing is
		// clicked but the looper still idles.
		ListView list = (ListView) editor.findViewById(R.id.main_drawer);
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).equals(app.getString(title)))
				list.performItemClick(null, i, i);
		shadowMainLooper().idle();
	}

	MaterialDialog dialog(String tag) {
		DialogFragment f = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
		// Null when no fragment has that tag; the figure-limit test relies on this to show no
		// dialog opened.
		return f == null ? null : (MaterialDialog) f.getDialog();
	}

	void press(MaterialDialog d, DialogAction which) {
		d.getActionButton(which).performClick();
		shadowMainLooper().idle();
	}

	void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are equal and meta state is 0.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * Reads the figure's private "point" field; the returned Point is the live object, so the drag
	 * assertions see its later moves.
	 */
	static Point point(Stickfigure figure) throws Exception {
		Field f = Stickfigure.class.getDeclaredField("point");
		f.setAccessible(true);
		return (Point) f.get(figure);
	}

	/**
	 * Java serialization turns a figure into bytes, so flip and rotate are detected by comparing
	 * byte arrays.
	 */
	static byte[] bytes(Object o) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ObjectOutputStream(out).writeObject(o);
		return out.toByteArray();
	}

	@Test
	public void figureIsAddedDraggedFlippedAndKeptAcrossFrames() throws Exception {
		newAnimationWithFigure("walk");
		assertEquals("walk", editor.getSupportActionBar().getTitle());
		assertEquals(1, frag.mainView.mFrame.size());
		Point p = point(frag.mainView.mFrame.getActive());
		float x = p.x, y = p.y;
		// A drag from the figure's point by (-40, +30) moves that point by the same offset.
		touch(frag.mainView, MotionEvent.ACTION_DOWN, x, y);
		touch(frag.mainView, MotionEvent.ACTION_MOVE, x - 40, y + 30);
		touch(frag.mainView, MotionEvent.ACTION_UP, x - 40, y + 30);
		assertEquals(x - 40, p.x, 0.01);
		assertEquals(y + 30, p.y, 0.01);
		byte[] unflipped = bytes(frag.mainView.mFrame.getActive());
		click(R.id.draw_open);
		assertEquals(1, ((ViewFlipper) editor.findViewById(R.id.draw_flipper)).getDisplayedChild());
		click(R.id.draw_flipx);
		assertFalse(Arrays.equals(unflipped, bytes(frag.mainView.mFrame.getActive())));
		click(R.id.draw_rotate);
		MaterialDialog rotate = dialog("rotateDialog");
		// An empty field and a lone "-" keep the rotate dialog open; "22.5" is accepted, closes it
		// and changes the figure.
		press(rotate, DialogAction.POSITIVE);
		assertTrue(rotate.isShowing());
		((EditText) rotate.findViewById(R.id.rotate_edit)).setText("-");
		press(rotate, DialogAction.POSITIVE);
		assertTrue(rotate.isShowing());
		byte[] unrotated = bytes(frag.mainView.mFrame.getActive());
		((EditText) rotate.findViewById(R.id.rotate_edit)).setText("22.5");
		press(rotate, DialogAction.POSITIVE);
		assertFalse(rotate.isShowing());
		assertFalse(Arrays.equals(unrotated, bytes(frag.mainView.mFrame.getActive())));

		// Moving right stores the current frame and opens a new one: one stored frame, counter
		// "2/2", left arrow shown.
		click(R.id.main_ab_right);
		assertEquals(1, frag.animation.getAnimationLength());
		assertEquals("2/2", editor.getSupportActionBar().getSubtitle());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.main_ab_left).getVisibility());
		// Moving a figure in the new frame leaves frame 1 alone; the stored point comes back
		// truncated to int, e.g. x - 40 = 123.7 returns 123.
		frag.mainView.mFrame.getActive().center(0, 0);
		click(R.id.main_ab_left);
		assertEquals(0, frag.frameIndex);
		assertEquals("1/2", editor.getSupportActionBar().getSubtitle());
		assertEquals((int) (x - 40), point(frag.mainView.mFrame.getActive()).x, 0.01);

		// The system rebuilds the editor: the selected second figure stays selected, and a new
		// frame that was not stored yet comes back as frame 2 of the same animation.
		click(R.id.draw_new);
		press(dialog("selectDialog"), DialogAction.POSITIVE);
		recreate();
		// Identifier 1 is the second figure, which was selected when the activity was rebuilt.
		assertEquals(1, frag.mainView.mFrame.getActiveIdentifer());
		click(R.id.main_ab_right);
		recreate();
		assertEquals(1, frag.frameIndex);
		// Frame 0 now holds both figures that were on screen when right was pressed.
		assertEquals(2, frag.animation.retrieveFrame(0).size());
		assertEquals("walk", editor.getSupportActionBar().getTitle());
	}

	void recreate() {
		controller.recreate();
		shadowMainLooper().idle();
		editor = controller.get();
		frag = (AnimationEditorFragment) editor.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	@Test
	public void emptyFrameIsNotStoredAndSixthFigureIsRefused() {
		newAnimationWithFigure("crowd");
		// With its only figure deleted the frame is refused with the no_stickfigures toast and
		// nothing is stored.
		frag.mainView.mFrame.deleteActive();
		click(R.id.main_ab_right);
		assertEquals(app.getString(R.string.no_stickfigures), ShadowToast.getTextOfLatestToast());
		assertEquals(0, frag.animation.getAnimationLength());
		for (int i = 0; i < 5; i++) {
			click(R.id.draw_new);
			press(dialog("selectDialog"), DialogAction.POSITIVE);
		}
		assertEquals(5, frag.mainView.mFrame.size());
		// Five figures is the limit: a sixth request opens no dialog, shows main_free_limit and
		// leaves the count at 5.
		click(R.id.draw_new);
		assertNull(dialog("selectDialog"));
		assertEquals(app.getString(R.string.main_free_limit), ShadowToast.getTextOfLatestToast());
		assertEquals(5, frag.mainView.mFrame.size());
	}

	@Test
	public void saveWritesTheAnimFile() {
		newAnimationWithFigure("run");
		drawer(R.string.main_save_btn);
		// Saving from the drawer writes run.anim into the folder; reloaded it holds one frame with
		// one figure.
		Animation saved = AnimationStorage.loadAnimation(app, new File(dir, "run.anim"));
		assertEquals(1, saved.getAnimationLength());
		assertEquals(1, saved.retrieveFrame(0).size());
	}

	@Test
	public void playStartsAndStopEndsPlayback() {
		newAnimationWithFigure("jump");
		drawer(R.string.main_play_btn);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.playView).getVisibility());
		// Playback stores the on-screen frame so the one-frame animation can play.
		assertEquals(1, frag.animation.getAnimationLength());
		editor.onBackPressed();
		shadowMainLooper().idle();
		assertEquals(View.GONE, editor.findViewById(R.id.playView).getVisibility());
		// The frame added only for playback is taken out again, and the counter agrees.
		assertEquals(0, frag.animation.getAnimationLength());
		assertEquals("1/1", editor.getSupportActionBar().getSubtitle());
		PlayView play = (PlayView) editor.findViewById(R.id.playView);
		// With these arguments the view does not start playing the now empty animation.
		play.addAnimationAndPlay(frag.animation, 0, false);
		assertFalse(play.running);
	}

	@Test
	public void exitOnUnsavedAnimationAsksAndSaveSaves() {
		newAnimationWithFigure("wave");
		editor.onBackPressed();
		shadowMainLooper().idle();
		// Leaving with unsaved work starts nothing and shows an ExitDialog under the tag
		// "rotateDialog".
		assertNull(shadowOf(editor).getNextStartedActivity());
		MaterialDialog exit = dialog("rotateDialog");
		assertTrue(editor.getSupportFragmentManager().findFragmentByTag("rotateDialog") instanceof ExitDialog);
		// The button is chosen by its save_positive text, so the test holds whichever side that
		// button is on.
		DialogAction save = exit.getActionButton(DialogAction.POSITIVE).getText().toString()
				.equals(app.getString(R.string.save_positive)) ? DialogAction.POSITIVE : DialogAction.NEGATIVE;
		press(exit, save);
		assertTrue(new File(dir, "wave.anim").exists());
		assertEquals(BaseActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backgroundColourIsSet() {
		newAnimationWithFigure("sky");
		drawer(R.string.main_bg_btn);
		MaterialDialog d = dialog("back-colour-dialog");
		ColorPicker picker = (ColorPicker) d.getCustomView().findViewById(R.id.picker);
		picker.setColor(0xFF2040C0);
		// The colour is read back from the picker rather than taken from the constant, which the
		// picker may adjust.
		int colour = picker.getColor();
		press(d, DialogAction.POSITIVE);
		assertEquals(colour, frag.animation.getBackground().getColor());
		// Both the stored animation and the editing view receive the colour.
		assertEquals(colour, frag.mainView.getFrameBackground().getColor());
	}

	@Test
	public void pickedImageBecomesBackground() throws Exception {
		File png = tmp.newFile("photo.png");
		// No activity is registered for image capture here, and the drawer entry starts the picker
		// directly.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		newAnimationWithFigure("beach");
		drawer(R.string.main_bg_image);
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Returning the PNG's file URI makes it the background, 40 pixels wide as written.
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		shadowMainLooper().idle();
		Background bg = frag.animation.getBackground();
		assertEquals(Background.IMAGE, bg.getType());
		assertEquals(40, bg.getImage().getWidth());
	}

	@Test
	public void cameraOrGalleryImageIsCroppedIntoTheBackground() throws Exception {
		File png = tmp.newFile("photo.png");
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "camera";
		camera.activityInfo.name = "Camera";
		// With an image-capture handler registered, the drawer entry first shows the background
		// image dialog.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		newAnimationWithFigure("beach");
		drawer(R.string.main_bg_image);
		MaterialDialog where = dialog("backgroundImageDialog");
		((CheckBox) where.getCustomView().findViewById(R.id.image_crop)).setChecked(true);
		press(where, DialogAction.NEGATIVE);
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		shadowMainLooper().idle();
		Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
		CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().visible().get();
		// This button finishes CropActivity with RESULT_OK; its result is handed back to the
		// editor, and the background ends up narrower than the 400-pixel source.
		cropper.findViewById(R.id.action_mode_close_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
		shadowMainLooper().idle();
		Background bg = frag.animation.getBackground();
		assertEquals(Background.IMAGE, bg.getType());
		assertTrue(bg.getImage().getWidth() < 400);
	}

	@Test
	public void drawerOpensFrameViewerSettingsAndProperties() {
		newAnimationWithFigure("hop");
		drawer(R.string.main_frame_editor);
		Intent viewer = shadowOf(editor).getNextStartedActivity();
		assertEquals(FrameEditActivity.class.getName(), viewer.getComponent().getClassName());
		FrameEditActivity frames = Robolectric.buildActivity(FrameEditActivity.class, viewer).setup().get();
		// The frame viewer opens on the only frame, counter "1/1".
		assertEquals("1/1", frames.getSupportActionBar().getSubtitle());
		drawer(R.string.titleact_settingbtn);
		assertEquals(2, shadowOf(editor).getNextStartedActivity().getIntExtra("extra_frag", 0));
		drawer(R.string.main_properties_btn);
		// Properties first asks to save through saveDialog; confirming writes hop.anim and then
		// starts PropertiesActivity.
		press(dialog("saveDialog"), DialogAction.POSITIVE);
		assertTrue(new File(dir, "hop.anim").exists());
		assertEquals(PropertiesActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void frameViewerOpensFrameTwoAndHandsItToTheEditor() {
		Animation a = new Animation();
		a.setFilename("dance");
		// Frame 1 gets one figure and frame 2 gets two, so the editor test can tell them apart by
		// size.
		for (int figures = 1; figures <= 2; figures++) {
			Frame f = new Frame();
			for (int i = 0; i < figures; i++)
				f.addStickfigure(FigurePacks.createFigure(app, new IntPair(0, 0), 5, 8, 20));
			a.addFrame(f);
		}
		AnimationStorage.saveAnimation(app, a, null, false);
		Intent start = new Intent(home, FrameEditActivity.class);
		// "uri" carries the full path and "frameno" 0 opens on the first frame.
		start.putExtra("uri", new File(dir, "dance.anim").getPath());
		start.putExtra("frameno", 0);
		FrameEditActivity viewer = Robolectric.buildActivity(FrameEditActivity.class, start).setup().get();
		shadowMainLooper().idle();
		viewer.findViewById(R.id.frame_next).performClick();
		assertEquals("2/2", viewer.getSupportActionBar().getSubtitle());
		viewer.findViewById(R.id.frame_edit).performClick();
		// The editor opens on frame index 1 with its two figures, titled with the name without
		// .anim.
		open(shadowOf(viewer).getNextStartedActivity());
		assertEquals(1, frag.frameIndex);
		assertEquals(2, frag.mainView.mFrame.size());
		assertEquals("dance", editor.getSupportActionBar().getTitle());
	}
}
