/*
 * Handles the buttons of a MovieDialog's name prompt: cancel dismisses it, and OK checks the typed
 * name before passing it on.
 */
package com.fenrano.animator.dialog;

import android.view.Gravity;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrano.resources.StringIds;

class FileNameCallback extends MaterialDialog.ButtonCallback {

	final MovieDialog owner;

	FileNameCallback(MovieDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		owner.dismiss();
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		// An invalid or blank name only shows a toast at the bottom, with no dismiss and no
		// listener call.
		if (owner.filenameText.isValid()) {
			// Emptiness is tested on the trimmed text, the name that is passed on.
			if(owner.filenameText.getText().toString().trim().length() != 0){
				owner.dismiss();
				// The name is the trimmed text plus the extension picked on the wheel, so " walk "
				// with a chosen ".gif" gives "walk.gif"; owner.fps is passed along unchanged.
				owner.listener.onNameChosen(owner.filenameText.getText().toString().trim() + owner.extensions[owner.extensionWheel.getCurrentItem()],owner.fps);
			}
			else{
				Toast toast = Toast.makeText(owner.getActivity(), StringIds.dialog_filename_empty,Toast.LENGTH_LONG);
				toast.setGravity(Gravity.BOTTOM, 0, 10);
				toast.show();
			}
		} else {
			Toast toast = Toast.makeText(owner.getActivity(), StringIds.dialog_filename_notvalid, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.BOTTOM, 0, 10);
			toast.show();
		}
	}
}
