/*
 * One-argument callback that, for either outcome, reads the incoming message and then runs the
 * same stored action, returning Unit. Label 0 expects a Throwable, and any other label expects a
 * PaywallSkippedReason.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.superwall.sdk.paywall.presentation.PaywallSkippedReason;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SkipReasonHandler implements Function1 {
    public final int label;
    public final Function0 $onPurchaseFreeTrialClicked;

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong type for the label fails its cast with ClassCastException before
        // the action runs.
        switch (this.label) {
            case 0:
                Throwable th = (Throwable) obj;
                WaterUtils utils = WaterUtils.instance;
                th.getMessage();
                this.$onPurchaseFreeTrialClicked.invoke();
                break;
            default:
                PaywallSkippedReason paywallSkippedReason = (PaywallSkippedReason) obj;
                WaterUtils skippedUtils = WaterUtils.instance;
                paywallSkippedReason.getMessage();
                this.$onPurchaseFreeTrialClicked.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    public SkipReasonHandler(Function0 multiActionFunction, int i) {
        this.label = i;
        this.$onPurchaseFreeTrialClicked = multiActionFunction;
    }
}
