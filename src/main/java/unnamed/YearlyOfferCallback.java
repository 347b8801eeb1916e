/*
 * Zero-argument callbacks bound to one NewYearlyOfferActivity, with the kind fixed at construction
 * choosing what invoke does. Every branch returns Unit, so callers see no result and no exception
 * from the toast path.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Activity callbacks chosen by kind. 0 closes the activity, 1 shows the purchase-failed toast, and
 * anything else reports a successful purchase (message, purchase state reload and refresh).
 */
public final class YearlyOfferCallback implements Function0 {
    /**
     * Read only by invoke's switch; 0 and 1 have their own cases, and any other value takes the
     * default.
     */
    public final int kind;
    public final NewYearlyOfferActivity activity;

    public YearlyOfferCallback(NewYearlyOfferActivity newYearlyOfferActivity, int i) {
        this.kind = i;
        this.activity = newYearlyOfferActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                // Any exception from getString, the null check or showToast is caught and dropped,
                // so a failed toast never reaches the caller.
                int i2 = StringResourceIds.in_purchase_failed;
                try {
                    WaterUtils waterUtils = WaterUtils.instance;
                    String d = this.activity.getString(i2);
                    // Throws NullPointerException for a null string, which the surrounding catch
                    // absorbs.
                    d.getClass();
                    WaterUtils.showToast(d);
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            default:
                // By Kotlin's $default convention the mask 6 (binary 110) marks the second and
                // third parameters as defaulted, leaving true as the only explicit argument.
                NewYearlyOfferActivity.handlePurchaseResult$default(this.activity, true, 6);
                return Unit.INSTANCE;
        }
    }
}
