/*
 * Accepts only visible regular files whose extension, the text after the last dot, contains
 * "anim".
 */
package com.fenrano.animatorlite.fragments;

import java.io.File;
import java.io.FilenameFilter;

class AnimFileFilter implements FilenameFilter
{
	final TitleFragment owner;
	AnimFileFilter(TitleFragment owner)
	{
		this.owner =owner;
	}

	@Override
	public boolean accept(File dir, String name) 
	{
		File f = new File(dir, name);

		String ext="";
		int i = name.lastIndexOf('.');
		if ((i != -1))
			ext = name.substring(i+1);

		// A name without a dot leaves ext empty and is rejected; "walk.anim" gives ext "anim" and
		// passes.
		if ((!f.isFile() && f.isDirectory()) || (f.isHidden()) || (!ext.contains("anim")))
			return false;
		else
			return true;
	}
	
}
