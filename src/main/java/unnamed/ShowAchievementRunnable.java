/*
 * A posted runnable that asks MainActivity to restore the views it hid. Kind 1 passes true to
 * restoreHiddenViews, and any other kind, 0 included, passes false.
 */
package unnamed;

import com.ralvotia.waterminder.screen.activity.MainActivity;

/**
 * Shows the views the main activity kept hidden after a quick recreate: kind 0 the next one (the
 * rest follow one post at a time), kind 1 all that are left (the 3 s limit after onCreate).
 */
public final class ShowAchievementRunnable implements Runnable {
    private final MainActivity activity;
    private final int kind;

    public ShowAchievementRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.restoreHiddenViews(kind == 1);
    }
}
