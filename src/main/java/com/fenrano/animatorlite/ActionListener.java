package com.fenrano.animatorlite;

import android.view.KeyEvent;

/**
 * What the editor activity hands on to its fragment: back presses, key presses and drawer actions.
 */
public interface ActionListener {

	void handleBack();

	boolean onKeyDown(final int keyCode, final KeyEvent keyEvent);

	void onMenuAction(final int id);

}
