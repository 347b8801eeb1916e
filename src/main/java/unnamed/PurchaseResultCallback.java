package unnamed;

import com.ralvotia.waterminder.common.util.CommonUtils;
import com.superwall.sdk.Superwall;
import com.superwall.sdk.delegate.PurchaseResult;
import com.superwall.sdk.models.entitlements.Entitlement;
import com.superwall.sdk.models.entitlements.SubscriptionStatus;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports failure to the pending purchase, kind 1 records a completed purchase, and any
 * other kind reports cancellation.
 */
public final class PurchaseResultCallback implements Function0 {
    public final int kind;
    public final SuperwallPurchaseController owner;

    public PurchaseResultCallback(SuperwallPurchaseController superwallPurchaseController, int i) {
        this.kind = i;
        this.owner = superwallPurchaseController;
    }

    @Override
    public final Object invoke() {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int i = this.kind;
        SuperwallPurchaseController superwallPurchaseController = this.owner;
        switch (i) {
            case 0:
                // With no pending purchase the result is dropped silently.
                PurchaseResultDeferred pending = superwallPurchaseController.pendingPurchase;
                if (pending != null) {
                    pending.deliver(new PurchaseResult.Failed("Purchase failed"));
                }
                return unitSingleton;
            case 1:
                // The purchased flag is set before the status check below and whether or not
                // Superwall is initialized.
                PremiumHelper.INSTANCE.setRevenueCatPurchased(true);
                Superwall.Companion companion = Superwall.Companion;
                // Superwall's subscription status changes only after the SDK is initialized.
                // Otherwise only the flag and the pending result are affected.
                if (companion.getInitialized()) {
                    if (PremiumHelper.isPremium(null)) {
                        CommonUtils commonUtils = CommonUtils.INSTANCE;
                        // Active carries exactly one entitlement, WaterMinderPro; a non-premium
                        // user is marked inactive.
                        companion.getInstance()
                                .setSubscriptionStatus(new SubscriptionStatus.Active(SetUtils.setOf(new Entitlement(EntitlementType.WaterMinderPro.getIdentifier()))));
                    } else {
                        companion.getInstance().setSubscriptionStatus(SubscriptionStatus.Inactive.INSTANCE);
                    }
                }
                // Purchased is delivered whatever the premium check above returned.
                PurchaseResultDeferred pending2 = superwallPurchaseController.pendingPurchase;
                if (pending2 != null) {
                    pending2.deliver(new PurchaseResult.Purchased());
                }
                return unitSingleton;
            default:
                PurchaseResultDeferred pending3 = superwallPurchaseController.pendingPurchase;
                if (pending3 != null) {
                    pending3.deliver(new PurchaseResult.Cancelled());
                }
                return unitSingleton;
        }
    }
}
