/*
 * Encodes an animation's frames into a GIF file on a background thread and reports progress
 * through a system notification and a local broadcast. onPreExecute runs on the UI thread. It sets
 * up the output file, the frame list, the encoder and an ongoing progress notification.
 * doInBackground then runs encodeFrames, which reads those fields. onPostExecute runs showResult,
 * which replaces the progress notification with a final one that opens the file.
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

public class GifExportTask extends AsyncTask<Void, Integer, Boolean> {
    
    File outputFile;
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    Animation animation;
    int width;
    int height;
    String fileName;
    ArrayList<Frame> frames;
    GifEncoder encoder;
    int frameRate;
    final AnimationEditorFragment fragment;
    // The application context and this export's notification id, kept because the user may leave
    // the editor, or start another export, while this one runs.
    final Context context;
    final int notificationId;
    
    /**
     * Height comes before width in this constructor. The fragment must be attached, because
     * getActivity supplies the context, the notification service and the builder.
     */
    public GifExportTask(AnimationEditorFragment frag, Animation a, int height, int width, int frameRate, String fileName) {
        this.fragment = frag;
        // each export gets its own notification id
        fragment.lastNotificationId = fragment.lastNotificationId + 1;
        this.notificationId = fragment.lastNotificationId;
        this.context = fragment.getActivity().getApplicationContext();
        this.animation = a;
        this.height = height;
        this.width = width;
        this.fileName = fileName;
        this.frameRate = frameRate;
        this.mNotifyManager = (NotificationManager) fragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        this.mBuilder = new NotificationCompat.Builder(fragment.getActivity());

    }
    
    /**
     * Returns true only after every frame has been added and the encoder has finished. Opening the
     * output file can throw FileNotFoundException, which yields false; no other exception is
     * caught here.
     */
    protected Boolean encodeFrames(Void... params) {
        
        try {
            FileOutputStream fos = new FileOutputStream(outputFile);

            encoder.start(fos);
            encoder.setFrameRate(frameRate + 1);
            encoder.setRepeat(0);

            int framecount = 0;
            
            for (Frame frame : frames) {
                framecount = framecount + 1;
                // Each frame gets a fresh ARGB_8888 bitmap at the export size. The background is
                // drawn first so the figures are painted over it.
                Bitmap b = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                animation.getBackground().drawBackground(c);
                frame.setPlaying();
                frame.draw(c);

                boolean framesDone = false;

                // retry until the encoder accepts the frame
                while (framesDone == false) {
                    if (encoder.addFrame(b)) {
                        framesDone = true;
                    }
                }
                
                // The count starts at 1, so after the last frame the bar reads frames.size() out
                // of frames.size(), for example 10 of 10.
                mBuilder.setProgress(frames.size(), framecount, false);
                mNotifyManager.notify(notificationId, mBuilder.build());
                // The same count is broadcast under the key "progess", and any receiver must use
                // that exact spelling.
                Intent in = new Intent("gif_progress");
                in.putExtra("progess", framecount);
                LocalBroadcastManager.getInstance(context).sendBroadcast(in);
                
            }

            encoder.finish();

            return true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            
        }
        return false;
    }
    
    protected void showResult(Boolean result) {
        super.onPostExecute(result);
        
        // The notification text reports either success or failure, but the view intent below is
        // built the same way in both cases.
        int resourceId = result ? R.string.export_dialog_sucess : R.string.export_dialog_failed;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The view intent points at the output file whether or not encoding succeeded, as a
        // content Uri the viewer is allowed to read: a file Uri may not leave the app on Android 7+.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.fenrano.animatorlite.files", outputFile), "image/gif");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        // setProgress(0, 0, false) removes the bar. Auto-cancel with ongoing off lets the user
        // dismiss the finished notification, and tapping it sends the view intent.
        mBuilder.setSmallIcon(R.drawable.ic_launcher_notfi).setContentTitle(animation.getFilename()).setContentText(context.getString(resourceId)).setProgress(0, 0, false).setContentIntent(pendingIntent).setAutoCancel(true).setOngoing(false);
        // Reusing notificationId replaces this export's progress notification rather than adding a
        // second one.
        mNotifyManager.notify(notificationId, mBuilder.build());

    }
    
    @Override
    protected Boolean doInBackground(Void... params) {
        return encodeFrames(params);
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
       showResult(result);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The file is the chosen name plus ".gif" inside the GIF directory. It is resolved here,
        // before doInBackground writes to it.
        outputFile = new File(AnimationStorage.getGifDir(fragment.getActivity()), fileName + ".gif");

        frames = animation.getFrames();

        encoder = new GifEncoder(); 
        Intent intent = new Intent(fragment.getActivity(), GifProgressActivity.class);
        intent.putExtra("max", frames.size());
        intent.putExtra("name", fileName);
        // Extras are not compared when PendingIntents are matched. FLAG_CANCEL_CURRENT drops any
        // earlier matching PendingIntent, so this export's max and name are the extras delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(fragment.getActivity(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // setOngoing(true) keeps the notification from being swiped away while encoding runs.
        mBuilder.setSmallIcon(R.drawable.ic_launcher_notfi).setContentTitle(animation.getFilename()).setContentText(fragment.getString(R.string.export_title)).setProgress(frames.size(), 0, false).setOngoing(true).setContentIntent(pendingIntent);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }
}
