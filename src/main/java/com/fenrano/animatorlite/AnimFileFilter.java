/*
 * Accepts directory entries that are not directories, not hidden and whose extension contains
 * "anim"; PlayActivity uses it to list playable animation files.
 */
package com.fenrano.animatorlite;

import java.io.File;
import java.io.FilenameFilter;

class AnimFileFilter implements FilenameFilter {
	final PlayActivity activity;

	AnimFileFilter(final PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(final File dir, final String filename) {
		final File file = new File(dir, filename);
		final int dot = filename.lastIndexOf('.');
		// The extension is the text after the last dot, so "walk.anim" gives "anim", "a.b.anim"
		// gives "anim", and a name with no dot gives "".
		String ext = dot == -1 ? "" : filename.substring(dot + 1);
		// An entry passes only if all three hold: not a directory, not hidden, and the extension
		// contains "anim". "walk.anim" passes, "notes.txt" fails, and a dotless "anim" fails
		// because its extension is "".
		return !((file.isFile() || !file.isDirectory()) == false
				|| file.isHidden() || ext.contains("anim") == false);
	}
}
