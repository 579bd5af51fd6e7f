// Small working replacement for the unavailable navigation drawer library: a tappable drawer row; id is its title string.
package navigation.drawer.menu.items;

public class DrawerEntry implements DrawerItem {
	public final int id;

	public DrawerEntry(int id) {
		this.id = id;
	}

	@Override
	public boolean isHeader() {
		return false;
	}

	@Override
	public boolean isSection() {
		return false;
	}

	@Override
	public boolean isDivider() {
		return false;
	}

	@Override
	public boolean isSpacer() {
		return false;
	}
}
