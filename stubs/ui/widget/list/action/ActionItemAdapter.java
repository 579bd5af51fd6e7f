// Small working replacement for the unavailable action-list library: shows ActionItems as two-line rows with their icon.
package ui.widget.list.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ActionItemAdapter extends BaseAdapter {
	private final Context context;
	private final List<ActionItem> items;

	public ActionItemAdapter(Context context, List<ActionItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ActionItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_2, parent, false);
		ActionItem item = items.get(position);
		TextView title = (TextView) v.findViewById(android.R.id.text1);
		title.setText(item.title);
		title.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
		((TextView) v.findViewById(android.R.id.text2)).setText(item.desc);
		return v;
	}
}
