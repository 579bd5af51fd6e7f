package com.fenrano.animatorlite.fragments;

import android.view.View;
import android.widget.AdapterView;

/** Listener for the list of file actions (Edit, Play, Rename, Delete).
 *  Forwards the event to the appropriate method in TabletTitleFragment.
 */
class FileActionClickListener implements AdapterView.OnItemClickListener {

	final TabletTitleFragment owner;

	FileActionClickListener(TabletTitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// These cases follow the order of the action items built in
		// TabletTitleFragment.onActivityCreated.
		switch (position) {
		case 0:
			owner.openFrameEditor(owner.selectedFile, owner.selectedPosition);
			break;
		case 1:
			owner.openPlayer(owner.selectedFile, owner.selectedPosition);
			break;
		case 2:
			owner.showRenameDialog(owner.selectedFile);
			break;
		case 3:
			// Passes the chosen row's list position, which counts the header row.
			owner.confirmDelete(owner.selectedFile, owner.selectedPosition + 1);
			break;
		}
	}

}
