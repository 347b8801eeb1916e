/*
 * One Function2 class stands in for both content lambdas of the paywall activity: each time
 * Compose invokes it, it picks the body by variant and hands back what the static method returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.NewPremiumActivity;

import kotlin.jvm.functions.Function2;

/**
 * The main paywall's composable content: variant 0 is the themed root, any other variant the
 * paywall inside the theme.
 */
public final class PremiumComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final NewPremiumActivity activity;

    public PremiumComposable(NewPremiumActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is the changed-flags Integer, unboxed here.
        int changedFlags = (Integer) changed;
        switch (this.variant) {
            case 0:
                return NewPremiumActivity.themeContent(this.activity, (Composer) composer, changedFlags);
            default:
                return NewPremiumActivity.premiumContent(this.activity, (Composer) composer, changedFlags);
        }
    }
}
