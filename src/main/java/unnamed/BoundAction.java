/*
 * One callback object serving as both a ProgressListener and a Kotlin () -> Unit, with both entry
 * points running the same branch chosen by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Follow-ups of the reminders screen's actions (ReminderClickAction), picked by kind: 24 after the
 * notification permission was granted (the screen re-reads the permissions), 11 after the premium
 * check for a custom reminder (the time picker opens for a new reminder).
 */
public final class BoundAction implements ProgressListener, Function0<Unit> {
    public final int kind;
    public final RemindersNavigator navigator;
    public final PremiumActions activity;

    public BoundAction(int kind, RemindersNavigator navigator, PremiumActions activity) {
        this.kind = kind;
        this.navigator = navigator;
        this.activity = activity;
    }

    /**
     * The progress value is not read; any report runs the follow-up, exactly as a direct invoke
     * does.
     */
    @Override
    public void onProgress(int progress) {
        invoke();
    }

    @Override
    public Unit invoke() {
        // Every kind other than 24, not just 11, opens the add-reminder screen.
        if (kind == 24) {
            navigator.onScreenResumed(activity);
        } else {
            navigator.openAddReminder();
        }
        return Unit.INSTANCE;
    }
}
