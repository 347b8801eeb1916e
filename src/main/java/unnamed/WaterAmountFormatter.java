/*
 * Converts an amount given in US ounces into the chosen water unit, optionally rounds it to that
 * unit's goal step, and returns the display text paired with the number. Millilitres become a
 * whole Long, and other units stay doubles. Litres are formatted with two decimals, millilitres
 * with their own formatter, and the remaining units with one decimal.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.text.Format;

public abstract class WaterAmountFormatter {
    public static AnyPair formatAmount(double amount, WMApplication.WaterUnit waterUnit, boolean skipRounding, boolean rawMlValue) {
        double converted;
        Number number;
        Number number2;
        waterUnit.getClass();
        switch (waterUnit) {
            case WaterUnitMl:
                // The conversion factors come from the application's instance holder. US ounces,
                // percentage and user-defined units pass the amount through unchanged.
                converted = amount * ((double) WMApplication.instanceHolder.getUSOZTOML());
                break;
            case WaterUnitL:
                converted = amount * ((double) WMApplication.instanceHolder.getUSOZTOL());
                break;
            case WaterUnitOz:
                converted = amount * ((double) WMApplication.instanceHolder.getUSOZTOOZ());
                break;
            case WaterUnitUSOz:
            case WaterUnitPercentage:
            case WaterUnitUserDefined:
                converted = amount;
                break;
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
        // Without rounding, millilitres still become whole, so 236.6 becomes 237.
        if (waterUnit == WMApplication.WaterUnit.WaterUnitMl) {
            number = Long.valueOf(Math.round(converted));
        } else {
            number = Double.valueOf(converted);
        }
        // When skipRounding is true, the value from the first pass is kept.
        if (!skipRounding) {
            double goalNearestRoundValue = waterUnit.getGoalNearestRoundValue();
            // Math.rint rounds half to even on the step count. With a 50 step, 236.6 ml is 4.73
            // steps, which becomes 5, so 250. 225 is 4.5 steps, which becomes 4, so 200.
            double rint = Math.rint(converted / goalNearestRoundValue) * goalNearestRoundValue;
            // ml keeps a whole number; every other unit keeps the rounded double.
            switch (waterUnit) {
                case WaterUnitMl:
                    number2 = Long.valueOf(Math.round(rint));
                    break;
                case WaterUnitUSOz:
                case WaterUnitOz:
                case WaterUnitL:
                case WaterUnitPercentage:
                case WaterUnitUserDefined:
                    number2 = Double.valueOf(rint);
                    break;
                default:
                    FeatureInitializer.throwProtocolException();
                    return null;
            }
            number = number2;
        }
        // The returned number includes any rounding but none of the text formatting.
        double doubleValue = number.doubleValue();
        Format createDecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        Format createDecimalFormat2 = WaterUtils.getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
        Format createDecimalFormat3 = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
        String format;
        switch (waterUnit) {
            case WaterUnitMl:
                // rawMlValue prints the Long with String.valueOf and skips the ml formatter, so
                // 1250 comes out as "1250".
                if (rawMlValue) {
                    format = String.valueOf(number);
                    break;
                }
                format = createDecimalFormat2.format(number);
                format.getClass();
                break;
            case WaterUnitL:
                format = createDecimalFormat3.format(number);
                format.getClass();
                break;
            case WaterUnitOz:
            case WaterUnitUSOz:
            case WaterUnitPercentage:
            case WaterUnitUserDefined:
                format = createDecimalFormat.format(number);
                format.getClass();
                break;
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
        Double valueOf = Double.valueOf(doubleValue);
        // The pair holds the formatted text first and the numeric value second.
        return new AnyPair(format, valueOf);
    }
}
