/*
 * Click handler for the directory picker: it re-reads the animation directory from
 * AnimationStorage into the owner and relists it, and refreshList does nothing while that
 * directory is missing.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;

import com.fenrano.animator.utils.AnimationStorage;

class DirRefreshClickListener implements View.OnClickListener
{
	final TitleFragment owner;
	
	DirRefreshClickListener(TitleFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(View v) 
	{
		owner.directory = AnimationStorage.getAnimationDir( owner.getActivity()) ;
		owner.refreshList();
	}
}
