/*
 * Converts and formats drink volumes for the water unit stored in ProfileSettingsRepository.
 * toDisplayVolume turns a stored amount into the current unit, toFluidOunces maps a preset amount
 * back through its rounded metric size, and the two format methods pick a decimal format per unit.
 * The preset amounts are 8, 6 for Tea, 14 for Water or Smoothie, and 16.9 or 17. They snap to
 * round metric sizes, so an 8 shows as 250 ml or 0.25 L instead of an exact conversion. The
 * current unit is read from the repository singleton on each call, so results follow the user's
 * latest unit.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.text.Format;

import kotlin.math.MathKt;

public abstract class WaterVolumes {
    /**
     * Millilitres use the ML formatter, litres use two decimals and every other unit uses one
     * decimal. The volume is formatted as passed, with no conversion.
     */
    public static String formatVolume(Number volume) {
        Format currentCupSizeFormatter2 = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        Format currentCupSizeFormatter3 = WaterUtils.getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
        Format currentCupSizeFormatter4 = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
        ProfileSettingsRepository.Companion repository = ProfileSettingsRepository.Companion;
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            String format = currentCupSizeFormatter3.format(volume);
            // Only null-checks the formatted string.
            format.getClass();
            return format;
        }
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
            String format2 = currentCupSizeFormatter4.format(volume);
            format2.getClass();
            return format2;
        } else {
            String format3 = currentCupSizeFormatter2.format(volume);
            format3.getClass();
            return format3;
        }
    }

    /**
     * Converts an amount in US fluid ounces to the current unit, snapping the preset cup sizes
     * to rounded metric values.
     */
    public static Number toDisplayVolume(String drinkType, float amount) {
        Float presetLitres;
        Float litres;
        // A null drinkType throws here, before any unit check.
        drinkType.getClass();
        ProfileSettingsRepository.Companion repository = ProfileSettingsRepository.Companion;
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            // The float comparisons are exact, so only amounts stored exactly as these literals
            // snap; for example, 8.01 converts through the factor. An 8 gives 250 for every drink
            // type.
            if (amount == 8.0f) {
                return 250;
            }
            // 14 snaps only for Water (350) and Smoothie (420), and 6 only for Tea (180); the same
            // amounts for other drinks are converted.
            if (amount == 14.0f && drinkType.equals("Water")) {
                return 350;
            }
            if (amount == 14.0f && drinkType.equals("Smoothie")) {
                return 420;
            }
            if (amount == 6.0f && drinkType.equals("Tea")) {
                return 180;
            }
            if (amount == 16.9f || amount == 17.0f) {
                return 500;
            }
            // Other millilitre amounts are the amount times getUSOZTOML, rounded to a whole
            // Integer.
            return MathKt.roundToInt(WMApplication.unitConverter.getUSOZTOML() * amount);
        }
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            // Ounce results are an unrounded Double.
            return Double.valueOf((double) amount * WMApplication.unitConverter.getUSOZTOOZ());
        }
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
            // The litre presets equal the millilitre table divided by 1000; for example, 14 of
            // Water gives 0.35.
            if (amount == 8.0f) {
                presetLitres = Float.valueOf(0.25f);
            } else if (amount == 14.0f && drinkType.equals("Water")) {
                presetLitres = Float.valueOf(0.35f);
            } else if (amount == 14.0f && drinkType.equals("Smoothie")) {
                presetLitres = Float.valueOf(0.42f);
            } else if (amount == 6.0f && drinkType.equals("Tea")) {
                presetLitres = Float.valueOf(0.18f);
            } else if (amount == 16.9f || amount == 17.0f) {
                presetLitres = Float.valueOf(0.5f);
            } else {
                litres = Float.valueOf(WMApplication.unitConverter.getUSOZTOL() * amount);
                // Litre results are returned as a Float, unlike the Integer for millilitres and
                // the Double for ounces.
                return litres.floatValue();
            }
            litres = presetLitres;
            return litres.floatValue();
        }
        // A unit other than ml, oz or L returns the amount unchanged, as a Double.
        return Double.valueOf(amount);
    }

    /**
     * Maps a preset amount to fluid ounces through the rounded metric size of the user's unit, so
     * it agrees with what toDisplayVolume showed. For example, in litres an 8 returns getLTOUSOZ()
     * × 0.25. Non-preset amounts, and presets whose unit code matches none of L, ml or oz, return
     * the amount unchanged.
     */
    public static float toFluidOunces(String drinkType, float amount) {
        // The unit is compared here as an integer code from getWaterUnitCode, whereas the other
        // methods use isCurrentUnit.
        int WaterUnitCode = ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode();
        if (amount == 8.0f) {
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitL.toInt()) {
                return WMApplication.unitConverter.getLTOUSOZ() * 0.25f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                return WMApplication.unitConverter.getMLTOUSOZ() * 250.0f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
                // The ounce branch does not snap. It multiplies the amount by both ounce factors
                // in turn.
                return (WMApplication.unitConverter.getUSOZTOOZ() * amount) * WMApplication.unitConverter.getOZTOUSOZ();
            }
        } else if (amount == 14.0f && drinkType.equals("Water")) {
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitL.toInt()) {
                return WMApplication.unitConverter.getLTOUSOZ() * 0.35f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                return WMApplication.unitConverter.getMLTOUSOZ() * 350.0f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
                return (WMApplication.unitConverter.getUSOZTOOZ() * amount) * WMApplication.unitConverter.getOZTOUSOZ();
            }
        } else if (amount == 14.0f && drinkType.equals("Smoothie")) {
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitL.toInt()) {
                return WMApplication.unitConverter.getLTOUSOZ() * 0.42f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                return WMApplication.unitConverter.getMLTOUSOZ() * 420.0f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
                return (WMApplication.unitConverter.getUSOZTOOZ() * amount) * WMApplication.unitConverter.getOZTOUSOZ();
            }
        } else if (amount == 6.0f && drinkType.equals("Tea")) {
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitL.toInt()) {
                return WMApplication.unitConverter.getLTOUSOZ() * 0.18f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                return WMApplication.unitConverter.getMLTOUSOZ() * 180.0f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
                return (WMApplication.unitConverter.getUSOZTOOZ() * amount) * WMApplication.unitConverter.getOZTOUSOZ();
            }
        } else if (amount == 16.9f || amount == 17.0f) {
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitL.toInt()) {
                return WMApplication.unitConverter.getLTOUSOZ() * 0.5f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
                return WMApplication.unitConverter.getMLTOUSOZ() * 500.0f;
            }
            if (WaterUnitCode == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
                return (WMApplication.unitConverter.getUSOZTOOZ() * amount) * WMApplication.unitConverter.getOZTOUSOZ();
            }
        }
        return amount;
    }

    /**
     * The formatter is chosen from the unitCode argument, while toDisplayVolume converts using the
     * repository's current unit. A null drinkType throws before any formatting.
     */
    public static String formatVolumeForUnit(int unitCode, float amount, boolean unformatted, String drinkType) {
        drinkType.getClass();
        Format currentCupSizeFormatter2 = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        Format currentCupSizeFormatter3 = WaterUtils.getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
        Format currentCupSizeFormatter4 = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
        Number displayVolume = toDisplayVolume(drinkType, amount);
        if (unitCode == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
            // With unformatted set, millilitres return String.valueOf of the Number; for example,
            // 250 gives "250". The flag has no effect for other units.
            if (unformatted) {
                return String.valueOf(displayVolume);
            }
            String format = currentCupSizeFormatter3.format(displayVolume);
            format.getClass();
            return format;
        }
        if (unitCode == WMApplication.WaterUnit.WaterUnitL.toInt()) {
            String format2 = currentCupSizeFormatter4.format(displayVolume);
            format2.getClass();
            return format2;
        }
        if (unitCode == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
            String format3 = currentCupSizeFormatter2.format(displayVolume);
            format3.getClass();
            return format3;
        }
        // Unit codes other than ml, L and oz fall back to one decimal, the same as ounces.
        String format4 = currentCupSizeFormatter2.format(displayVolume);
        format4.getClass();
        return format4;
    }
}
