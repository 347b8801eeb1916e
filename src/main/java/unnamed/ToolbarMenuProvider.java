/*
 * Menu callback for a Toolbar. On a menu change it lets each registered provider's host prepare
 * the menu, then passes the change to toolbar.f0 if that is set. Item selections are never handled
 * here.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuProvider implements ToolbarCallback, MenuItemListener {
    public final Toolbar toolbar;

    public ToolbarMenuProvider(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        Toolbar toolbar = this.toolbar;
        androidx.appcompat.widget.b presenter = toolbar.a.H;
        // Providers are skipped only when the presenter exists and l() returns true; any entry
        // that is not a MenuHostProvider makes the cast throw.
        if (presenter == null || !presenter.l()) {
            for (MenuProviderEntry provider : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.U.b) {
                ((MenuHostProvider) provider).host.prepareMenu(menu);
            }
        }
        ToolbarMenuCallback callback = toolbar.f0;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }
}
