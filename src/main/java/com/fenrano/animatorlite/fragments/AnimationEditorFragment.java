/*
 * Runs the editing screen of a stick-figure animation as a support Fragment: it holds the stored
 * frames in animation, the frame being edited in mainView.mFrame, and its position in frameIndex,
 * which may equal the stored length when the user is working on a new frame past the end. Before
 * the animation is saved, exported, played or handed to another activity, the same step runs: a
 * non-empty current frame past the end is appended, if the animation is empty or mainView reports
 * a change. onCreateView must bind the views before onActivityCreated loads the animation from
 * saved state or from the arguments. Menu ids and view ids all go through onMenuAction. Background
 * images come back through onActivityResult under request codes 5, 10 and 12.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Background;
import com.fenrano.animator.animation.Frame;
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
import com.fenrano.animator.utils.StringListAdapter;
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

/**
 * Fragment with stick figures and the functionality and user interaction that goes with it
 * Provides options for editing, playback and saving animations.
 */

public class AnimationEditorFragment extends Fragment implements View.OnClickListener,
        Frame.onFigureChangeListener, ActionListener {

    int lastNotificationId = 66531354;
    int frameIndex = 0; // The current index of the active frame

    // Animation objects
    Animation animation;
    private PlayView playView;// The view for playing back animation
    MainView mainView;

    private ListView figureList;// A list of the stick figures in the current frame

    private MenuItem stopItem;

    // Navigation buttons - bind to provide functionality
    private ImageButton rightButton;
    ImageButton leftButton;


    Button coverButton;
    private StringListAdapter adapter;

    ListView drawerList;
    private SharedPreferences prefs;

    private Toolbar toolbar;
    private File tempPhotoFile;
    /**
     * Chooses the background-image path: when true, images pass through tempPhotoFile and
     * CropActivity; when false, the photo thumbnail or picked image is used as it is.
     */
    boolean useTempFile = false;
    /**
     * When true, draw_new opens the figure selector without a limit; when false, addFrame keeps
     * the count under five, and onActivityCreated clears pendingSave and saveOnFrameChange.
     */
    boolean selectAllowed;
    boolean saveOnFrameChange = false;
    /**
     * Identifier of the figure that was active before playback or at the last saved state,
     * restored afterwards; -1 means none was active.
     */
    private int activeIdentifier;
    /**
     * pendingSave makes onStop and onDestroy autosave, and returnHome clears it. repeat is the
     * playback-repeat preference, read again before each playback.
     */
    private boolean pendingSave = false, repeat;
    private boolean playing = false;
    private View rootView;
    /**
     * Set when startPlayback appended the current frame only so it could be played, so that
     * stopPlayback removes it again.
     */
    private boolean addedPlaceholderFrame = false;

    /**
     * Options items with ids at or above this value select a figure, the figure's index being the
     * id minus this value.
     */
    private final int menuIdBase = 92723;
    int heldActiveIndex;
    /**
     * Playback rate read from preferences in onResume, used for playback and as the default rate
     * in the GIF and movie dialogs.
     */
    private int fps;
    @SuppressLint("HandlerLeak")
    Handler handler = new UiHandler(this);

    /**
     * toolbar and list are kept in fields, not arguments. onCreateView takes both again from the
     * activity, as an instance the system rebuilds has neither.
     */
    public static AnimationEditorFragment newInstance(Toolbar toolbar, boolean selectAllowed, ListView list) {
        AnimationEditorFragment fragment = new AnimationEditorFragment();
        fragment.toolbar = toolbar;
        fragment.selectAllowed = selectAllowed;
        fragment.drawerList = list;
        return fragment;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; it closes neither stream, so the caller
     * must. An empty input writes nothing.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Exports the animation as a GIF on a background task.
     */
    void exportAnimation(String fileName, int fps) {
        Animation old = animation;

        // Appends the frame being edited when it has figures and sits one past the last stored
        // frame, and either nothing is stored yet or it has changed. For example, with 3 stored
        // frames, frameIndex 3 and a changed frame of 2 figures, the animation grows to 4 frames.
        // old is the same object as animation, so the append is lasting, and a repeat call no
        // longer matches, because frameIndex 3 no longer equals the new length 4.
        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0)
                old.addFrame(mainView.getFrame());
            else {
                if (mainView.changed)
                    old.addFrame(mainView.getFrame());
            }
        }

        // Height is passed before width; the task gets the current on-screen size of mainView as
        // its output size.
        new GifExportTask(this, old, mainView.getHeight(), mainView.getWidth(), fps, fileName).execute();
    }

    /**
     * A method to check if a frame is valid.
     *
     * @param frameNumber the number of the frame to check
     * @return true if frame number exists in the animation
     */
    public boolean isValidFrame(int frameNumber) {
        // Only the upper bound is checked. With 3 stored frames, indexes 0 to 2 pass and 3 fails,
        // so 3 is treated as a new frame; with 0 frames, no index of zero or more passes.
        return frameNumber <= animation.getAnimationLength() - 1;
    }

    /**
     * Adds the current frame to the animation if needed and saves it.
     */
    void saveAnimation(boolean autosave) {

        Animation old = animation;

        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0)
                old.addFrame(mainView.getFrame());
            else {
                if (mainView.changed)
                    old.addFrame(mainView.getFrame());
            }
        }

        // mainView is passed along and autosave is passed through as given, unlike
        // saveAnimationOnly, which passes null and true.
        AnimationStorage.saveAnimation(getActivity(), old, mainView, autosave);
    }

    /**
     * Sends the current animation to the movie export activity.
     */
    final void exportMovie(String fileName, int fps) {
        Animation old = animation;

        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0)
                old.addFrame(mainView.getFrame());
            else {
                if (mainView.changed)
                    old.addFrame(mainView.getFrame());
            }
        }
        Intent intent = new Intent(getActivity(), ExportMovieActivity.class);

        intent.putExtra("animation", old);
        intent.putExtra("filename", fileName);
        intent.putExtra("fps", fps);
        intent.putExtra("height", mainView.getHeight());
        intent.putExtra("width", mainView.getWidth());

        startActivity(intent);
    }

    /**
     * Creates a temporary file and calls the image capture method.
     *
     * @param code the request code to start the intent with
     */
    final void takePhoto(int code) {
        // In temp-file mode the output goes to a file on external storage when it is mounted, or
        // else to the app's files directory, which the camera is reached through the app's content
        // provider URI. onActivityResult handles request code 10 by cropping this file or by
        // reading the returned thumbnail.
        if (useTempFile) {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            } else {
                tempPhotoFile = new File(getActivity().getFilesDir(), "temp_photo.jpg");
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Environment.MEDIA_MOUNTED.equals(state) ? Uri.fromFile(tempPhotoFile)
                                : InternalStorageContentProvider.CONTENT_URI);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, code);
            } catch (ActivityNotFoundException e) {
                // No camera app available; ignore
            }
        } else {
            // Without EXTRA_OUTPUT the camera returns only a thumbnail in the "data" extra, which
            // onActivityResult reads in its non-temp branch.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), code);
        }

    }

    private void bindButtons() {
        // The left and right buttons live in the activity's toolbar, so onCreateView must have
        // looked them up before this runs.
        rightButton.setOnClickListener(new NextFrameClickListener(this));

        leftButton.setOnClickListener(new PreviousFrameClickListener(this));
    }

    private boolean isPluginInstalled() {
        PackageManager packageManager = getActivity().getPackageManager();

        Intent test = new Intent("dmap.intent.action.PLUGIN");
        test.setFlags(Intent.FLAG_DEBUG_LOG_RESOLUTION);

        // The plugin counts as installed when at least one service resolves the plugin action; the
        // movie menu entry checks this to choose between MovieDialog and PluginDialog.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(test, PackageManager.GET_RESOLVED_FILTER);

        if (resolveInfos.isEmpty()) {
            return false;
        }

        return true;
    }

    private void addFrame() {
        // Keeps the frame under five figures: with 4 it opens the selector (false as first
        // argument), and with 5 or more it only shows the limit message.
        if (mainView.mFrame.size() < 5) {
            StickSelectDialog.newInstance(false, mainView)
                    .show(getFragmentManager(), "selectDialog");
        } else {
            Toast.makeText(getActivity(), R.string.main_free_limit, Toast.LENGTH_LONG).show();
        }
    }

    // Display a message if no active stick figure is selected
    private boolean hasActiveStick() {
        // Guard for every figure action in onMenuAction: it returns false and shows a short
        // message when no figure is active.
        if (mainView.mFrame.getActive() == null) {
            Toast.makeText(getActivity(), R.string.no_active_stickfigures, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * intent to open settings
     */
    private void openSettings() {
        Intent settingsIntent = new Intent(getActivity(), BaseActivity.class);
        settingsIntent.putExtra("extra_frag", 2);

        startActivity(settingsIntent);
    }

    /**
     * build a copy of the animation, and intent to edit
     */
    private void openProperties() {
        // The properties screen opens directly only if mainView reports the animation saved. If
        // not, SaveDialog is shown first with a listener bound back to this fragment.
        if (mainView.saved) {
            Animation old = animation;

            if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
                if (animation.getAnimationLength() == 0)
                    old.addFrame(mainView.getFrame());
                else {
                    if (mainView.changed)
                        old.addFrame(mainView.getFrame());
                }
            }
            Intent editorIntent = new Intent(getActivity(), PropertiesActivity.class);
            editorIntent.putExtra("open", old);
            startActivity(editorIntent);

        } else {
            SaveDialog.newInstance(new AnimationEditorPropertiesClickListener(this))
                    .show(getFragmentManager(), "saveDialog");
        }
    }

    /**
     * saves the animation
     */
    final void saveAnimationOnly() {
        Animation old = animation;

        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0)
                old.addFrame(mainView.getFrame());
            else {
                if (mainView.changed)
                    old.addFrame(mainView.getFrame());
            }
        }

        // Saves with autosave true and null in place of mainView, then leaves the editor open.
        AnimationStorage.saveAnimation(getActivity(), old, null, true);
    }


    /**
     * saves the animation and transitions to homescreen
     */
    final void saveAndExit() {

        Animation old = animation;

        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0)
                old.addFrame(mainView.getFrame());
            else {
                if (mainView.changed)
                    old.addFrame(mainView.getFrame());
            }
        }

        AnimationStorage.saveAnimation(getActivity(), old, mainView, true);
        // The save runs first, so the data is stored before returnHome clears pendingSave and
        // leaves.
        returnHome();
    }

    /**
     * build a copy of the animation, and intent to edit frames
     */
    private void openFrameEditor() {
        Animation old = animation;

        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0)
                old.addFrame(mainView.getFrame());
            else {
                if (mainView.changed)
                    old.addFrame(mainView.getFrame());
            }
        }
        Intent editorIntent = new Intent(getActivity(), FrameEditActivity.class);
        editorIntent.putExtra("open", old);
        // The frame editor gets the current position as well, which may be one past the last
        // stored frame if the current frame was not appended.
        editorIntent.putExtra("frameno", frameIndex);
        startActivity(editorIntent);
    }

    /**
     * returns to software main menu
     */
    final void returnHome() {
        // Cleared so that onStop and onDestroy, which run as this screen goes away, do not
        // autosave a second time.
        pendingSave = false;
        Intent intent = new Intent(getActivity(), BaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Starts animation by assigning it to playView then hiding the other views and displaying it
     * in its place. Also sets the actionBar to be blank.
     */
    @SuppressLint("NewApi")
    private void startPlayback() {
        // playing is set before the options menu is invalidated below, because onCreateOptionsMenu
        // builds stopItem visible only when playing is true.
        activeIdentifier = mainView.mFrame.getActiveIdentifer();
        playing = true;
        Animation old = animation;

        boolean adding = false;
        // The same append as elsewhere, but adding records whether it happened, so playback can
        // take the frame away again when it ends.
        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {
            if (animation.getAnimationLength() == 0) {
                old.addFrame(mainView.getFrame());
                adding = true;
            } else {
                if (mainView.changed) {
                    old.addFrame(mainView.getFrame());
                    adding = true;
                }
            }
        }

        // The editing panel and the drawer are hidden or disabled while playView is shown, and
        // stopPlayback restores each of them.
        rootView.findViewById(R.id.include1).setVisibility(View.GONE);
        drawerList.setEnabled(false);

        ActionBar aBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        aBar.setSubtitle(null);

        playView.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.INVISIBLE);
        rightButton.setVisibility(View.GONE);
        stopItem.setVisible(true);
        figureList.setVisibility(View.GONE);
        // Rebuilds the menu so that stopItem is recreated with playing now true; setAlpha exists
        // only from Honeycomb on, hence the version check.
        getActivity().supportInvalidateOptionsMenu();

        drawerList.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            drawerList.setAlpha(0F);
        }

        // repeat is read fresh here, so a preference change takes effect on the next playback
        // without a resume.
        repeat = prefs.getBoolean(getString(R.string.pref_repeat_key), false);

        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());
        // Plays at the fps read in onResume; the stop listener is bound to this fragment for when
        // playback ends.
        playView.addAnimationAndPlay(old, fps, repeat);
        playView.setOnStopListener(new AnimationEditorPlayStopListener(this));

        // old and animation are the same object, so the lengths are equal and the flag simply
        // follows adding.
        if (old.getAnimationLength() == animation.getAnimationLength() && adding) {
            addedPlaceholderFrame = true;
        }

    }

    /**
     * Takes the elements that will populate our ListView by polling the mainView.
     * The populated ListView is figureList.
     */
    private void setupFigureList() {
        // Builds the adapter from the figure identifiers of the current frame, with the active
        // identifier marked; onStickChange later updates this adapter in place.
        String[] stick = mainView.getFrame().getIndentifers();
        adapter = new StringListAdapter(getActivity(), stick, mainView.getFrame().getActiveIdentifer());
        figureList.setAdapter(adapter);
        figureList.setVisibility(View.VISIBLE);
        figureList.setLongClickable(false);
        figureList.setOnItemClickListener(new FigureSelectListener(this));
    }

    private android.view.animation.Animation createSlideOutAnimation() {
        // Moves the view from its own position to one full width to the left over 500 ms, speeding
        // up as it goes; the drawer flipper uses it as its out animation.
        android.view.animation.Animation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );

        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());

        return anim;

    }

    private android.view.animation.Animation createSlideInAnimation() {
        // The mirror of the slide-out animation: it starts one full width to the left and ends in
        // place, also over 500 ms with acceleration.
        android.view.animation.Animation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );

        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());

        return anim;

    }

    /**
     * When an app can take photos, ImageLocationDialog lets the user choose camera or gallery;
     * otherwise the gallery picker opens at once.
     */
    private void chooseBackground() {
        // Check if there are applications that can take care of taking a picture
        if (isIntentAvailable(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ImageLocationDialog.newInstance(new AnimationEditorToggleListener(this))
                    .show(getFragmentManager(), "backgroundImageDialog");
        } else {
            pickImage();
        }
    }

    private void cropImage() {
        // tempPhotoFile must already be set by takePhoto or pickImage. The aspect ratio is taken
        // from mainView's width and height, so the crop matches the canvas. The result comes back
        // under request code 12.
        Intent cropIntent = new Intent(getActivity(), CropActivity.class);
        cropIntent.putExtra("image-path", tempPhotoFile.getPath());
        cropIntent.putExtra("aspectX", mainView.getWidth());
        cropIntent.putExtra("aspectY", mainView.getHeight());

        startActivityForResult(cropIntent, 12);
    }

    @Override
    public void handleBack() {
        // Back first stops a running playback; otherwise unsaved work brings up ExitDialog, and
        // saved work goes straight home.
        if (playView.getVisibility() == View.VISIBLE) {
            stopPlayback();
        } else {
            if (!mainView.saved) {
                ExitDialog.newInstance(new FragmentSaveChoiceListener(this)).show(getFragmentManager(), "rotateDialog");
            } else {
                returnHome();
            }
        }
    }

    @Override
    public void onMenuAction(int id) {
        // Receives string resource ids from the menu or from activity result code 1, and view ids
        // from onClick. It compares them one by one, and an id that matches nothing does nothing.
        if (id == R.string.main_play_btn) {
            startPlayback();
        } else if (id == R.string.main_frame_editor) {
            openFrameEditor();
        } else if (id == R.string.main_save_btn) {
            saveAnimationOnly();
        } else if (id == R.string.main_exit_btn) {
            if (!mainView.saved) {
                ExitDialog.newInstance(new SaveModeListener(this)).show(getFragmentManager(), "rotateDialog");
            } else {
                returnHome();
            }
        } else if (id == R.string.main_bg_btn) {
            ColorPickerDialog.newInstance(mainView.getFrameBackground().returnColorOrWhite(),
                    new BackgroundChangeListener(this), Color.WHITE).show(getFragmentManager(),
                    "back-colour-dialog");
        } else if (id == R.string.main_convert_btn) {
            GifDialog.newInstance(new AnimationEditorGifExportListener(this), animation.getFilename(),
                    fps).show(getFragmentManager(), "gif-dialog");
        } else if (id == R.string.main_bg_image) {
            chooseBackground();
        } else if (id == R.string.titleact_settingbtn) {
            openSettings();
        } else if (id == R.string.main_properties_btn) {
            openProperties();
        } else if (id == R.string.main_movie_btn) {
            if (isPluginInstalled()) {
                MovieDialog.newInstance(new AnimationEditorMovieExportListener(this),
                        animation.getFilename(),
                        fps).show(getFragmentManager(), "movie-dialog");
            } else {
                PluginDialog.newInstance().show(getFragmentManager(), "download-plugin-dialog");
            }
        }
        else if (id == R.id.draw_open) {
            // draw_open moves the flipper to its next child with the slide animations, and
            // draw_close goes back to the previous child with no animation set here.
            ViewFlipper flipper = (ViewFlipper) rootView.findViewById(R.id.draw_flipper);
            flipper.setInAnimation(createSlideInAnimation());
            flipper.setOutAnimation(createSlideOutAnimation());
            flipper.showNext();
        } else if (id == R.id.draw_close) {
            ViewFlipper flipper = (ViewFlipper) rootView.findViewById(R.id.draw_flipper);
            flipper.showPrevious();
        } else if (id == R.id.draw_center) {
            if (hasActiveStick())
                mainView.centerStick();
        } else if (id == R.id.draw_colour) {
            if (hasActiveStick()) {
                ColorPickerDialog.newInstance(mainView.getColour(), new ColourChangeListener(this),
                        Color.BLACK)
                        .show(getFragmentManager(), "colorDialog");
            }
        } else if (id == R.id.draw_new) {
            // With selection allowed, the selector opens with true and no figure limit; without
            // it, addFrame applies the limit of five.
            if (selectAllowed) {
                StickSelectDialog.newInstance(true, mainView)
                        .show(getFragmentManager(), "selectDialog");
            } else {
                addFrame();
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
            if (hasActiveStick())
                RotateDialog.newInstance(new FragmentRotationListener(this))
                        .show(getFragmentManager(), "rotateDialog");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key is consumed only to stop playback; in any other case false is returned, so
        // normal handling goes on.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            if (playView.getVisibility() == View.VISIBLE || playing) {
                stopPlayback();
                return true;
            }
        }

        return false;
    }

    public boolean isIntentAvailable(String action) {
        final PackageManager packageManager = getActivity().getPackageManager();
        final Intent intent = new Intent(action);
        // Counts only activities that handle the action under the default category, the same way a
        // plain startActivity would resolve it.
        List<ResolveInfo> resolveInfos =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    /**
     * Ends playback and resets the interface.
     * The previous view is restored back in it's place and the actionBar is re-enabled.
     */
    @SuppressLint("NewApi")
    public void stopPlayback() {
        // Undoes startPlayback step by step; playing is cleared before the menu is invalidated, so
        // stopItem comes back hidden.
        playView.stopanim();
        playing = false;

        rootView.findViewById(R.id.include1).setVisibility(View.VISIBLE);
        drawerList.setEnabled(true);

        ActionBar aBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        playView.setVisibility(View.GONE);
        // The left button comes back only when a previous frame exists, while the right button
        // always comes back.
        if (frameIndex > 0) {
            leftButton.setVisibility(View.VISIBLE);
        }
        rightButton.setVisibility(View.VISIBLE);
        stopItem.setVisible(false);
        figureList.setVisibility(View.VISIBLE);
        getActivity().supportInvalidateOptionsMenu();

        drawerList.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            drawerList.setAlpha(1F);
        }
        // Removes the last frame, the one startPlayback appended, so the stored animation has the
        // same length it had before playback.
        if (addedPlaceholderFrame) {
            animation.removeFrame(animation.getAnimationLength() - 1);
            addedPlaceholderFrame = false;
        }
        // Set after the removal above. The +1 counts the frame being edited past the stored ones.
        // For example, frameIndex 2 with 3 stored frames shows "3/4".
        aBar.setSubtitle((frameIndex + 1) + "/" + (animation.getAnimationLength() + 1));

        // Puts the figure that was active before playback back as the active one.
        if (activeIdentifier != -1) {
            mainView.mFrame.setActive(activeIdentifier);
        }
    }


    /**
     * sends an intent to pick an image for the background
     */
    public void pickImage() {

        // In temp-file mode tempPhotoFile is set here, because onActivityResult case 5 copies the
        // picked image into it before cropping.
        if (useTempFile) {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            } else {
                tempPhotoFile = new File(getActivity().getFilesDir(), "temp_photo.jpg");
            }

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");

            startActivityForResult(intent, 5);
        } else {
            // Outside temp-file mode, only openable content is requested, since onActivityResult
            // opens the returned URI as a stream.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(intent, 5);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first subtitle assumes a single frame, and the branches below replace it once an
        // animation is known.
        super.onActivityCreated(savedInstanceState);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setSubtitle((frameIndex + 1) + "/1");

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The drawer list stays disabled until an animation is loaded. For a new save ("extra_a"),
        // it stays disabled and the cover button stays visible. Tapping the cover adds the first
        // figure.
        drawerList.setEnabled(false);

        if (!selectAllowed) {
            pendingSave = false;
            saveOnFrameChange = false;
        }

        Bundle extras = getArguments();

        // A saved state takes precedence over the arguments, so an instance rebuilt by the system
        // resumes where it was, not where it was first opened.
        if (savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle("figure_animatormain-view");
            animation = (Animation) state.getSerializable("figure_animatoranim-key");
            frameIndex = state.getInt("figure_animatorframe-key", 0);
            activeIdentifier = state.getInt("figure_animatorselected-key");

            ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());

            ActionBar aBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
            // Unlike the "extra_a" branch, this subtitle divides by the stored length without
            // adding one; for example, frameIndex 1 of 3 stored frames shows "2/3".
            aBar.setSubtitle((frameIndex + 1) + "/" + animation.getAnimationLength());

            mainView.setFrameBackground(animation.getBackground());

            // A new frame that was empty or unchanged was not stored, so frameIndex may be one past
            // the last stored frame; editing then goes on in a fresh Frame, as when opening there.
            Frame frame = isValidFrame(frameIndex) ? animation.retrieveFrame(frameIndex) : new Frame();

            // The previous stored frame is passed along with the current one only when more than
            // one frame is stored and frameIndex is not 0.
            if (animation.getAnimationLength() > 1 && frameIndex - 1 != -1) {
                mainView.backFrame(frame, animation.retrieveFrame(frameIndex - 1));
            } else {
                mainView.mFrame = frame;
            }

            // -1 means no figure was active when the state was saved; a fresh Frame has none.
            if (activeIdentifier != -1 && activeIdentifier < mainView.mFrame.size()) {
                mainView.mFrame.setActive(activeIdentifier);
            } else if (mainView.mFrame.size() > 0) {
                mainView.mFrame.setActive(0);
            }

            mainView.invalidate();

            coverButton.setVisibility(View.GONE);
            drawerList.setEnabled(true);

            // Show the left button unless we are on the first frame.
            if (frameIndex != 0) {
                leftButton.setVisibility(View.VISIBLE);
            }

        }
        // If we have not passed in a saved state, get the extras.
        else if (extras != null) {

            // A new animation gets only its filename from the arguments; mainView keeps its own
            // frame, and the cover button stays visible.
            if (extras.containsKey("extra_a")) // New save
            {
                animation = new Animation();
                animation.setFilename(extras.getString("extra_a"));

                ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());

                ActionBar aBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
                aBar.setSubtitle((frameIndex + 1) + "/" + (animation.getAnimationLength() + 1));
            } else // If animation is being opened regardless of its state.
            {
                // An opened animation comes with a start position; the animation itself is read
                // from the same arguments.
                frameIndex = extras.getInt("position-key");

                animation = (Animation) extras.getSerializable("animation-key");

                ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(animation.getFilename());
                // Start a new frame if the position is past the end of the animation
                if (isValidFrame(frameIndex)) {
                    mainView.mFrame = animation.retrieveFrame(frameIndex);
                } else {
                    mainView.mFrame = new Frame();
                }

                ActionBar aBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
                aBar.setSubtitle((frameIndex + 1) + "/" + animation.getAnimationLength());

                mainView.setFrameBackground(animation.getBackground());
                mainView.invalidate();

                coverButton.setVisibility(View.GONE);
                drawerList.setEnabled(true);

                // Show the left button unless we are on the first frame.
                if (frameIndex != 0) {
                    leftButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // Runs in every case, after mainView.mFrame has been chosen, so the list shows that
        // frame's figures.
        setupFigureList();
        coverButton.setOnClickListener(new SelectDialogClickListener(this));

        // Unless the state was restored, with its own selection above, the first figure becomes
        // active whenever the frame has any.
        if (savedInstanceState == null && mainView.mFrame.size() >= 1) {
            mainView.mFrame.setActive(0);
            mainView.invalidate();
        }

        // Registers here, after the frame is final, because the branches above may have replaced
        // mainView.mFrame.
        mainView.mFrame.setOnFigureChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera, picker or crop leaves
        // the background as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 returns a menu id in the "id" extra, which runs as if chosen here;
                    // a missing extra gives 0, which matches no action.
                    onMenuAction(data.getIntExtra("id", 0));
                    repeat = prefs.getBoolean(getString(R.string.pref_repeat_key), false);
                    break;
                case 10:
                    // Camera result: the temp-file mode crops the saved file, and otherwise the
                    // thumbnail in the "data" extra becomes the background.
                    if (useTempFile) {
                        cropImage();
                    } else {
                        final Bundle extras = data.getExtras();

                        // Get the photo
                        Bitmap thumbnail = (Bitmap) extras.get("data");

                        animation.setBackground(new Background(thumbnail));
                        mainView.setFrameBackground(animation.getBackground());
                    }
                    break;
                case 12:
                    // The returned path is only checked for null; the bitmap itself is decoded
                    // from tempPhotoFile.
                    if (data.getStringExtra("image-path") != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(tempPhotoFile.getPath());
                        animation.setBackground(new Background(bitmap));
                        mainView.setFrameBackground(animation.getBackground());
                    }
                    break;
                case 5:
                    // Gallery result: the temp-file mode copies the chosen image into
                    // tempPhotoFile and then crops it. On an IOException, nothing changes and no
                    // crop starts.
                    if (useTempFile) {
                        try {
                            InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                            FileOutputStream out = new FileOutputStream(tempPhotoFile);
                            copyStream(in, out);
                            out.close();
                            in.close();
                            cropImage();
                        } catch (IOException e) {

                        }
                    } else {
                        // Outside temp-file mode the stream is decoded directly into a Bitmap and
                        // used as the background with no crop.
                        try {
                            InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();

                            animation.setBackground(new Background(bitmap));
                            mainView.setFrameBackground(animation.getBackground());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        onMenuAction(view.getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and stopItem is never created.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The item is made again on each menu rebuild, and its visibility follows playing at that
        // moment; onOptionsItemSelected looks for R.id.alpha.
        stopItem = menu.add(0, R.id.alpha, 0, R.string.main_stop_btn)
                .setVisible(playing).setIcon(R.drawable.ic_action_stop);
        MenuItemCompat.setShowAsAction(stopItem,
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Only the views inside the fragment layout come from rootView. The toolbar and drawer
        // list come from the activity again, because a rebuilt instance does not have the fields
        // newInstance set.
        rootView = inflater.inflate(R.layout.fragment_main, parent, false);

        mainView = (MainView) rootView.findViewById(R.id.mainView);
        playView = (PlayView) rootView.findViewById(R.id.playView);
        figureList = (ListView) rootView.findViewById(R.id.tab_listview);
        toolbar = (Toolbar) getActivity().findViewById(R.id.main_toolbar);
        drawerList = (ListView) getActivity().findViewById(R.id.main_drawer);
        leftButton = (ImageButton) toolbar.findViewById(R.id.main_ab_left);
        rightButton = (ImageButton) toolbar.findViewById(R.id.main_ab_right);
        rootView.findViewById(R.id.draw_center).setOnClickListener(this);
        rootView.findViewById(R.id.draw_colour).setOnClickListener(this);
        rootView.findViewById(R.id.draw_new).setOnClickListener(this);
        rootView.findViewById(R.id.draw_delete).setOnClickListener(this);
        rootView.findViewById(R.id.draw_flipx).setOnClickListener(this);
        rootView.findViewById(R.id.draw_flipy).setOnClickListener(this);
        rootView.findViewById(R.id.draw_rotate).setOnClickListener(this);
        rootView.findViewById(R.id.draw_open).setOnClickListener(this);
        rootView.findViewById(R.id.draw_close).setOnClickListener(this);
        rootView.findViewById(R.id.include1).setAnimation(createSlideInAnimation());

        coverButton = (Button) rootView.findViewById(R.id.main_cover);
        // Alpha 80 out of 255 leaves the cover button mostly see-through over the canvas.
        coverButton.getBackground().setAlpha(80);

        bindButtons();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Autosaves only while pendingSave is set; returnHome clears it first.
        if (pendingSave)
            saveAnimation(true);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // During playback any item, not only stop, stops playback and is consumed.
        if (playing) {
            stopPlayback();
            return true;
        } else {
            if (item.getItemId() == R.id.alpha) {
                stopPlayback();

            } else if (item.getItemId() >= menuIdBase) {
                // For example, an item whose id is menuIdBase + 2 makes figure index 2 active.
                int index = item.getItemId() - menuIdBase;
                mainView.mFrame.setActive(index);
                mainView.invalidate();
            }

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are stored as strings and parsed here, with defaults of 5, 8 and 15; they
        // are read on each resume, so changes made in settings apply on return.
        mainView.PSize = Integer.parseInt(prefs.getString(getString(R.string.pref_size_key), "5"));
        mainView.SSize = Integer.parseInt(prefs.getString(getString(R.string.pref_stroke_key), "8"));
        mainView.PrevColor = prefs.getInt(getString(R.string.pref_color_key), Color.LTGRAY);
        mainView.onionSkin = prefs.getBoolean(getString(R.string.pref_onion_key), true);

        repeat = prefs.getBoolean(getString(R.string.pref_repeat_key), false);

        fps = Integer.parseInt(prefs.getString(getString(R.string.pref_playback_key), "15"));

        mainView.refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The pending frame is appended before the state is saved, so after a rebuild frameIndex
        // finds it: with 3 frames and frameIndex 3, the saved animation holds 4, and frame 3 is
        // valid.
        Animation old = animation;
        if (mainView.getFrame().size() > 0 && frameIndex == old.getAnimationLength()) {

            if (animation.getAnimationLength() == 0) {
                old.addFrame(mainView.getFrame());
            } else {
                if (mainView.changed) {
                    old.addFrame(mainView.getFrame());
                }
            }
        }

        // These key names must match the ones read back in onActivityCreated.
        Bundle state = new Bundle();
        // The active figure's identifier is stored so onActivityCreated can select it again;
        // there, -1 or an identifier past the frame's size falls back to figure 0.
        state.putSerializable("figure_animatoranim-key", old);
        state.putInt("figure_animatorframe-key", frameIndex);
        state.putInt("figure_animatorselected-key", mainView.mFrame.getActiveIdentifer());
        outState.putBundle("figure_animatormain-view", state);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStickChange(String[] indentifers, int selected) {
        // The figure list is updated in place. The click listener is switched to
        // FigureItemClickListener from the one set in setupFigureList.
        adapter.setItems(indentifers);
        adapter.setSelectedIndex(selected);
        adapter.notifyDataSetChanged();
        figureList.setOnItemClickListener(new FigureItemClickListener(this));
    }

    @Override
    public void onStop() {
        // The same autosave check as in onDestroy, so leaving the screen saves before the fragment
        // may be destroyed.
        if (pendingSave)
            saveAnimation(true);
        super.onStop();
    }
}
