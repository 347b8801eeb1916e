/*
 * Three strings, each computed once on the first getter call by a SwitchSupplier with selector 16,
 * 17 or 18. Kotlin's Lazy caches the result and by default synchronizes its initialization.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PremiumOfferStrings {
    public static final PremiumOfferStrings INSTANCE = new PremiumOfferStrings();
    public static final Lazy PREMIUM_OFFER_1 = LazyKt.lazy(new SwitchSupplier(16));
    public static final Lazy PREMIUM_OFFER_2 = LazyKt.lazy(new SwitchSupplier(17));
    public static final Lazy PREMIUM_OFFER_3 = LazyKt.lazy(new SwitchSupplier(18));

    public final String getPREMIUM_OFFER_1() {
        return (String) PREMIUM_OFFER_1.getValue();
    }

    public final String getPREMIUM_OFFER_2() {
        return (String) PREMIUM_OFFER_2.getValue();
    }

    public final String getPREMIUM_OFFER_3() {
        return (String) PREMIUM_OFFER_3.getValue();
    }
}
