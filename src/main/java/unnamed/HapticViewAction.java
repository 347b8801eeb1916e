/*
 * A no-argument callback that plays a haptic click on a view and then continues in one of two
 * ways, fixed by which constructor built it. Kind 0 clicks through CustomTopBar and asks
 * PremiumActions for notification permission, leaving onDone to the listener it passes in. Kind 1
 * clicks through PremiumActions and runs onDone at once. Both paths return Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticViewAction implements Function0 {
    public final int kind;
    public final View view;
    public final PremiumActions context;
    public final Function0 onDone;

    /**
     * Putting the view first selects kind 0.
     */
    public HapticViewAction(View view, PremiumActions baseActivity, Function0 onDone) {
        this.kind = 0;
        this.view = view;
        this.context = baseActivity;
        this.onDone = onDone;
    }

    /**
     * Takes the same values as the other constructor in a different order; only that order selects
     * kind 1.
     */
    public HapticViewAction(PremiumActions baseActivity, View view, Function0 onDone) {
        this.kind = 1;
        this.context = baseActivity;
        this.view = view;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Unit unitSingleton = Unit.INSTANCE;
        int i = this.kind;
        Function0 onDone = this.onDone;
        View view = this.view;
        PremiumActions baseActivity = this.context;
        switch (i) {
            case 0: {
                CustomTopBar.performHapticClick(view);
                // Kind 0 does not run onDone directly; it is handed to the listener passed to the
                // permission request, which runs it when it receives 0.
                ProgressListener helper = state -> { if (state == 0) onDone.invoke(); };
                int requestCode = 1000;
                baseActivity.requestNotificationPermission(helper, true);
                return unitSingleton;
            }
            default:
                baseActivity.hapticPerform(view);
                onDone.invoke();
                return unitSingleton;
        }
    }
}
