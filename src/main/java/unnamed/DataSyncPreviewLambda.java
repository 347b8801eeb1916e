/*
 * A three-argument callback that captures one of two argument sets and forwards them, together
 * with the three call-time arguments, to either HistoryDayView.lineChartSection$lambda$17 or
 * NotificationMessageViewsKt.buildMessageListContent$lambda$2. The constructor that is used sets
 * kind, and the shared slots first, second and third hold different types for each kind, so invoke
 * must cast them according to that same kind. The call-time arguments arrive as a Dp or an
 * AnimatedVisibilityScope, a Composer, and a boxed Integer of change flags.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class DataSyncPreviewLambda implements ThreeArgFunction {
    /**
     * 0 from the MainActivity constructor and 1 from the ReminderMessageViewModel constructor;
     * invoke treats every value other than 0 as the second path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final long value;
    public final View view;
    public final WMApplication application;
    public final State visibleState;

    public DataSyncPreviewLambda(MainActivity mainActivity, WMApplication wMApplication, GestureState gestureState, long j, boolean z, View view, State state, MutableState mutableState) {
        this.kind = 0;
        this.first = mainActivity;
        this.application = wMApplication;
        this.second = gestureState;
        this.value = j;
        this.enabled = z;
        this.view = view;
        this.visibleState = state;
        this.third = mutableState;
    }

    public DataSyncPreviewLambda(long j, PremiumActions premiumActions, ReminderMessageViewModel reminderMessageViewModel, ChartMode chartMode, View view, State state, WMApplication wMApplication, boolean z) {
        this.kind = 1;
        this.first = reminderMessageViewModel;
        this.enabled = z;
        this.application = wMApplication;
        this.second = chartMode;
        this.view = view;
        this.visibleState = state;
        // premiumActions goes into third and reminderMessageViewModel into first, matching the
        // casts in the default branch of invoke.
        this.third = premiumActions;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // obj3 is unboxed, so a null change-flag argument throws NullPointerException.
                return HistoryDayView.lineChartSection$lambda$17((MainActivity) this.first, this.application, (GestureState) this.second, this.value, this.enabled, this.view, this.visibleState, (MutableState) this.third, (Dp) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return NotificationMessageViewsKt.buildMessageListContent$lambda$2((ReminderMessageViewModel) this.first, this.enabled, this.application, (ChartMode) this.second, this.view, this.visibleState, (PremiumActions) this.third, this.value, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
