/*
 * Adapts a File array to a ListView, one simple_list_item_1 row per file showing its name without
 * the last extension. setFiles swaps the array, and a null array becomes an empty one.
 */
package com.fenrano.animator.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;

/**
 * Lists animation files by name, without the extension. A null array is an empty list.
 */
public class AnimationFileListAdapter extends BaseAdapter {

	private final Context context;
	private File[] files;

	public AnimationFileListAdapter(Context context) {
		this(context, null);
	}

	public AnimationFileListAdapter(Context context, File[] files) {
		this.context = context;
		setFiles(files);
	}

	public void setFiles(File[] files) {
		// Storing an empty array instead of null keeps getCount and getView from dereferencing
		// null; the list only redraws after notifyDataSetChanged, which this method does not call.
		this.files = files == null ? new File[0] : files;
	}

	@Override
	public int getCount() {
		return files.length;
	}

	@Override
	public File getItem(int position) {
		return files[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_1, parent, false);
		String name = files[position].getName();
		// Only a dot after the first character cuts the name: "walk.anim" shows "walk", while
		// ".anim" and "noext" show in full.
		int dot = name.lastIndexOf('.');
		((TextView) row.findViewById(android.R.id.text1)).setText(dot > 0 ? name.substring(0, dot) : name);
		return row;
	}
}
