/*
 * Lists two purchasable product kinds. Each kind carries an int raw value and maps to a fixed
 * string identifier, and the entries are cached once as an EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType2 {
    WaterMinderPro(0),
    RemoveOnlyAds(1);

    private final int rawValue;

    private ProductType2(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return rawValue;
    }

    /**
     * Built once from values(), so getEntries does not copy the constant array on each call.
     */
    private static final EnumEntries<ProductType2> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductType2> getEntries() {
        return ENTRIES;
    }

    /**
     * WaterMinderPro maps to "waterminder-pro" and RemoveOnlyAds to "waterminder-no-ads". Neither
     * constant reaches the default branch, which calls FeatureInitializer.throwProtocolException
     * and returns null if that call returns.
     */
    public final String getIdentifier() {
        String str;
        switch (ProductType2.this) {
            case WaterMinderPro: {
                str = "waterminder-pro";
                return str;
            }
            case RemoveOnlyAds: {
                str = "waterminder-no-ads";
                return str;
            }
            default: {
                FeatureInitializer.throwProtocolException();
                return null;
            }
        }
    }
}
