/*
 * Click callback that gives a haptic click on the stored view and then runs the stored action,
 * returning Unit. The kind field selects a switch branch, but every branch, cases 0 through 28 and
 * the default, does the same two steps in the same order. So kind has no effect on behaviour here,
 * and callers get the same result whichever value they pass.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewDetachCallback implements Function0 {
    public final int kind;
    public final View view;
    public final Function0 action;

    /**
     * Parameter order is view, kind, action; a null action makes every invoke throw, but only
     * after the haptic click has run.
     */
    public ViewDetachCallback(View view, int i, Function0 function0) {
        this.kind = i;
        this.view = view;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // The fields are read into locals once, and every branch below uses those same three
        // values.
        int i = this.kind;
        Unit unitSingleton = Unit.INSTANCE;
        Function0 function0 = this.action;
        View view = this.view;
        // Giving kind-specific behaviour to one value means changing only its matching case, since
        // all cases are currently identical.
        switch (i) {
            case 0:
                // The haptic click comes before the action, so it is felt even if the action then
                // throws; if the click call throws, the action never runs.
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                // Every branch returns the shared Unit instance and discards whatever the action
                // returned.
                return unitSingleton;
            case 1:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 2:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 3:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 4:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 5:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 6:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 7:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 8:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 9:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 10:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 11:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 12:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 13:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 14:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 15:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 16:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 17:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 18:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 19:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 20:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 21:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 22:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 23:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 24:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 25:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 26:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 27:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            case 28:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
            // Any kind outside 0 to 28, including negative values, reaches this branch, which
            // behaves the same as the numbered cases.
            default:
                CustomTopBar.performHapticClick(view);
                function0.invoke();
                return unitSingleton;
        }
    }
}
