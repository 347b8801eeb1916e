/*
 * Kotlin no-argument callback bound to a RestorePurchaseCallback. invoke branches on mode and
 * always returns the Unit singleton, so it can be passed where a Kotlin lambda is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UiThreadAction implements Function0 {

    // Selects which of the two actions invoke() runs.
    public final int mode;
    public final RestorePurchaseCallback owner;

    public UiThreadAction(RestorePurchaseCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        RestorePurchaseCallback owner = this.owner;
        switch (mode) {
            case 0:
                int in_purchase_failed = StringResourceIds.in_purchase_failed;
                owner.getClass();
                try {
                    // Mode 0 posts the purchase-failed string resource to the owner's activity UI
                    // thread, and any exception from posting is dropped. A null owner fails
                    // earlier, at getClass.
                    owner.activity.runOnUiThread(new ActionRunnable2(owner, in_purchase_failed, 5));
                } catch (Exception e) {
                }
                return unit;
            default:
                RestorePurchaseCallback.restorePurchase(owner, true,6);
                return unit;
        }
    }
}
