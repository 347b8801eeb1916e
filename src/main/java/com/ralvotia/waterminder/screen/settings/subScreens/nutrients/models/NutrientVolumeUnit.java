/*
 * Lists the four volume units that nutrient amounts can be given in, and converts between them by
 * way of millilitres. Each constant reports how many millilitres one of it holds, taking the litre
 * and ounce factors from the application's shared companion. The companion's convert moves a value
 * into millilitres with the source factor and out again with the target factor. The companion also
 * maps the app's water units and free-text unit labels onto these constants, giving null when none
 * fits, and the static methods on the enum forward to it.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Locale;

import unnamed.AppContextHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import unnamed.FeatureInitializer;
import kotlin.text.StringsKt;
import kotlin.enums.EnumEntries;

public enum NutrientVolumeUnit {
    ML,
    LITER,
    US_OZ,
    UK_OZ;

    /**
     * Built once from values(), so it lists the constants in declaration order: ML, LITER, US_OZ,
     * UK_OZ.
     */
    private static final EnumEntries<NutrientVolumeUnit> entries = EnumEntriesKt.enumEntries(values());
    public static final NutrientVolumeUnit.Companion companion = new Companion(null);

    public static EnumEntries<NutrientVolumeUnit> getEntries() {
        return entries;
    }

    /** Static access to Companion.fromString for Kotlin callers. */
    public static NutrientVolumeUnit fromString(String unit) {
        return companion.fromString(unit);
    }

    /** Static access to Companion.convert for Kotlin callers. */
    public static double convert(double value, NutrientVolumeUnit fromUnit, NutrientVolumeUnit toUnit) {
        return companion.convert(value, fromUnit, toUnit);
    }

    /** Number of millilitres in one unit. */
    public final double getMlFactor() {
        // Every conversion in convert goes through these factors, so each one must be the
        // millilitre count of exactly one unit; the litre and ounce figures come from the shared
        // companion and are widened to double.
        switch (this) {
            case ML:
                return 1.0;
            case LITER:
                return WMApplication.companion.getLTOML();
            case US_OZ:
                return WMApplication.companion.getUSOZTOML();
            // A UK ounce has no factor of its own: its millilitres are the US-ounce millilitres
            // times the ounce-to-US-ounce ratio, so changing either shared value changes this one
            // too.
            case UK_OZ: {
                AppContextHolder appGlobals = WMApplication.companion;
                float usOzToMl = appGlobals.getUSOZTOML();
                return appGlobals.getOZTOUSOZ() * usOzToMl;
            }
            default:
                FeatureInitializer.noWhenBranchMatched();
                return 0.0;
        }
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final double convert(double value, NutrientVolumeUnit fromUnit, NutrientVolumeUnit toUnit) {
            // Multiplies into millilitres, then divides out of them; for example, 500 ML to LITER
            // is 1.0 * 500 / the litre factor, and ML to ML returns 500 unchanged.
            return fromUnit.getMlFactor() * value / toUnit.getMlFactor();
        }

        public final NutrientVolumeUnit fromWaterUnit(WMApplication.WaterUnit waterUnit) {
            switch (waterUnit) {
                case WaterUnitUSOz:
                    return NutrientVolumeUnit.US_OZ;
                case WaterUnitMl:
                    return NutrientVolumeUnit.ML;
                case WaterUnitOz:
                    return NutrientVolumeUnit.UK_OZ;
                case WaterUnitL:
                    return NutrientVolumeUnit.LITER;
                // Percentage and user-defined water units have no matching volume unit, so they
                // fall through to the null return.
                case WaterUnitPercentage:
                case WaterUnitUserDefined:
                    break;
                default:
                    FeatureInitializer.noWhenBranchMatched();
                    break;
            }
            return null;
        }

        public final NutrientVolumeUnit fromString(String unit) {
            String trimmed;
            String normalized;
            // Trims surrounding whitespace and lowercases with Locale.ROOT so that matching does
            // not depend on the device language; a null input skips both steps and returns null.
            if (unit != null && (trimmed = StringsKt.trim(unit).toString()) != null) {
                normalized = trimmed.toLowerCase(Locale.ROOT);
            } else {
                normalized = null;
            }
            if (normalized == null) {
                return null;
            }
            // Matching is exact after normalising, so " Fl Oz " becomes "fl oz" and gives US_OZ,
            // while any spelling not listed gives null. A bare "oz" resolves to US_OZ; only "ukoz"
            // and "uk oz" give UK_OZ.
            switch (normalized) {
                case "ml":
                    return NutrientVolumeUnit.ML;
                case "liters":
                case "litres":
                case "l":
                case "lt":
                case "liter":
                case "litre":
                    return NutrientVolumeUnit.LITER;
                case "oz":
                case "usoz":
                case "fl oz":
                case "us oz":
                    return NutrientVolumeUnit.US_OZ;
                case "ukoz":
                case "uk oz":
                    return NutrientVolumeUnit.UK_OZ;
                default:
                    return null;
            }
        }
    }
}
