package com.fenrano.animatorlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.fenrano.ExportService;
import com.fenrano.animator.animation.Animation;

import java.util.List;

/**
 * Hands the animation and movie settings sent by the editor to the video plugin's service;
 * ExportServiceConnection makes the call once bound and finishes this activity.
 */
public class ExportMovieActivity extends Activity {

    ExportService exportService;
    Animation sample;
    String movieName;
    int movieDelay;
    int movieWidth;
    int movieHeight;
    private ExportServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        sample = (Animation) extras.getSerializableExtra("animation");
        movieName = extras.getStringExtra("filename");
        movieDelay = extras.getIntExtra("fps", 0);
        movieWidth = extras.getIntExtra("width", 0);
        movieHeight = extras.getIntExtra("height", 0);

        // Services must be bound by an explicit intent: take the first one answering the action.
        List<ResolveInfo> plugins = getPackageManager().queryIntentServices(
                new Intent("dmap.intent.action.PLUGIN"), 0);
        if (plugins.isEmpty()) {
            finish();
            return;
        }
        Intent service = new Intent("dmap.intent.action.PLUGIN").setClassName(
                plugins.get(0).serviceInfo.packageName, plugins.get(0).serviceInfo.name);
        connection = new ExportServiceConnection(this);
        bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        if (connection != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }
}
