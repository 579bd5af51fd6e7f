/*
 * Receives the rename dialog's result. A confirmed name is trimmed and passed with the selected
 * file to renameFile, which adds the .anim extension; cancelling only reloads the list.
 */
package com.fenrano.animatorlite.fragments;

import android.widget.EditText;

import com.fenrano.animator.dialog.FilenameDialogListener;

class RenameCallback implements FilenameDialogListener {
	final TabletTitleFragment owner;

	RenameCallback(TabletTitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmed(EditText editText) {
		String filename = editText.getText().toString().trim();
		owner.renameFile(owner.selectedFile, filename);
	}

	@Override
	public void onCancelled() {
		owner.refreshList();
	}
}
