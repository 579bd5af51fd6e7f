package com.fenrano.plugin.list;

import android.graphics.drawable.Drawable;

/**
 * One installed plugin service: its label, package and icon.
 */
public class PluginInfo {
	public String label;
	public String packageName;
	public Drawable icon;

	public PluginInfo(String label, String packageName, Drawable icon) {
		this.label = label;
		this.packageName = packageName;
		this.icon = icon;
	}
}
