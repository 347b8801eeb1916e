/*
 * Serves pages straight from the public fragments list that callers fill, so the list's order
 * fixes the tab positions and it must be filled before the pager asks for pages.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main screen's tab pages (home, history, achievements, settings), in the order they were
 * added to fragments. The tabs learn that they are shown through setUserVisibleHint (the history
 * tab builds its pages then), so the adapter reports the visible page that way.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour the pager calls setUserVisibleHint rather than capping the
        // lifecycles of the other pages at STARTED.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
