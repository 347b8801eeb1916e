/*
 * No-argument callback that settles the owning controller's pending purchase, with kind choosing
 * the outcome: 0 completes it as failed, 1 records the purchase and completes it as purchased, and
 * any other value completes it as cancelled. When the controller has no pending purchase, only
 * kind 1's preference and status updates take effect.
 */
package unnamed;

import com.superwall.sdk.Superwall;
import com.superwall.sdk.delegate.PurchaseResult;
import com.superwall.sdk.models.entitlements.Entitlement;
import com.superwall.sdk.models.entitlements.SubscriptionStatus;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;

public final class PurchaseResultCallback implements Function0 {
    /**
     * Outcome selector fixed at construction.
     */
    public final int kind;
    public final SuperwallPurchaseController owner;

    public PurchaseResultCallback(SuperwallPurchaseController superwallPurchaseController, int i) {
        this.kind = i;
        this.owner = superwallPurchaseController;
    }

    @Override
    public final Object invoke() {
        Unit unitSingleton = Unit.INSTANCE;
        int i = this.kind;
        SuperwallPurchaseController superwallPurchaseController = this.owner;
        switch (i) {
            case 0:
                // Completing the deferred hands the result to whatever awaits it; a null pending
                // purchase means there is nothing to complete.
                CompletableDeferred<PurchaseResult> pending = superwallPurchaseController.pendingPurchase;
                if (pending != null) {
                    pending.complete(new PurchaseResult.Failed("Purchase failed"));
                }
                return unitSingleton;
            case 1:
                // The purchase flag is stored before the subscription status and the pending
                // result, so the preference is set even when Superwall is not initialized.
                AppPreferences.instance.setRevenueCatPurchased(true);
                Superwall.Companion companion = Superwall.Companion;
                // The Superwall status is updated only once Superwall is initialized. If
                // isFeatureLocked(null) returns true, the status becomes active with one
                // entitlement for the pro product identifier; otherwise it becomes inactive.
                if (companion.getInitialized()) {
                    if (AppPreferences.isFeatureLocked(null)) {
                        companion.getInstance()
                                .setSubscriptionStatus(new SubscriptionStatus.Active(Collections.singleton(new Entitlement(ProductType2.WaterMinderPro.getIdentifier()))));
                    } else {
                        companion.getInstance().setSubscriptionStatus(SubscriptionStatus.Inactive.INSTANCE);
                    }
                }
                CompletableDeferred<PurchaseResult> pending2 = superwallPurchaseController.pendingPurchase;
                if (pending2 != null) {
                    pending2.complete(new PurchaseResult.Purchased());
                }
                return unitSingleton;
            default:
                CompletableDeferred<PurchaseResult> pending3 = superwallPurchaseController.pendingPurchase;
                if (pending3 != null) {
                    pending3.complete(new PurchaseResult.Cancelled());
                }
                return unitSingleton;
        }
    }
}
