/*
 * Adapts a String array to simple_list_item_1 rows and paints the row at the selected index in
 * list_checked. setItems and setSelectedIndex change what later getView calls draw.
 */
package com.fenrano.animator.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrano.animatorlite.R;

/**
 * Lists strings, the one at the selected index highlighted. A null array is an empty list.
 */
public class StringListAdapter extends BaseAdapter {

	private final Context context;
	private String[] items;
	private int selected;

	public StringListAdapter(Context context, String[] items, int selected) {
		this.context = context;
		setItems(items);
		// The index is not checked against the array, so -1 or any index past the end highlights
		// no row.
		this.selected = selected;
	}

	public void setItems(String[] items) {
		this.items = items == null ? new String[0] : items;
	}

	public void setSelectedIndex(int selected) {
		this.selected = selected;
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
		((TextView) row.findViewById(android.R.id.text1)).setText(items[position]);
		// Both branches set a colour because rows come back recycled through convertView; without
		// the transparent reset, a reused row would keep an old highlight.
		row.setBackgroundColor(position == selected
				? context.getResources().getColor(R.color.list_checked) : Color.TRANSPARENT);
		return row;
	}
}
