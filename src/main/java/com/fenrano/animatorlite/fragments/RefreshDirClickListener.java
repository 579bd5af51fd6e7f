/*
 * Re-reads the animation directory and reloads the file list; it is the callback of the directory
 * picker shown when the directories cannot be created.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;

import com.fenrano.animator.utils.AnimationStorage;

class RefreshDirClickListener implements View.OnClickListener {

	final TabletTitleFragment owner;

	RefreshDirClickListener(TabletTitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.animDir = AnimationStorage.getAnimationDir(owner.getActivity());
		owner.refreshList();
	}
}
