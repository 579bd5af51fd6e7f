/*
 * Handles the confirm button of the delete dialog. It deletes the bound file, reports success or
 * failure in a toast, then reloads the owner's list and shows the empty text when no files are
 * left.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;
import android.widget.Toast;

import com.fenrano.animatorlite.R;

import java.io.File;

class DeleteClickListener implements View.OnClickListener
{
	final TitleFragment owner;
	private final File file;

	DeleteClickListener(TitleFragment owner, File file)
	{
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void onClick(View v) 
	{
		boolean operationEnded = file.delete();
		if (operationEnded)
			Toast.makeText(owner.getActivity(), R.string.title_delete_success, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(owner.getActivity(), R.string.title_delete_failed, Toast.LENGTH_SHORT).show();

		// Runs whether or not the delete worked, so the list always matches what is on disk.
		owner.refreshList();
		owner.adapter.notifyDataSetChanged();

		if (owner.adapter.getCount() == 0)
		{
			owner.listView     . setVisibility(View.GONE);
			owner.emptyView    . setVisibility(View.VISIBLE);
		}
	}
}
