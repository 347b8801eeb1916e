/*
 * Fills the lookup table once, when the class loads, with case numbers 1 to 6 for WaterUnitMl,
 * WaterUnitUSOz, WaterUnitOz, WaterUnitL, WaterUnitPercentage and WaterUnitUserDefined, in that
 * order.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

// Maps water unit ordinals to switch case indices.
public abstract class WaterUnitSwitchMap {
    public static final int[] $SwitchMap$com$ralvotia$waterminder$common$util$WMApplication$a;

    static {
        // The length follows the enum's constant count at runtime, and any constant without an
        // assignment below keeps slot value 0.
        int[] is = new int[WMApplication.WaterUnit.values().length];
        // Each assignment sits in its own try, so a constant absent at runtime leaves only its own
        // slot at 0 while the others are still filled.
        try {
            is[WMApplication.WaterUnit.WaterUnitMl.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WMApplication.WaterUnit.WaterUnitUSOz.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WMApplication.WaterUnit.WaterUnitOz.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WMApplication.WaterUnit.WaterUnitL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WMApplication.WaterUnit.WaterUnitPercentage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WMApplication.WaterUnit.WaterUnitUserDefined.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The field is set only after all slots have been written.
        $SwitchMap$com$ralvotia$waterminder$common$util$WMApplication$a = is;
    }
}
