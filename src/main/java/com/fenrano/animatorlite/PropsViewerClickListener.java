/*
 * Sends a tap on the frame viewer row to PropertiesActivity, which opens the frame editor.
 */
package com.fenrano.animatorlite;

import android.view.View;

class PropsViewerClickListener implements View.OnClickListener {
	final PropertiesActivity activity;

	PropsViewerClickListener(final PropertiesActivity propertiesActivity) {
		activity = propertiesActivity;
	}

	@Override
	public void onClick(final View v) {
		// openFrameEditor passes the current animation and starts at frame 0.
		activity.openFrameEditor();
	}

}
