// Small working replacement for the unavailable action-list library: one row of title, description and icon.
package ui.widget.list.action;

public class ActionItem {
	public final int title;
	public final int desc;
	public final int icon;

	public ActionItem(int title, int desc, int icon) {
		this.title = title;
		this.desc = desc;
		this.icon = icon;
	}
}
