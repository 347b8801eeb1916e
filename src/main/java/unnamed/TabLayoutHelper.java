/*
 * Holds a TabLayout together with an autoRefresh flag that starts false and can change through
 * setAutoRefresh or the public field.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutHelper {
    public boolean autoRefresh;
    public final TabLayout tabLayout;
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }
    public TabLayoutHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
