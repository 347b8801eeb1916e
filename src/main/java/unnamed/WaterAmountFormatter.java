package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.text.Format;

public abstract class WaterAmountFormatter {
    /**
     * Scales the amount by the US-oz factor for the first three mapped units and keeps it
     * unchanged for the rest. Returns the formatted text paired with the numeric value.
     */
    public static AnyPair formatAmount(double amount, WMApplication.WaterUnit waterUnit, boolean skipRounding, boolean rawMlValue) {
        double converted;
        Number number;
        Number number2;
        waterUnit.getClass();
        switch (WhenMappings.$EnumSwitchMapping$0[waterUnit.ordinal()]) {
            case 1:
                converted = amount * ((double) WMApplication.instanceHolder.getUSOZTOML());
                break;
            case 2:
                converted = amount * ((double) WMApplication.instanceHolder.getUSOZTOL());
                break;
            case 3:
                converted = amount * ((double) WMApplication.instanceHolder.getUSOZTOOZ());
                break;
            case 4:
            case 5:
            case 6:
                converted = amount;
                break;
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
        // Only ml is rounded to a whole number here; other units keep their fraction.
        if (waterUnit == WMApplication.WaterUnit.WaterUnitMl) {
            number = Long.valueOf(MathUtils.round(converted));
        } else {
            number = Double.valueOf(converted);
        }
        if (!skipRounding) {
            double goalNearestRoundValue = waterUnit.getGoalNearestRoundValue();
            // Snaps to the nearest multiple of the unit's step, with ties going to the even
            // multiple. With step 50, 237 gives 250 and 225 gives 200, because 4.5 rounds to 4.
            double rint = Math.rint(converted / goalNearestRoundValue) * goalNearestRoundValue;
            ViewDragCallbackUtils rounded;
            switch (waterUnit) {
                case WaterUnitMl:
                    rounded = new MlAmount(MathUtils.round(rint));
                    break;
                case WaterUnitUSOz:
                case WaterUnitOz:
                case WaterUnitL:
                case WaterUnitPercentage:
                case WaterUnitUserDefined:
                    rounded = new ScaledAmount(rint);
                    break;
                default:
                    FeatureInitializer.throwProtocolException();
                    return null;
            }
            if (rounded instanceof ScaledAmount) {
                number2 = Double.valueOf(((ScaledAmount) rounded).getValue());
            } else if (rounded instanceof MlAmount) {
                number2 = Long.valueOf(((MlAmount) rounded).getValue());
            } else {
                FeatureInitializer.throwProtocolException();
                return null;
            }
            number = number2;
        }
        // The returned value is taken before formatting, so it keeps full precision even when the
        // text shows only one or two decimals.
        double doubleValue = number.doubleValue();
        Format createDecimalFormat = WaterUtils.createDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        Format createDecimalFormat2 = WaterUtils.createDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
        Format createDecimalFormat3 = WaterUtils.createDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
        String format;
        switch (WhenMappings.$EnumSwitchMapping$0[waterUnit.ordinal()]) {
            case 1:
                // rawMlValue bypasses the ml formatter and prints the number with String.valueOf.
                if (rawMlValue) {
                    format = String.valueOf(number);
                    break;
                }
                format = createDecimalFormat2.format(number);
                format.getClass();
                break;
            case 2:
                format = createDecimalFormat3.format(number);
                format.getClass();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                format = createDecimalFormat.format(number);
                format.getClass();
                break;
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
        Double valueOf = Double.valueOf(doubleValue);
        return new AnyPair(format, valueOf);
    }
}
