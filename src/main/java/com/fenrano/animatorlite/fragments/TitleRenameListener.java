/*
 * Listens to the rename dialog: a confirmed, trimmed name renames the owner's selectedFile, which
 * must already be set when the dialog opens, and cancelling just refreshes the list.
 */
package com.fenrano.animatorlite.fragments;

import android.widget.EditText;

import com.fenrano.animator.dialog.FilenameDialogListener;

class TitleRenameListener implements FilenameDialogListener
{
	final TitleFragment owner;
	TitleRenameListener(TitleFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onCancelled() 
	{
		owner.refreshList();
	}

	@Override
	public void onConfirmed(EditText edittext)
	{
		String finalName = edittext.getText().toString().trim();
		owner.renameFile(owner.selectedFile, finalName);
	}
}
