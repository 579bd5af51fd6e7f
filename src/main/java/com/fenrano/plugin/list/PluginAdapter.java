/*
 * Shows a list of PluginInfo entries as one text row each, with the entry's label as the text and
 * its icon drawn at the row's start. The adapter keeps a reference to the caller's list rather
 * than a copy, so the count, the items and the rows all read that list directly.
 */
package com.fenrano.plugin.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each plugin's icon and label, in the order of the list it is given.
 */
public class PluginAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<PluginInfo> plugins;

	public PluginAdapter(Context context, ArrayList<PluginInfo> plugins) {
		this.context = context;
		this.plugins = plugins;
	}

	@Override
	public int getCount() {
		return plugins.size();
	}

	@Override
	public PluginInfo getItem(int position) {
		return plugins.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it identifies a slot in the list, not a particular
		// plugin.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list offers one; otherwise the platform's one-text
		// layout is inflated, and its root being a TextView is what lets the cast hold.
		TextView v = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_1, parent, false));
		PluginInfo plugin = plugins.get(position);
		v.setText(plugin.label);
		v.setCompoundDrawablesWithIntrinsicBounds(plugin.icon, null, null, null);
		return v;
	}
}
