/*
 * Drives the editor drawer's GIF and movie exports end to end under Robolectric. editor() points
 * the animation-directory preference into a temporary folder and opens MainActivity on three
 * frames of the letter A, each placed 20 further right. drawer() taps an entry by its id, and
 * fill() types a name, sets the frame-rate bar and presses the positive button. The GIF test holds
 * back the encoding task so it can close the editor before the work runs. The movie tests either
 * register a stub plugin service or leave it absent.
 */
package com.fenrano.animatorlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.figures.LetterFigures;
import com.fenrano.plugin.stub.VideoPluginService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import navigation.drawer.menu.items.DrawerEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The editor drawer's exports, run on a three-frame animation made here. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    final Context app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> controller;

    /** Opens the editor on a three-frame animation, as the home screen does. */
    MainActivity editor() {
        File dir = new File(tmp.getRoot(), "Animations");
        // Creates the Gifs folder that the exported file is later read from.
        new File(dir, "Gifs").mkdirs();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_dir_key), dir.getPath() + "/").commit();
        Animation animation = new Animation();
        animation.setFilename("walk");
        for (int i = 0; i < 3; i++) {
            Frame frame = new Frame();
            // The A is placed at x 40, 60 and 80 in the three frames.
            frame.addStickfigure(LetterFigures.createA(40 + 20 * i, 60, 1f));
            animation.addFrame(frame);
        }
        Intent open = new Intent(app, MainActivity.class).putExtra("animation-key", animation)
                .putExtra("position-key", 0);
        controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        shadowMainLooper().idle();
        return controller.get();
    }

    /** Taps the drawer entry with this id; returns the dialog it opens. */
    MaterialDialog drawer(MainActivity editor, int id) {
        ListView list = (ListView) editor.findViewById(R.id.main_drawer);
        for (int i = 0; i < editor.drawerItems.size(); i++) {
            if (((DrawerEntry) editor.drawerItems.get(i)).id == id) {
                // The click passes the entry's position as both the position and the id.
                list.performItemClick(list, i, i);
            }
        }
        // Lets the tap's dialog show before the latest dialog is read.
        shadowMainLooper().idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    MaterialDialog fill(MaterialDialog dialog, int nameId, String name, int seekId, int position) {
        ((EditText) dialog.getCustomView().findViewById(nameId)).setText(name);
        ((SeekBar) dialog.getCustomView().findViewById(seekId)).setProgress(position);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowMainLooper().idle();
        return dialog;
    }

    @Test
    public void gifExportWritesAnAnimatedGifAndItsProgressScreenFollows() throws Exception {
        List<Runnable> work = new ArrayList<>();
        // AsyncTask work is collected into the list instead of run, so the test decides when
        // encoding happens.
        ShadowPausedAsyncTask.overrideExecutor(work::add);
        MainActivity editor = editor();
        // A blank name is rejected: the dialog stays open, a toast explains why, and no task is
        // queued.
        MaterialDialog named = fill(drawer(editor, R.string.main_convert_btn), R.id.gif_filename_text, "  ", R.id.gif_fps_seekbar, 4);
        assertTrue(named.isShowing());
        assertEquals(app.getString(R.string.dialog_filename_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(work.isEmpty());
        // The surrounding spaces are dropped, giving the file clip.gif.
        fill(named, R.id.gif_filename_text, " clip ", R.id.gif_fps_seekbar, 4);

        // Tapping the progress notification opens the progress screen.
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The progress notification's intent is used to open the progress screen.
        GifProgressActivity progress = Robolectric.buildActivity(GifProgressActivity.class,
                shadowOf(note.contentIntent).getSavedIntent()).setup().get();
        ProgressDialog dialog = progress.progressDialog;
        assertTrue(dialog.isShowing());
        // The maximum equals the three frames.
        assertEquals(3, dialog.getMax());

        // The user leaves the editor while the GIF is encoded.
        int width = editor.findViewById(R.id.mainView).getWidth();
        // The editor is gone before the queued encoding runs, and the encoding still completes and
        // updates the progress screen.
        controller.pause().stop().destroy();
        work.remove(0).run();
        shadowMainLooper().idle();
        // Progress ends at 2 with a maximum of 3, after which the dialog closes and the screen
        // finishes.
        assertEquals(2, dialog.getProgress());
        assertFalse(dialog.isShowing());
        assertTrue(progress.isFinishing());

        File gif = new File(tmp.getRoot(), "Animations/Gifs/clip.gif");
        assertEquals("GIF89a", new String(Arrays.copyOf(Files.readAllBytes(gif.toPath()), 6), "US-ASCII"));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        assertEquals(3, reader.getNumImages(true));
        // Frames keep the editor canvas width that was read before it was destroyed.
        assertEquals(width, reader.getWidth(2));
        IIOMetadataNode meta = (IIOMetadataNode) reader.getImageMetadata(2).getAsTree("javax_imageio_gif_image_1.0");
        // bar position 4 is 5 frames a second: 20 hundredths each
        assertEquals("20", ((IIOMetadataNode) meta.getElementsByTagName("GraphicControlExtension").item(0))
                .getAttribute("delayTime"));
        // Tapping the finished notification hands a viewer the GIF, with its type.
        note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The finished notification carries a view intent whose data is a content URI, with the
        // size column equal to the file length.
        Intent view = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals("image/gif", view.getType());
        android.database.Cursor lent = app.getContentResolver().query(view.getData(), null, null, null, null);
        assertTrue(lent.moveToFirst());
        assertEquals(gif.length(), lent.getLong(lent.getColumnIndex(android.provider.OpenableColumns.SIZE)));
    }

    @Test
    public void movieExportReachesThePlugin() {
        ComponentName plugin = new ComponentName(app, VideoPluginService.class);
        // Registers the stub service under the plugin's action, and binding returns its binder;
        // its static fields record what was sent.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(plugin);
        shadowOf(app.getPackageManager()).addIntentFilterForService(plugin, new IntentFilter(VideoPluginService.ACTION));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(plugin,
                Robolectric.setupService(VideoPluginService.class).onBind(null));
        MainActivity editor = editor();
        // A blank name keeps the dialog open and starts no export activity.
        MaterialDialog named = fill(drawer(editor, R.string.main_movie_btn), R.id.movie_filename_text, " ", R.id.movie_fps_seekbar, 9);
        assertTrue(named.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        fill(named, R.id.movie_filename_text, "clip", R.id.movie_fps_seekbar, 9);

        // The intent the editor started opens the export screen, which talks to the plugin.
        ExportMovieActivity export = Robolectric.buildActivity(ExportMovieActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowMainLooper().idle();
        View canvas = editor.findViewById(R.id.mainView);
        // ".mp4" is appended to the name, and the bar position 9 arrives unchanged as the delay.
        assertEquals("clip.mp4", VideoPluginService.name);
        assertEquals(9, VideoPluginService.delay);
        assertEquals(canvas.getWidth(), VideoPluginService.width);
        assertEquals(canvas.getHeight(), VideoPluginService.height);
        // The sample bundle carries the whole animation, with all three frames.
        assertEquals(3, ((Animation) VideoPluginService.sample.getSerializable("dmap_smaple_key")).getAnimationLength());
        assertTrue(export.isFinishing());
    }

    @Test
    public void movieExportWithoutThePluginOffersItsStorePage() {
        MainActivity editor = editor();
        MaterialDialog dialog = drawer(editor, R.string.main_movie_btn);
        assertEquals(app.getString(R.string.dialog_plugin_title), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.fenrano.animatorvideo",
                shadowOf(editor).getNextStartedActivity().getDataString());
    }
}
