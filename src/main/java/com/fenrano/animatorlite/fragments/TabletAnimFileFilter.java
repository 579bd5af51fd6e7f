package com.fenrano.animatorlite.fragments;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter that only passes animation files through the filter.
 * This means that the file must not be hidden or a directory, and its
 * extension has to contain "anim".
 *
 */
class TabletAnimFileFilter implements FilenameFilter {

  final TabletTitleFragment owner;

  TabletAnimFileFilter(TabletTitleFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean accept(File dir, String filename) {
    File file = new File(dir, filename);
    int i = filename.lastIndexOf('.');
    String extension;
    if (i == -1) {
      extension = "";
    } else {
      extension = filename.substring(i + 1);
    }
    // A directory is never also a file, so this rejects directories. Hidden entries are rejected
    // too.
    if ((!file.isFile() && file.isDirectory()) || file.isHidden()
        || !extension.contains("anim")) {
      return false;
    }
    return true;
  }
}
