package com.fenrano.animatorlite.fragments;

import android.support.v4.app.Fragment;

/**
 * This interface allows the activity to switch fragments 
 *
 */
public interface FragmentCallback {
	
	/** Called from a fragment to switch fragments */
	public void onFragmentSwitch(Fragment frag, boolean addToBackStack);
	
}
