/*
 * Accepts entries that are neither directories nor hidden and whose text after the last dot
 * contains "stick"; names without a dot fail.
 */
package com.fenrano.animator.figures;

import java.io.File;
import java.io.FilenameFilter;

class FigureFileFilter implements FilenameFilter {
	@Override
	public boolean accept(File dir, String name) {
		File file = new File(dir, name);
		String ext = name.lastIndexOf('.') == -1 ? "" : name.substring(name.lastIndexOf('.') + 1);
		return (file.isFile() || !file.isDirectory()) && !file.isHidden() && ext.contains("stick");
	}
}
