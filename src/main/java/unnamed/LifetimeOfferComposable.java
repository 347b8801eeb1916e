/*
 * Two-argument function that calls one of two static composable bodies of
 * NewLifetimeOfferActivity, chosen by a variant fixed at construction. It passes along the
 * Composer and the integer second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity;

public final class LifetimeOfferComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final NewLifetimeOfferActivity activity;

    public LifetimeOfferComposable(NewLifetimeOfferActivity newLifetimeOfferActivity, int i) {
        this.variant = i;
        this.activity = newLifetimeOfferActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // Variant 0 calls lifetimeOfferContent; every other value calls themeContent. The second
        // argument must be an Integer, or the cast throws.
        switch (this.variant) {
            case 0:
                intValue = (Integer) obj2;
                return NewLifetimeOfferActivity.lifetimeOfferContent(this.activity, (Composer) obj, intValue);
            default:
                intValue = (Integer) obj2;
                return NewLifetimeOfferActivity.themeContent(this.activity, (Composer) obj, intValue);
        }
    }
}
