/*
 * Holds a table from PackageType ordinals to fixed labels: ANNUAL gets 1, MONTHLY gets 2 and every
 * other type keeps 0.
 */
package unnamed;

import com.revenuecat.purchases.PackageType;

public abstract class PackageTypeOrdinalMap {
    public static final int[] $SwitchMap$com$revenuecat$purchases$PackageType;

    // Maps PackageType ordinals to switch case indices.
    static {
        int[] map = new int[PackageType.values().length];
        // Catching NoSuchFieldError lets the table load even when a constant is absent from the
        // PackageType present at run time. That entry just stays 0.
        try {
            map[PackageType.ANNUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PackageType.MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$revenuecat$purchases$PackageType = map;
    }
}
