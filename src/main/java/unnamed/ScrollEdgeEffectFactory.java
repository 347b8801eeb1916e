/*
 * Chooses a scroll feedback handler for a nested scroll view once, at construction, based on the
 * platform API level.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollEdgeEffectFactory {
    public final ScrollFeedbackHandler effect;

    public ScrollEdgeEffectFactory(NestedScrollView nestedScrollView) {
        ScrollFeedbackHandler reminderSyncWorker;
        // API 35 and above get a delegate bound to the view. Older levels get a handler built with
        // 15 that never receives the view.
        if (Build.VERSION.SDK_INT >= 35) {
            reminderSyncWorker = new ScrollFeedbackDelegate(nestedScrollView);
        } else {
            reminderSyncWorker = new ReminderSyncWorker(15);
        }
        this.effect = reminderSyncWorker;
    }
}
