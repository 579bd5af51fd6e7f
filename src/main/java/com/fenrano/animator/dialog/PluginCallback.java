package com.fenrano.animator.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Buttons of PluginDialog: positive opens the video plugin's store page, negative dismisses.
 */
class PluginCallback extends MaterialDialog.ButtonCallback {

    final PluginDialog owner;

    PluginCallback(PluginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Store app first, the web page when nothing handles the market URI.
        try {
            owner.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.fenrano.animatorvideo")));
        } catch (ActivityNotFoundException anfe) {
            owner.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.fenrano.animatorvideo")));
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        owner.dismiss();
    }
}
