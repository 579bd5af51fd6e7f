/*
 * Receives the trimmed name and seek-bar position confirmed in GifDialog.
 */
package com.fenrano.animator.dialog;

public interface GifDialogListener {

    public void onConfirmed(String filename, int framesPerSec);
}
