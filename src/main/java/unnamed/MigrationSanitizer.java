/*
 * Collects the raw integer of every WaterUnit once, when the class initializes; units sharing a
 * raw value collapse into one entry, and the private constructor prevents instances.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.HashSet;
import java.util.Set;

/** Values an imported profile may carry: the raw values of the app's water units. */
public final class MigrationSanitizer {
    public static final Set<Integer> validWaterUnits = new HashSet<>();

    static {
        for (WMApplication.WaterUnit unit : WMApplication.WaterUnit.values()) {
            validWaterUnits.add(unit.toInt());
        }
    }

    private MigrationSanitizer() {
    }
}
