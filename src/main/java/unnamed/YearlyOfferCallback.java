package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity;

import kotlin.jvm.functions.Function0;

/**
 * Activity callbacks chosen by kind. 0 closes the activity, 1 shows the purchase-failed toast, and
 * anything else refreshes the UI.
 */
public final class YearlyOfferCallback implements Function0 {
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
                int i = NewYearlyOfferActivity.screenCode;
                this.activity.finish();
                return UnitSingleton.INSTANCE;
            case 1:
                int i2 = StringResourceIds.in_purchase_failed;
                // Any failure while loading or showing the toast is swallowed, so it never reaches
                // the caller.
                try {
                    WaterUtils waterUtils = WaterUtils.instance;
                    String d = StringLoader.getString(this.activity, i2);
                    // A null string throws here and is caught below, so no toast is shown.
                    d.getClass();
                    WaterUtils.showToast(d);
                } catch (Exception e) {
                }
                return UnitSingleton.INSTANCE;
            default:
                NewYearlyOfferActivity.updateUi(this.activity, true, 6);
                return UnitSingleton.INSTANCE;
        }
    }
}
