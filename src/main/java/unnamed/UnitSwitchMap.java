/*
 * Lookup table from WaterUnit ordinal to a switch case number, built once when the class loads, so
 * switches on water units do not depend on the enum's declaration order.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

public abstract class UnitSwitchMap {
    // ordinal of each water unit mapped to its switch case number
    public static final int[] WATER_UNIT_SWITCH_MAP;

    static {
        // WaterUnitMl maps to 1, WaterUnitL to 2 and WaterUnitOz to 3. Any other unit stays 0,
        // which matches no case.
        int[] caseNumbers = new int[WMApplication.WaterUnit.values().length];
        // Each entry is guarded separately, so a NoSuchFieldError for one missing constant leaves
        // only that entry at 0.
        try {
            caseNumbers[WMApplication.WaterUnit.WaterUnitMl.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[WMApplication.WaterUnit.WaterUnitL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[WMApplication.WaterUnit.WaterUnitOz.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        WATER_UNIT_SWITCH_MAP = caseNumbers;
    }
}
