/*
 * Hooks into fragment view creation and hides the view of each pager tab except the one at
 * shownPosition, storing it in the activity's hiddenViews list so that list can show the views
 * again later. Fragments that are not pager tabs pass untouched.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvotia.waterminder.screen.activity.MainActivity;

/**
 * Registered when the main activity is recreated right after a window capture (theme or mode
 * change): the views of the tabs other than the one that was showing are kept hidden while the
 * screen rebuilds, so they do not flash; restoreHiddenViews shows them again.
 */
public final class TabRestoreCallback extends FragmentManager.FragmentLifecycleCallbacks {
    private final int shownPosition;
    private final MainActivity activity;

    public TabRestoreCallback(int shownPosition, MainActivity activity) {
        this.shownPosition = shownPosition;
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
        int position = tabPosition(fragment);
        if (position >= 0 && position != shownPosition) {
            // INVISIBLE keeps the view laid out and measured, unlike GONE, so only its drawing is
            // held back.
            view.setVisibility(View.INVISIBLE);
            activity.hiddenViews.add(view);
        }
    }

    /**
     * The pager tab a fragment stands for: the pager adapter tags its fragments
     * "android:switcher:<pager id>:<position>", and restored fragments keep that tag; -1 for any
     * other fragment.
     */
    private static int tabPosition(Fragment fragment) {
        String tag = fragment.getTag();
        if (tag == null || !tag.startsWith("android:switcher:")) {
            return -1;
        }
        try {
            // The position is the text after the last colon: the tag "android:switcher:7:3" gives
            // 3, and a tag ending in a colon throws here and gives -1.
            return Integer.parseInt(tag.substring(tag.lastIndexOf(':') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
