package com.fenrano.animatorlite;

import android.view.KeyEvent;

/**
 * Callbacks for finishing, key handling and progress updates.
 */
public interface ActionListener {

	void onFinished();

	boolean onKey(final int keyCode, final KeyEvent keyEvent);

	void onProgress(final int fps);

}
