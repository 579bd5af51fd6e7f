/*
 * Deletes the file confirmed in the dialog and reports success or failure in a toast. In either
 * case it resets the title screen: the list is reloaded, the row is unchecked, the action list is
 * disabled and dimmed, and the thumbnail panel goes back to its placeholder.
 */
package com.fenrano.animatorlite.fragments;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.fenrano.animatorlite.R;

import java.io.File;

/**
 * Listener class for the delete button in the remove animation dialog.
 */
class TabletDeleteClickListener implements View.OnClickListener {

	final TabletTitleFragment owner;
	private final File file;
	/**
	 * List position of the row, counting the header row, as passed on by FileActionClickListener
	 * (selectedPosition + 1).
	 */
	private final int position;

	TabletDeleteClickListener(TabletTitleFragment owner, File file, int position) {
		this.owner = owner;
		this.file = file;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		boolean deleted = file.delete();
		if (deleted) {
			Toast.makeText(owner.getActivity(),
					R.string.title_delete_success, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.getActivity(),
					R.string.title_delete_failed, Toast.LENGTH_SHORT).show();
		}
		owner.refreshList();
		owner.tabletList.setItemChecked(position, false);
		owner.adapter.notifyDataSetChanged();
		owner.adapter.notifyDataSetInvalidated();
		owner.actionList.setEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			owner.actionList.setAlpha(0.5f);
		}
		owner.tabletPanel.showPlaceholder();
	}

}
