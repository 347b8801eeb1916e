/*
 * Maps each PackageType ordinal to a switch case number: LIFETIME to 1, ANNUAL to 2, MONTHLY to 3,
 * and every other type to 0.
 */
package unnamed;

import com.revenuecat.purchases.PackageType;

public abstract class PackageTypeMap {
    // switch case index for each PackageType ordinal
    public static final int[] $SwitchMap$com$revenuecat$purchases$PackageType;

    static {
        int[] caseIndexes = new int[PackageType.values().length];
        try {
            caseIndexes[PackageType.LIFETIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[PackageType.ANNUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[PackageType.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$PackageType = caseIndexes;
    }
}
