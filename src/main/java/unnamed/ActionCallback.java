/*
 * Wraps one of several activity actions as a Kotlin no-argument function, so Kotlin code can take
 * it as () -> Unit. invoke picks the action by the kind given at construction.
 */
package unnamed;

import android.app.Activity;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action on an activity, chosen by kind:
 * 0: the main screen's window was captured (theme or mode change): the activity is recreated, and
 *    onCreate shows the capture while it rebuilds;
 * 2: a Health Connect sync asked for from the permission sheet succeeded: the app reloads its data
 *    and tells the screens to refresh;
 * 3: the home screen's calendar tile was tapped: the full history opens.
 */
public final class ActionCallback implements Function0<Unit> {
    private final int kind;
    private final Activity activity;

    public ActionCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Only kinds 0, 2 and 3 are handled. Any other kind, 1 included, throws
        // IllegalArgumentException when invoked, not when constructed.
        switch (kind) {
            case 0:
                activity.recreate();
                break;
            case 2:
                // The sync callback arrives on a background thread; the reload runs on the main one.
                activity.runOnUiThread(() -> {
                    WMApplication application = WMApplication.Companion.getInstatnce();
                    // The data is reloaded before the broadcasts go out, so screens are told only
                    // after the reload.
                    application.refreshData();
                    application.sendRefreshBroadcasts();
                });
                break;
            case 3:
                // On any other activity the tap does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openViewAllHistory(false);
                }
                break;
            default:
                throw new IllegalArgumentException("ActionCallback kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
