/*
 * Calls a RemindersNavigator, chosen by kind. Kind 0 runs onActivityResult and ignores its
 * argument; any other kind treats the argument as an Integer top bar height.
 */
package unnamed;

public final class TopBarHeightObserver implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final RemindersNavigator navigator;

    public TopBarHeightObserver(RemindersNavigator navigator, int i2) {
        this.kind = i2;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RemindersNavigator navigator = this.navigator;
        switch (this.kind) {
            case 0:
                navigator.onActivityResult();
                return unit;
            default:
                int intValue = ((Integer) obj).intValue();
                // With a current height of 56, passing 56 does nothing, while passing 64 calls
                // onTopBarAction(64).
                if (intValue != navigator.getTopBarHeight()) {
                    navigator.onTopBarAction(intValue);
                }
                return unit;
        }
    }
}
