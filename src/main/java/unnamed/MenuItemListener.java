/*
 * Callbacks a menu uses to report changes and item selections.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    void onMenuChanged(MenuContainer menu);

    boolean onMenuItemSelected(MenuContainer menu, MenuItem menuItem);
}
