/*
 * Opens the filename dialog with the owner as its listener, so a confirmed name reaches
 * TitleFragment.onConfirmed, which starts MainActivity with that name.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;

import com.fenrano.animator.dialog.FilenameDialog;

class NewFileClickListener implements View.OnClickListener
{
	final TitleFragment owner;
	NewFileClickListener(TitleFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v) 
	{
		FilenameDialog dialog = FilenameDialog.newInstance(owner, true);
		dialog.setCancelable(true);
		// Keeps the dialog alive across configuration changes such as rotation.
		dialog.setRetainInstance(true);
		dialog.show(owner.getFragmentManager(),"filenameDialog");
	}
}
