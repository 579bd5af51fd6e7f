package com.fenrano.animator.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;

/**
 * Rows of the folder picker: entry names, the first one bold when it is the "Up" row, and a
 * separator after each name when the entries are folders. A null array is an empty list.
 */
public class FileListAdapter extends BaseAdapter {

	private final Context context;
	private String[] items = new String[0];
	private boolean up;
	private boolean files;

	public FileListAdapter(Context context, boolean files) {
		this.context = context;
		this.files = files;
	}

	public void setItems(String[] items, boolean up, boolean files) {
		this.items = items == null ? new String[0] : items;
		this.up = up;
		this.files = files;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public String getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_1, parent, false);
		TextView text = (TextView) row.findViewById(android.R.id.text1);
		boolean upRow = up && position == 0;
		text.setTypeface(null, upRow ? Typeface.BOLD : Typeface.NORMAL);
		text.setText(upRow || files ? items[position] : items[position] + File.separator);
		return row;
	}
}
