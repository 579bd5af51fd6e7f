// Stand-in for the separate video plugin app: answers dmap.intent.action.PLUGIN and keeps what exportMovie was given.
package com.fenrano.plugin.stub;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.fenrano.ExportServiceStub;

public class VideoPluginService extends Service {

    public static final String ACTION = "dmap.intent.action.PLUGIN";

    public static Bundle sample;
    public static String name;
    public static int delay;
    public static int width;
    public static int height;

    private final IBinder binder = new ExportServiceStub() {
        @Override
        public void exportMovie(Bundle s, String n, int d, int w, int h) {
            sample = s;
            name = n;
            delay = d;
            width = w;
            height = h;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
