/*
 * Shows a horizontal progress dialog for a GIF export, titled with the intent's "name" and capped
 * at its "max", and registers GifProgressReceiver for local "gif_progress" broadcasts. The
 * receiver stays registered from onCreate to onDestroy.
 */
package com.fenrano.animatorlite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Opened from the GIF export notification: shows the export's progress, fed by the
 * "gif_progress" local broadcasts of the export task, and finishes when the dialog closes.
 */
public class GifProgressActivity extends Activity {

    int maxProgress;
    ProgressDialog progressDialog;
    private GifProgressReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "max" extra gives 0.
        maxProgress = getIntent().getIntExtra("max", 0);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getIntent().getStringExtra("name"));
        progressDialog.setMessage(getString(R.string.export_title));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(maxProgress);
        progressDialog.setOnCancelListener(new GifProgressCancelListener(this));
        progressDialog.setOnDismissListener(new GifProgressDismissListener(this));
        progressDialog.show();

        receiver = new GifProgressReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("gif_progress"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Detaching the dismiss listener first means dismissing here does not call
        // GifProgressDismissListener.
        progressDialog.setOnDismissListener(null);
        progressDialog.dismiss();
        super.onDestroy();
    }
}
