/*
 * Feeds a wheel the names of an array of figure types, one row per entry.
 */
package com.fenrano.animator.dialog;

import android.content.Context;

import com.fenrano.animator.figures.FigureType;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class StickWheelAdapter extends AbstractWheelTextAdapter{
	
	final StickSelectDialog owner;
	FigureType[] sticks;
	
	public StickWheelAdapter(StickSelectDialog owner,Context context, FigureType[] sticks) {
		super(context, LayoutRes.select_wheel_layout,NO_RESOURCE);
		this.owner = owner;
		// Each row's text goes into the wheel_text1 view of select_wheel_layout.
		setItemTextResource(IdRes.wheel_text1);
		this.sticks = sticks;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// index must be within sticks; the row shows that figure type's name field.
		return sticks[index].name;
	}

	@Override
	public int getItemsCount() {
		return sticks.length;
	}
}
