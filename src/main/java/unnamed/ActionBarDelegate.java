/*
 * Defines what a host must supply for action-bar support: a themed context, an up-indicator
 * drawable and a description setter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ActionBarDelegate {
    Context getActionBarThemedContext();

    Drawable getThemeUpIndicator();

    void setActionBarDescription(int i);
}
