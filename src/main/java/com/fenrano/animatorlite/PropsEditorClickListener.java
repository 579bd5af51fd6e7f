/*
 * Sends a tap on the editor row to PropertiesActivity, which opens the main editor.
 */
package com.fenrano.animatorlite;

import android.view.View;

class PropsEditorClickListener implements View.OnClickListener {

	final PropertiesActivity activity;

	PropsEditorClickListener(final PropertiesActivity propertiesActivity) {
		activity = propertiesActivity;
	}

	@Override
	public void onClick(final View v) {
		// The current animation is passed along by openMainEditor.
		activity.openMainEditor();
	}

}
