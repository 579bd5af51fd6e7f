/*
 * Runs the stick-figure animation editor: it binds the drawing view, the playback view and the
 * toolbar arrows, turns button and menu ids into editing actions, and opens the dialogs and
 * activities for saving, export, properties, frame editing and background images. onCreateView
 * must run before onActivityCreated, which loads the animation from the saved-state bundle, from
 * the arguments, or creates a new one. Many actions first apply the same append rule: the frame
 * being edited is added to the animation only when frameIndex sits one slot past the stored
 * frames. playAnimation and stopPlayback swap the editor views for the playback view and back,
 * dropping any frame appended just for playing. Camera, gallery and crop results return through
 * onActivityResult under request codes 5, 10 and 12.
 */
package com.fenrano.animatorlite.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Background;
import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.animation.Frame.onFigureChangeListener;
import com.fenrano.animator.animation.MainView;
import com.fenrano.animator.animation.PlayView;
import com.fenrano.animator.dialog.ColorPickerDialog;
import com.fenrano.animator.dialog.ExitDialog;
import com.fenrano.animator.dialog.GifDialog;
import com.fenrano.animator.dialog.ImageLocationDialog;
import com.fenrano.animator.dialog.MovieDialog;
import com.fenrano.animator.dialog.PluginDialog;
import com.fenrano.animator.dialog.RotateDialog;
import com.fenrano.animator.dialog.SaveDialog;
import com.fenrano.animator.dialog.StickSelectDialog;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animatorlite.ActionListener;
import com.fenrano.animatorlite.BaseActivity;
import com.fenrano.animatorlite.ExportMovieActivity;
import com.fenrano.animatorlite.FrameEditActivity;
import com.fenrano.animatorlite.InternalStorageContentProvider;
import com.fenrano.animatorlite.PropertiesActivity;
import com.fenrano.animatorlite.R;
import com.edmodo.cropper.CropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EditorFragment extends Fragment implements OnClickListener,
		onFigureChangeListener, ActionListener {
	static int ID_SEED = 66531354;

	@SuppressLint("HandlerLeak")
	Handler handler = new PlaybackHandler(this);
	/**
	 * Index of the frame being edited; a value equal to the animation length means a new frame
	 * that is not yet stored.
	 */
	int frameIndex = 0;
	boolean saveOnFrameChange = false;
	/**
	 * onStop and onDestroy call saveAnimation(true) while this is set; returnToHome and
	 * onActivityCreated clear it.
	 */
	private boolean saveOnExit = false;
	/**
	 * Set by playAnimation and cleared by stopPlayback; while set, menu selections and the menu
	 * key stop playback instead of acting.
	 */
	private boolean playing = false;
	/**
	 * Chooses how background images arrive: true writes them to tempPhotoFile and sends them
	 * through the crop activity, false decodes the returned image straight into the background.
	 */
	boolean useTempFile = false;
	/**
	 * True only while playback runs on a frame appended just for playing; stopPlayback removes the
	 * last frame and clears it.
	 */
	private boolean addedTempFrame = false;
	private View rootView;
	/**
	 * Set by captureImage and pickImageFromGallery when useTempFile is on; cropBackgroundImage and
	 * request 12 read this path, so one of those must run first.
	 */
	private File tempPhotoFile;
	/**
	 * Active figure identifier kept across playback and restore; -1 is treated as no selection.
	 */
	private int selectedStickId;
	Animation animation;
	MainView mainView;
	private PlayView playView;
	private SharedPreferences prefs;

	private SubMenu stickMenu;
	private MenuItem stopItem;
	private Toolbar toolbar;
	/**
	 * Filled from the current frame on the first menu build only; later menu builds reuse it.
	 */
	private String[] stickNames;
	/**
	 * Comes from newInstance; when false, draw_new goes through addStickFigure and its five-figure
	 * limit, and onActivityCreated clears the save flags.
	 */
	private boolean newStickAllowed;
	/**
	 * Two-pane flag from newInstance; it picks which container playback hides (include1 or
	 * draw_flipper) and whether the drawer open and close buttons are bound.
	 */
	private boolean useIncludeLayout;
	private boolean repeatEnabled;
	/**
	 * Read from preferences in onResume with "15" as the default; passed to playback and to the
	 * export dialogs.
	 */
	private int playbackFps;
	/**
	 * Stick menu ids are this base plus the figure's index, and onOptionsItemSelected subtracts it
	 * again: the third figure gets 92725 and selects index 2. The submenu header's 92722 sits
	 * below the base, so it never matches.
	 */
	private final int STICK_MENU_BASE = 92723;
	ImageButton leftButton;
	private ImageButton rightButton;
	private ActionBarDrawerToggle drawerToggle;
	int heldActiveIndex;

	public EditorFragment() {
		// Empty constructor required for fragment subclasses
	}
	
	/**
	 * These settings are held in fields rather than the arguments bundle, so only an instance
	 * built here has them. An instance the system rebuilds takes the toolbar from its activity in
	 * onCreateView.
	 */
	public static EditorFragment newInstance(Toolbar bar, boolean selectStick, boolean twoPane, ActionBarDrawerToggle btn) {
		EditorFragment me = new EditorFragment();
		me.toolbar = bar;
		me.newStickAllowed = selectStick;
		me.useIncludeLayout = twoPane;
		me.drawerToggle = btn;
		return me;
	}

	/**
	 * Copy the contents of an InputStream to an OutputStream
	 * 
	 * @param input
	 * @param output
	 * @throws IOException
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		// Writes only the count returned by each read, so a last partial chunk is not padded. It
		// stops when read returns -1 and leaves both streams open for the caller to close.
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}
	
	void exportGif(String filename, int fps) {
		// Export image as GIF
		Animation anim = animation;
		// Append rule, shared by every export and save path: a frame with figures at the new-frame
		// slot is always added to an empty animation, and to a non-empty one only when
		// mainView.changed. anim is the same object as animation, so the append is permanent. With
		// length 3 and frameIndex 3, length becomes 4; a second call then sees 3 != 4 and adds
		// nothing.
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() != 0) {
					if (mainView.changed)
						anim.addFrame(mainView.getFrame());
				} else {
					anim.addFrame(mainView.getFrame());
				}
			}
		}
		// The output size is the drawing view's size at call time.
		EditorGifExportTask gif = new EditorGifExportTask(this, anim, mainView.getHeight(), mainView.getWidth(), fps, filename);
		gif.execute();
	}
	
	void saveAnimation(boolean showDialog) {
		// Save animation to file
		Animation anim = this.animation;
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() != 0) {
					if (mainView.changed)
						anim.addFrame(mainView.getFrame());
				} else {
					anim.addFrame(mainView.getFrame());
				}
			}
		}
		// Passes the drawing view along, whereas saveToFile passes null.
		AnimationStorage.saveAnimation(getActivity(), anim, mainView, showDialog);
	}
	
	final void exportMovie(String filename, int fps) {
		// Export animation as a movie
		Animation anim = animation;
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() != 0) {
					if (mainView.changed)
						anim.addFrame(mainView.getFrame());
				} else {
					anim.addFrame(mainView.getFrame());
				}
			}
		}
		Intent exportIntent = new Intent(getActivity(), ExportMovieActivity.class);
		// Animation goes into the extra as a Serializable, the same way it is read back from
		// bundles in onActivityCreated.
		exportIntent.putExtra("animation", anim);
		exportIntent.putExtra("filename", filename); 
		exportIntent.putExtra("fps", fps);
		exportIntent.putExtra("height", mainView.getHeight());
		exportIntent.putExtra("width", mainView.getWidth());
		startActivity(exportIntent);
	}
	
	final void captureImage(int requestCode) {
		// Take a photo
		if (useTempFile) {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				tempPhotoFile = new File(
						Environment.getExternalStorageDirectory(),
						"temp_photo.jpg");
			} else {
				tempPhotoFile = new File(getActivity().getFilesDir(),
						"temp_photo.jpg");
			}

			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			try {
				Uri mImageCaptureUri = null;
				// Uses a file URI when external storage is mounted, otherwise the internal content
				// provider, matching where tempPhotoFile was placed.
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					mImageCaptureUri = Uri.fromFile(tempPhotoFile);
				} else {
					mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
				}
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						mImageCaptureUri);
				cameraIntent.putExtra("return-data", true);
				// If no activity handles the capture intent, the exception below is caught and
				// nothing starts.
				startActivityForResult(cameraIntent, requestCode);
			} catch (ActivityNotFoundException e) {
				// Do nothing for now
			}
		} else {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, requestCode);
		}
	}

	private void bindToolbarButtons() {
		// Each listener gets this fragment so it can reach the fragment's package-level fields and
		// methods.
		this.rightButton.setOnClickListener(new AddFrameClickListener(this));
		this.leftButton.setOnClickListener(new PrevFrameClickListener(this));
	}

	/**
	 * Check whether the plugin service can be resolved
	 * 
	 * @return True if the Animator Plugin is installed on the device
	 */
	private boolean isPluginInstalled() {
		final PackageManager packageManager = getActivity()
				.getPackageManager();
		Intent intent = new Intent("dmap.intent.action.PLUGIN");
		// This flag only makes the system log how the intent is resolved; it does not change which
		// services match.
		intent.setFlags(Intent.FLAG_DEBUG_LOG_RESOLUTION);
		List<ResolveInfo> list = packageManager.queryIntentServices(intent,
				PackageManager.GET_SIGNATURES);
		// True when at least one service answers the plugin action; signatures are requested but
		// not checked here.
		return !list.isEmpty();

	}
	
	private void addStickFigure() {
		// Prompt user to add a new stick figure
		if (mainView.mFrame.size() < 5) {
			DialogFragment newFragment = StickSelectDialog.newInstance(false, mainView);
			newFragment.show(getFragmentManager(), "selectDialog");
		} else {
			Toast.makeText(getActivity(), R.string.main_free_limit,
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Guard used before every per-figure action: it toasts and returns false when the frame has no
	 * active figure.
	 */
	private boolean hasActiveStick() {
		if (mainView.mFrame.getActive() == null) {
			Toast.makeText(getActivity(), R.string.no_active_stickfigures,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	private void openSettings() {
		// Open setting activity
		Intent intent = new Intent(getActivity(), BaseActivity.class);
		intent.putExtra("extra_frag", 2);
		startActivity(intent);
	}

	private void openProperties() {
		// Open properties activity if animation is saved
		if (mainView.saved) {
			Animation anim = animation;
			if (mainView.getFrame().size() > 0) {
				if (frameIndex == anim.getAnimationLength()) {
					if (animation.getAnimationLength() != 0) {
						if (mainView.changed)
							anim.addFrame(mainView.getFrame());
					} else {
						anim.addFrame(mainView.getFrame());
					}
				}
			}
			Intent propertiesIntent = new Intent(getActivity(),
					PropertiesActivity.class);
			propertiesIntent.putExtra("open", anim);
			startActivity(propertiesIntent);
		} else {
			DialogFragment dFrag = SaveDialog.newInstance(new PropertiesClickListener(this));
			dFrag.show(getFragmentManager(), "saveDialog");
		}
	}
	
	final void saveToFile() {
		Animation anim = animation;
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() != 0) {
					if (mainView.changed)
						anim.addFrame(mainView.getFrame());
				} else {
					anim.addFrame(mainView.getFrame());
				}
			}
		}
		// Passes null for the view and always asks for the dialog.
		AnimationStorage.saveAnimation(getActivity(), anim, null, true);
	}
	
	final void saveAndExit() {
		// Saving comes first because returnToHome clears saveOnExit, so onStop will not save a
		// second time.
		saveAnimation(true);
		returnToHome();
	}

	private void openFrameEditor() {
		// Open frame editor activity
		Animation anim = animation;
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() != 0) {
					if (mainView.changed)
						anim.addFrame(mainView.getFrame());
				} else {
					anim.addFrame(mainView.getFrame());
				}
			}
		}
		Intent frameEditor = new Intent(getActivity(),
				FrameEditActivity.class);
		frameEditor.putExtra("open", anim);
		// The frame editor opens at the frame shown here, which may be the new-frame slot.
		frameEditor.putExtra("frameno", frameIndex); // sets current frame to be
														// the active one to be
														// edited
		startActivity(frameEditor);
	}

	final void returnToHome() {
		// Return to base activity, disables saving to file on exit
		// as the animation has been saved
		saveOnExit = false;
		Intent home = new Intent(getActivity(),
				BaseActivity.class);
		// CLEAR_TOP brings back an existing BaseActivity in the task and finishes the activities
		// above it.
		home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home);
	}

	@SuppressLint("NewApi")
	private void playAnimation() {
		// Switch to playback mode and play the animation
		selectedStickId = mainView.mFrame.getActiveIdentifer();

		playing = true;
		boolean addedFrame = false;
		Animation anim = animation;
		// Same append rule as the save paths, but addedFrame records whether a frame was added so
		// it can be removed after playback.
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() == 0) {
					anim.addFrame(mainView.getFrame());
					addedFrame = true;
				} else if (mainView.changed) {
					anim.addFrame(mainView.getFrame());
					addedFrame = true;
				}
			}
		}

		if (useIncludeLayout) {
			rootView.findViewById(R.id.include1).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.draw_flipper).setVisibility(View.GONE);
		}

		// This needs stopItem and stickMenu, so the options menu must already be built.
		mainView.setVisibility(View.GONE);
		((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(null);
		playView.setVisibility(View.VISIBLE);
		leftButton.setVisibility(View.INVISIBLE);
		rightButton.setVisibility(View.GONE);
		stopItem.setVisible(true);
		stickMenu.getItem().setVisible(false);
		drawerToggle.setDrawerIndicatorEnabled(false);
		// Read fresh so a setting changed since onResume takes effect.
		repeatEnabled = prefs.getBoolean(getString(R.string.pref_repeat_key), false);
		((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());
		playView.addAnimationAndPlay(anim, playbackFps, repeatEnabled);
		playView.setOnStopListener(new PlayStopListener(this));
		if (!(anim.getAnimationLength() != animation.getAnimationLength())) {
			// Marks the appended frame for removal in stopPlayback.
			if (addedFrame) {
				// Mark the temporary frame for removal when playback stops
				addedTempFrame = true;
			}
		}
	}

	private android.view.animation.Animation createSlideOutAnimation() {
		// Slides the view from its place to one full own width to the left over 500 ms, speeding
		// up as it goes.
		android.view.animation.Animation slideOut = new TranslateAnimation(android.view.animation.Animation.RELATIVE_TO_SELF,
				0.0f, android.view.animation.Animation.RELATIVE_TO_SELF, -1.0f,
				android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f, android.view.animation.Animation.RELATIVE_TO_SELF,
				0.0f);
		slideOut.setDuration(500);
		slideOut.setInterpolator(new AccelerateInterpolator());
		return slideOut;
	}

	private android.view.animation.Animation createSlideInAnimation() {
		// The reverse of the slide-out: the view enters from one own width to the left and ends in
		// place.
		android.view.animation.Animation slideIn = new TranslateAnimation(android.view.animation.Animation.RELATIVE_TO_SELF,
				-1.0f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
				android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f, android.view.animation.Animation.RELATIVE_TO_SELF,
				0.0f);
		slideIn.setDuration(500);
		slideIn.setInterpolator(new AccelerateInterpolator());
		return slideIn;
	}

	private void pickBackgroundImage() {
		// Offers camera or gallery only when some activity can capture images; otherwise it goes
		// straight to the gallery.
		if (isIntentAvailable(MediaStore.ACTION_IMAGE_CAPTURE)) {
			DialogFragment dialog = ImageLocationDialog.newInstance(new ToggleListener(this));
			dialog.show(getFragmentManager(), "backgroundImageDialog");
		} else {
			pickImageFromGallery();
		}
	}

	private void cropBackgroundImage() {
		// Open cropping activity
		final Intent crop = new Intent(getActivity(),
				CropActivity.class);
		crop.putExtra("image-path", tempPhotoFile.getPath());
		// The crop aspect is taken from the canvas width and height, so the crop matches the
		// drawing area's proportions.
		crop.putExtra("aspectX", mainView.getWidth());
		crop.putExtra("aspectY", mainView.getHeight());
		// Its result arrives as request 12 in onActivityResult.
		startActivityForResult(crop, 12);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleBack() {
		// Override back button behaviour
		if (playView.getVisibility() == View.VISIBLE) {
			stopPlayback();
		} else {
			if (!mainView.saved) {
				// Ask if the user wants to save before exiting
				DialogFragment newFragment = ExitDialog.newInstance(new SaveChoiceListener(this));
				newFragment.show(getFragmentManager(), "rotateDialog");
			} else {
				returnToHome();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onMenuAction(int id) {
		//Handle all button presses
		if (id == R.string.main_play_btn) {
			playAnimation();
		} else if (id == R.string.main_frame_editor) {
			openFrameEditor();
		} else if (id == R.string.main_save_btn) {
			saveToFile();
		} else if (id == R.string.main_exit_btn) {
			if (!mainView.saved) {
				// Ask if the user wants to save the animation
				DialogFragment newFragment = ExitDialog.newInstance(new ExitButtonSaveChoiceListener(this));
				newFragment.show(getFragmentManager(), "rotateDialog");
			} else {
				returnToHome();
			}
		} else if (id == R.string.main_bg_btn) {
			//Start colour picker dialog to change background colour
			DialogFragment dialog = ColorPickerDialog.newInstance(mainView
					.getFrameBackground().returnColorOrWhite(), new BackgroundListener(this),
					Color.WHITE);
			dialog.show(getFragmentManager(), "back-colour-dialog");
		} else if (id == R.string.main_convert_btn) {
			//Start export dialog
			DialogFragment dialog = GifDialog.newInstance(new GifExportListener(this), animation.getFilename(), playbackFps);
			dialog.show(getFragmentManager(), "gif-dialog");
		} else if (id == R.string.main_bg_image) {
			// Prompt user for camera or gallery
			pickBackgroundImage();
		} else if (id == R.string.titleact_settingbtn) {
			openSettings();
		} else if (id == R.string.main_properties_btn) {
			openProperties();
		} else if (id == R.string.main_movie_btn) {
			if (isPluginInstalled()) {
				DialogFragment newFragment = MovieDialog.newInstance(new MovieExportListener(this), animation.getFilename(), playbackFps);
				newFragment.show(getFragmentManager(), "movie-dialog");
			} else {
				DialogFragment newFragment = PluginDialog.newInstance();
				newFragment.show(getFragmentManager(),
						"download-plugin-dialog");
			}
		} else if (id == R.id.draw_open) {
			// Shows the next flipper page using the slide animations built above.
			ViewFlipper vf = (ViewFlipper) rootView
					.findViewById(R.id.draw_flipper);
			vf.setInAnimation(createSlideInAnimation());
			vf.setOutAnimation(createSlideOutAnimation());
			vf.showNext();
		} else if (id == R.id.draw_close) {
			ViewFlipper vf = (ViewFlipper) rootView
					.findViewById(R.id.draw_flipper);
			// Goes back using whichever in and out animations were last set on the flipper.
			vf.showPrevious();
		} else if (id == R.id.draw_center) {
			if (hasActiveStick())
				mainView.centerStick();
		} else if (id == R.id.draw_colour) {
			if (hasActiveStick()) {
				DialogFragment dialog = ColorPickerDialog.newInstance(mainView.getColour(), new ColourListener(this),
						Color.BLACK);
				dialog.show(getFragmentManager(), "colorDialog");
			}
		} else if (id == R.id.draw_new) {
			// When figure selection is allowed, the picker opens with true and skips the
			// five-figure limit of addStickFigure.
			if (newStickAllowed) {
				DialogFragment newFragment = StickSelectDialog.newInstance(true, mainView);
				newFragment.show(getFragmentManager(), "selectDialog");
			} else {
				addStickFigure();
			}
		} else if (id == R.id.draw_delete) {
			if (hasActiveStick())
				mainView.deleteStick();
		} else if (id == R.id.draw_flipx) {
			if (hasActiveStick())
				mainView.flipX();
		} else if (id == R.id.draw_flipy) {
			if (hasActiveStick())
				mainView.flipY();
		} else if (id == R.id.draw_rotate) {
			if (hasActiveStick()) {
				DialogFragment newFragment = RotateDialog.newInstance(new ActivityRotationListener(this));
				newFragment.show(getFragmentManager(), "rotateDialog");
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the menu key during playback is consumed; returning false lets the caller handle
		// the key.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (playView.getVisibility() == View.VISIBLE || playing) {
				stopPlayback();
				return true;
			}
		}
		return false;
	}

	/**
	 * Indicate whether the specific action is available.
	 * 
	 * @param action
	 *            The Intent action to check for availability.
	 * @return True if an Intent with the specified action can be sent and
	 *         responded to, false otherwise.
	 */
	public boolean isIntentAvailable(String action) {
		final PackageManager packageManager = getActivity().getPackageManager();
		final Intent intent = new Intent(action);
		// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which implicit
		// startActivity calls require.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	@SuppressLint("NewApi")
	public void stopPlayback() {
		// Undoes what playAnimation changed, in the same pairs of views and items.
		playView.stopanim();
		playing = false;
		if (useIncludeLayout) {
			rootView.findViewById(R.id.include1).setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(R.id.draw_flipper).setVisibility(View.VISIBLE);
		}
		mainView.setVisibility(View.VISIBLE);
		playView.setVisibility(View.GONE);

		// The left arrow shows only when a previous frame exists.
		if (frameIndex > 0)
			leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.VISIBLE);
		stopItem.setVisible(false); 
		stickMenu.getItem().setVisible(true);
		drawerToggle.setDrawerIndicatorEnabled(true);

		// The temporary frame was added at the end, so removing index length - 1 drops exactly
		// that frame.
		if (addedTempFrame) {
			//Get rid of the newly created temporary frame.
			animation.removeFrame(animation.getAnimationLength() - 1);
			addedTempFrame = false;
		}
		// Set after the removal above. The subtitle is 1-based and counts one slot past the stored
		// frames. For example, frameIndex 2 with 3 stored frames shows "3/4".
		((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(
		((frameIndex + 1)) + "/" + (animation.getAnimationLength() + 1));
		// Restores the figure selected before playback.
		if (selectedStickId != -1)
			mainView.mFrame.setActive(selectedStickId);
	}

	public boolean isValidFrame(int position) {
		// With 3 stored frames, positions 0 to 2 pass and 3, the new-frame slot, fails; with an
		// empty animation, 0 fails.
		if (position <= animation.getAnimationLength() - 1) {
			return true;
		}
		return false;
	}

	public void pickImageFromGallery() {
		//Open an image picker
		if (useTempFile) {
			// Keep a temporary photo file to store image
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				tempPhotoFile = new File(
						Environment.getExternalStorageDirectory(),
						"temp_photo.jpg");
			} else {
				tempPhotoFile = new File(getActivity().getFilesDir(),
						"temp_photo.jpg");
			}
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, 5);
		} else {
			Intent intent = new Intent();
			intent.setType("image/*");
			// GET_CONTENT with CATEGORY_OPENABLE asks only for content that can be opened as a
			// stream, which request 5 then decodes.
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(intent, 5);
		}
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so mainView and leftButton are already set here.
		super.onActivityCreated(savedInstanceState);
		((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(
					(frameIndex + 1) + "/1");
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// Only the path without figure selection resets the two save flags.
		if (!newStickAllowed) {
			// Reset flags
			saveOnExit = false;
			saveOnFrameChange = false;
		}
		Bundle extras = getArguments();
		if (savedInstanceState != null) {
			// Reads the bundle written by onSaveInstanceState under the same keys.
			Bundle s = savedInstanceState.getBundle("figure_animator" + "main-view");
			animation = (Animation) s.getSerializable("figure_animator" + "anim-key");
			frameIndex = s.getInt("figure_animator" + "frame-key", 0);
			selectedStickId = s.getInt("figure_animator" + "selected-key");
			((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());
			((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(
					(frameIndex + 1) + "/" + animation.getAnimationLength());
			mainView.setFrameBackground(animation.getBackground());

			// A new frame that was empty or unchanged was not stored, so frameIndex may be one past
			// the last stored frame; editing then goes on in a fresh Frame, as when opening there.
			Frame frame = isValidFrame(frameIndex) ? animation.retrieveFrame(frameIndex) : new Frame();
			// When an earlier stored frame exists, it is passed with the current frame to
			// backFrame; otherwise the frame is set directly.
			if (animation.getAnimationLength() > 1 && frameIndex-1 != -1) {
				mainView.backFrame(frame, animation.retrieveFrame(frameIndex-1));
			} else {
				mainView.mFrame = frame;
			}
			// The restored selection is applied only while it fits the frame's figure count.
			if (selectedStickId != -1 && selectedStickId < mainView.mFrame.size())
				mainView.mFrame.setActive(selectedStickId);

			if (frameIndex != 0)
				leftButton.setVisibility(View.VISIBLE);
		} else if (extras != null) {
			// "extra_a" starts a new animation under that name; otherwise an existing animation
			// opens at "position-key", which defaults to 0 when missing.
			if (extras.containsKey("extra_a")) {
				//Create a new animation with the given name
				animation = new Animation();
				animation.setFilename(extras.getString("extra_a"));
				((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(
				animation.getFilename());
				((ActionBarActivity) getActivity()).getSupportActionBar()
				.setSubtitle((frameIndex + 1) + "/" + (animation.getAnimationLength() + 1));
				// Prompt for the first stick figure
				DialogFragment newFragment = StickSelectDialog.newInstance(newStickAllowed, mainView);
				// The first figure picker can be cancelled, which leaves the new animation empty.
				newFragment.setCancelable(true);
				newFragment.show(getFragmentManager(), "selectDialog");
			} else {
				frameIndex = extras.getInt("position-key");
				animation = (Animation) extras.getSerializable("animation-key");
				((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());
				if (isValidFrame(frameIndex)) {
					mainView.mFrame = animation.retrieveFrame(frameIndex);
				} else {
					mainView.mFrame = new Frame();
				}
				((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle(
						(frameIndex + 1) + "/" + animation.getAnimationLength());
				mainView.setFrameBackground(animation.getBackground());

				if (frameIndex != 0)
					leftButton.setVisibility(View.VISIBLE);
			}
		}

		// A selection restored above is kept.
		if ((savedInstanceState == null || selectedStickId == -1) && mainView.mFrame.size() >= 1) {
			mainView.mFrame.setActive(0);
		}
		mainView.invalidate();
		// The listener is attached to whichever frame ended up in mainView above, so menu rebuilds
		// follow that frame.
		mainView.mFrame.setOnFigureChangeListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Request 1 returns a menu id that runs as if chosen here; repeat is then read
				// again from preferences.
				onMenuAction(data.getIntExtra("id", 0));
				repeatEnabled = prefs.getBoolean(getString(R.string.pref_repeat_key), false);
				break;
			case 5:
				// With a temp file the picked content is copied into tempPhotoFile, because
				// the crop activity is given a file path. An IOException stops before cropping and
				// leaves the background unchanged.
				if (useTempFile) {
					InputStream inputStream;
					try {
						inputStream = getActivity().getContentResolver()
								.openInputStream(data.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(
								tempPhotoFile);
						copyStream(inputStream, fileOutputStream);
						fileOutputStream.close();
						inputStream.close();
						cropBackgroundImage();
					} catch (IOException e) {
					}
				} else {
					InputStream stream = null;
					try {
						stream = getActivity().getContentResolver()
								.openInputStream(data.getData());
						// Decodes the picked image at full size straight into the background, with
						// no cropping.
						Bitmap bmp = BitmapFactory.decodeStream(stream);
						stream.close();
						animation.setBackground(new Background(bmp));
						mainView.setFrameBackground(animation.getBackground());
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			case 10:
				// Check if camera result is to be cropped
				if (useTempFile) {
					// Send image to crop activity
					cropBackgroundImage();
				} else {
					Bundle extras = data.getExtras();
					// Without EXTRA_OUTPUT the camera returns its bitmap in the "data" extra,
					// which becomes the background.
					Bitmap picBitmap = (Bitmap) extras.get("data");
					// Set back image directly
					animation.setBackground(new Background(picBitmap));
					mainView.setFrameBackground(animation.getBackground());
				}
				break;
			case 12:
				// Set cropped image to Background
				if (data.getStringExtra("image-path") != null) {
					Bitmap pic = BitmapFactory.decodeFile(tempPhotoFile
							.getPath());
					animation.setBackground(new Background(pic));
					mainView.setFrameBackground(animation.getBackground());
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		onMenuAction(v.getId());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The header id 92722 is one below STICK_MENU_BASE, keeping it out of the figure-selection
		// branch.
		stickMenu = menu.addSubMenu(1, 92722, 0, getString(R.string.main_stickfigures));
		MenuItem subItem = stickMenu.getItem();
		subItem.setIcon(R.drawable.ic_action_stick);
		MenuItemCompat.setShowAsAction(subItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

		if (stickNames == null)
			stickNames = mainView.getFrame().getIndentifers();

		int i = 0;
		// Each figure entry's id is its position plus the base, following the order of the names.
		for (String str : stickNames) {
			stickMenu.add(1, STICK_MENU_BASE+i, 0, str);
			i++;
		}

		// Visible only when the menu is built during playback; playAnimation and stopPlayback
		// toggle it afterwards.
		stopItem = menu.add(0, R.id.alpha, 0, R.string.main_stop_btn)
				.setVisible(playing).setIcon(R.drawable.ic_action_stop);
		MenuItemCompat.setShowAsAction(stopItem, MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main, container, false);
		mainView = ((MainView) rootView.findViewById(R.id.mainView));
		playView = ((PlayView) rootView.findViewById(R.id.playView));
		// The toolbar is looked up in the activity, replacing any value from newInstance, so a
		// rebuilt fragment also works.
		toolbar = (Toolbar) getActivity().findViewById(R.id.main_toolbar);
		leftButton = (ImageButton) toolbar.findViewById(R.id.main_ab_left);
		rightButton = (ImageButton) toolbar.findViewById(R.id.main_ab_right);
		
		// Bind buttons to click events
		rootView.findViewById(R.id.draw_center).setOnClickListener(this);
		rootView.findViewById(R.id.draw_colour).setOnClickListener(this);
		rootView.findViewById(R.id.draw_new).setOnClickListener(this);
		rootView.findViewById(R.id.draw_delete).setOnClickListener(this);
		rootView.findViewById(R.id.draw_flipx).setOnClickListener(this);
		rootView.findViewById(R.id.draw_flipy).setOnClickListener(this);
		rootView.findViewById(R.id.draw_rotate).setOnClickListener(this);
		// In two-pane layout there is no flipper to open or close, so those buttons are not bound.
		if (!useIncludeLayout) {
			rootView.findViewById(R.id.draw_open).setOnClickListener(this);
			rootView.findViewById(R.id.draw_close).setOnClickListener(this);
		}
		bindToolbarButtons();
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Save on destroy while saveOnExit is set, as in onStop.
		if (saveOnExit) {
			saveAnimation(true);
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// During playback any menu selection only stops playback and is consumed.
		if (playing) {
			stopPlayback();
			return true;
		}
		if (item.getItemId() == R.id.alpha) {
			stopPlayback();
		} else if (item.getItemId() >= STICK_MENU_BASE) {
			// Handle switch stick figure click
			mainView.mFrame.setActive(item.getItemId() - STICK_MENU_BASE);
			mainView.invalidate();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refresh main view with preferences
		mainView.PSize = Integer.parseInt(prefs.getString(getString(R.string.pref_size_key), "5"));
		mainView.SSize = Integer.parseInt(prefs.getString(getString(R.string.pref_stroke_key), "8"));
		mainView.PrevColor = prefs.getInt(getString(R.string.pref_color_key), Color.LTGRAY);
		mainView.onionSkin = prefs.getBoolean(getString(R.string.pref_onion_key), true);
		repeatEnabled = prefs.getBoolean(getString(R.string.pref_repeat_key), false);
		playbackFps = Integer.parseInt(prefs.getString(getString(R.string.pref_playback_key), "15"));
		mainView.refresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Save the state of the main view on orientation change
		Animation anim = animation;
		Bundle s = new Bundle();
		// Applying the append rule before saving means that, after a restore, frameIndex points to
		// a stored frame. With 2 frames, frameIndex 2 and changes, 3 frames are saved and
		// isValidFrame(2) then holds.
		if (mainView.getFrame().size() > 0) {
			if (frameIndex == anim.getAnimationLength()) {
				if (animation.getAnimationLength() != 0) {
					if (mainView.changed)
						anim.addFrame(mainView.getFrame());
				} else {
					anim.addFrame(mainView.getFrame());
				}
			}
		}
		s.putSerializable("figure_animator" + "anim-key", anim);
		s.putInt("figure_animator" + "frame-key", frameIndex);
		// The selection is saved as the active identifier; onActivityCreated applies it only when
		// it is below the figure count.
		s.putInt("figure_animator" + "selected-key", mainView.mFrame.getActiveIdentifer());
		outState.putBundle("figure_animator" + "main-view", s);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStickChange(String[] names, int id) {
		// Rebuild the stick figure menu with the new names
		stickMenu.clear();
		int i = 0;
		for (String str : names) {
			stickMenu.add(1, STICK_MENU_BASE+i, 0, str);
			i++;
		}
	}

	@Override
	public void onStop() {
		// Save on stop while saveOnExit is set, before the fragment stops.
		if (saveOnExit) {
			saveAnimation(true);
		}
		super.onStop();
	}

}
