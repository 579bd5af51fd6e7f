// Small working replacement for the unavailable navigation drawer library: a row of the drawer list.
package navigation.drawer.menu.items;

public interface DrawerItem {
	boolean isHeader();

	boolean isSection();

	boolean isDivider();

	boolean isSpacer();
}
