/*
 * Adapts an action-bar host to the delegate interface. The themed context comes from the host, and
 * the up-indicator drawable is read from that context's theme attribute. Content-description
 * changes go to the host's support action bar when one exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ActionBarDrawerToggleDelegate implements ActionBarDelegate {
    public final ActionBarHost toolbar;

    public ActionBarDrawerToggleDelegate(ActionBarHost actionBarHost) {
        this.toolbar = actionBarHost;
    }

    @Override
    public Context getActionBarThemedContext() {
        return this.toolbar.getActionBarThemedContext();
    }

    @Override
    public Drawable getThemeUpIndicator() {
        int i = AttrRes.homeAsUpIndicator;
        StyledAttributes attributes = StyledAttributes.obtain(getActionBarThemedContext(), null, new int[]{i});
        Drawable drawable = attributes.getDrawable(0);
        // The drawable is read before recycle is called, so it is taken from live attributes.
        attributes.recycle();
        return drawable;
    }

    @Override
    public void setActionBarDescription(int i) {
        ActionBarApi supportActionBar = this.toolbar.getSupportActionBar();
        // A host without a support action bar makes this call do nothing.
        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(i);
        }
    }
}
