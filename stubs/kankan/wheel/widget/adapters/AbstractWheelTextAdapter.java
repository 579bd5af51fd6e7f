// Small working replacement for the unavailable kankan wheel library: builds a wheel's item views from text.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	public static final int NO_RESOURCE = 0;

	protected final Context context;
	private final int itemResource;
	private int itemTextResource;
	private int textSize = 24;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public void setItemTextResource(int id) {
		itemTextResource = id;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** Item view for index: the item layout (or a plain TextView) with the item's text. */
	public View getItem(int index, ViewGroup parent) {
		View view;
		if (itemResource == NO_RESOURCE) {
			view = new TextView(context);
			((TextView) view).setGravity(Gravity.CENTER);
		} else {
			view = LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		TextView text = (TextView) (itemTextResource == NO_RESOURCE ? view : view.findViewById(itemTextResource));
		text.setText(getItemText(index));
		text.setTextSize(textSize);
		return view;
	}
}
