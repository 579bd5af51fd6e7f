/*
 * Exports an animation to a GIF file in the background, reporting progress through a notification
 * and a local broadcast. onPreExecute runs first on the UI thread: it picks the output file in the
 * GIF directory, takes the frames, creates the encoder and posts an ongoing notification.
 * doInBackground then calls encodeFrames, which draws each frame over the animation's background
 * and feeds it to the encoder. onPostExecute hands the result to showResult, which swaps the
 * progress notification for a success or failure notice that opens the file. Every notification
 * uses the id fixed in the constructor.
 */
package com.fenrano.animatorlite.fragments;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Frame;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animator.utils.GifEncoder;
import com.fenrano.animatorlite.GifProgressActivity;
import com.fenrano.animatorlite.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class EditorGifExportTask extends AsyncTask {

    Animation animation;
    int height;
    int width;
    int frameRate;
    String fileName;
    /**
     * outputFile, frames and encoder are set in onPreExecute, so they stay null until the task is
     * executed.
     */
    File outputFile;
    ArrayList<Frame> frames;
    GifEncoder encoder;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;

    final EditorFragment owner;
    // The application context and this export's notification id, kept because the user may leave
    // the editor, or start another export, while this one runs.
    final Context context;
    final int notificationId;

    /**
     * Reads the fragment's activity, so the fragment must be attached when the task is built.
     * Height and width become the size of every rendered bitmap.
     */
    public EditorGifExportTask(EditorFragment owner, Animation animation, int height, int width, int frameRate, String fileName) {
        this.owner = owner;

        // This bump gives the new export an id distinct from earlier ones; every notify uses it.
        EditorFragment.ID_SEED++;
        notificationId = EditorFragment.ID_SEED;
        context = owner.getActivity().getApplicationContext();
        this.animation = animation;
        this.height = height;
        this.width = width;
        this.fileName = fileName;
        this.frameRate = frameRate;

        notificationManager = (NotificationManager) owner.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(owner.getActivity());
    }

    /**
     * Returns false only when the output file cannot be opened. The counter i is the number of
     * frames finished, so progress reaches frames.size() after the last frame.
     */
    protected Boolean encodeFrames(Void... params) {

        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            encoder.start(fos);
            // The +1 keeps the rate above zero when frameRate is 0; for example, frameRate 4 gives
            // rate 5.
            encoder.setFrameRate(frameRate + 1);
            encoder.setRepeat(0);

            int i = 0;

            for (Frame frame : frames) {
                i++;

                boolean encodedOk = false;
                // Each frame gets a new width-by-height ARGB_8888 bitmap, so it starts from the
                // background and not from the previous frame's pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                animation.getBackground().drawBackground(canvas);

                frame.setPlaying();
                frame.draw(canvas);
                // retry until the encoder accepts the frame
                while (!encodedOk) {
                    encodedOk = encoder.addFrame(bitmap);
                }

                // Progress is i of frames.size(); with 4 frames the bar steps through 1/4, 2/4,
                // 3/4 and 4/4.
                notificationBuilder.setProgress(frames.size(), i, false);
                notificationManager.notify(notificationId, notificationBuilder.build());

                // Receivers of "gif_progress" read the finished-frame count under the key exactly
                // as spelled here.
                Intent localIntent = new Intent("gif_progress").putExtra("progess", i);
                LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
            }
            encoder.finish();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Runs on the UI thread through onPostExecute. setProgress(0, 0, false) removes the bar, and
     * auto-cancel with ongoing off lets the user dismiss the notification.
     */
    protected void showResult(Boolean result) {
        super.onPostExecute(result);

        int statusStringId = result ? R.string.export_dialog_sucess :
                R.string.export_dialog_failed;

        Intent target = new Intent(Intent.ACTION_VIEW);
        // The view intent points at the output file whether or not the export succeeded, as a
        // content Uri the viewer is allowed to read: a file Uri may not leave the app on Android 7+.
        target.setDataAndType(FileProvider.getUriForFile(context, "com.fenrano.animatorlite.files", outputFile), "image/gif");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent intent = PendingIntent.getActivity(context, 0, target, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_notfi)
                .setContentTitle(animation.getFilename()).setContentText(context.getString(statusStringId))
                .setProgress(0, 0, false).setContentIntent(intent).setAutoCancel(true).setOngoing(false);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }



    @Override
    protected Object doInBackground(Object[] params) {
        // A plain execute() passes an Object[], which is no Void[]; encodeFrames reads no params.
        return encodeFrames();
    }

    @Override
    protected void onPostExecute(Object params) {
        showResult((Boolean) params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // This step must run before doInBackground, because encodeFrames relies on the outputFile,
        // frames and encoder set here.
        File dir = AnimationStorage.getGifDir(owner.getActivity());
        outputFile = new File(dir, fileName + ".gif");
        frames = animation.getFrames();
        encoder = new GifEncoder();

        // Tapping the ongoing notification opens the progress screen with the frame count and
        // name. FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        Intent localIntent = new Intent(owner.getActivity(), GifProgressActivity.class);
        localIntent.putExtra("max", frames.size());
        localIntent.putExtra("name", fileName);
        PendingIntent intent = PendingIntent.getActivity(owner.getActivity(), 0, localIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_notfi)
                .setContentTitle(animation.getFilename()).setContentText(owner.getString(R.string.export_title))
                .setProgress(frames.size(), 0, false).setOngoing(true).setContentIntent(intent);
        notificationManager.notify(notificationId, notificationBuilder.build());

    }
}
