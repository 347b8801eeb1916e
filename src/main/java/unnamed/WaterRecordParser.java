/*
 * Parses one CSV line of exported intake records into a UnitEntry and appends it to the shared
 * records list. Column positions come from the fields header map, and volume cells are converted
 * with the configured unit. Each call returns UnitSingleton.INSTANCE, whether or not a record was
 * added.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class WaterRecordParser implements Function1 {
    public final WMApplication $application;
    public final Map<String, Integer> $fields;
    public final String $fullDrinkKey;
    public final String $drinkNameKey;
    public final boolean $metric;
    public final String $primaryKey;
    public final ArrayList<UnitEntry> $records;
    public final String $unit;

    public WaterRecordParser(Map<String, Integer> fields, String primaryKey, String unit, WMApplication application, String fullDrinkKey, String drinkNameKey, boolean metric, ArrayList<UnitEntry> records) {
        this.$fields = fields;
        this.$primaryKey = primaryKey;
        this.$unit = unit;
        this.$application = application;
        this.$fullDrinkKey = fullDrinkKey;
        this.$drinkNameKey = drinkNameKey;
        this.$metric = metric;
        this.$records = records;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object o) {
        float amount;
        float ratio;
        ArrayList<UnitEntry> arrayList = this.$records;
        String line = (String) o;
        try {
            ArrayList<String> cells = DelayKt.parseCsvLine(line);
            Map<String, Integer> map = this.$fields;
            String amountText = DelayKt.cellValue(cells, map, this.$primaryKey);
            // Missing cells default to "0.0", so a line without an amount still yields a record
            // with amount 0.
            if (amountText == null) {
                amountText = "0.0";
            }
            float parsedAmount = SharedUtils.parseVolume(amountText, this.$unit, this.$application);
            String waterText = DelayKt.cellValue(cells, map, "Water Value");
            if (waterText == null) {
                waterText = "0.0";
            }
            float waterValue = SharedUtils.parseVolume(waterText, this.$unit, this.$application);
            // Ratio of amount to water value: 250 against 200 gives 1.25. A zero or negative water
            // value sets the ratio to 1 instead of dividing.
            if (waterValue > 0.0f) {
                amount = parsedAmount;
                ratio = amount / waterValue;
            } else {
                amount = parsedAmount;
                ratio = 1.0f;
            }
            double number = 0.0d;
            // The full-drink column is read only when its key is non-empty. Commas are stripped
            // before parsing, so "1,250.5" becomes 1250.5, and an empty cell counts as 0.
            if (this.$fullDrinkKey.length() > 0) {
                String fullDrinkText = DelayKt.cellValue(cells, map, this.$fullDrinkKey);
                if (fullDrinkText == null || fullDrinkText.length() == 0) {
                    fullDrinkText = "0.0";
                }
                String withoutCommas = StringReplacer.replace(fullDrinkText, ",", "");
                number = Double.parseDouble(StringExtensions.trimmed(withoutCommas).toString());
            }
            String drinkName = DelayKt.cellValue(cells, map, this.$drinkNameKey);
            String name = drinkName;
            // A missing drink name, or a missing cup name below, falls back to "Water".
            if (drinkName == null) {
                name = "Water";
            }
            String cupText = DelayKt.cellValue(cells, map, "Cup Name");
            String cupName = cupText;
            if (cupText == null) {
                cupName = "Water";
            }
            List possibleDateFormats = DateParser.possibleDateFormats;
            Date date = DateParser.parseDate(DelayKt.cellValue(cells, map, "Date"), DelayKt.cellValue(cells, map, "Time"));
            String goalText = DelayKt.cellValue(cells, map, "Daily Goal Reached in %");
            // Commas and percent signs are removed before integer parsing, so "1,100%" gives 1100.
            // A decimal such as "85.5%" fails parseInt.
            String goalDigits = StringReplacer.replace(StringReplacer.replace(goalText == null ? "0" : goalText, ",", ""), "%", "");
            int goalPercent = Integer.parseInt(StringExtensions.trimmed(goalDigits).toString());
            String goalAmountText = DelayKt.cellValue(cells, map, "Daily Goal Amount");
            if (goalAmountText == null) {
                goalAmountText = "0.0";
            }
            float goalAmount = SharedUtils.parseVolume(goalAmountText, this.$unit, this.$application);
            boolean z = this.$metric;
            String unit = this.$unit;
            // The final flag is true only when the full-drink number is positive while the amount
            // is zero or less.
            arrayList.add(new UnitEntry(name, cupName, amount, waterValue, date, goalPercent, goalAmount, unit, ratio, number, number > 0.0d && amount <= 0.0f, z));
        } catch (Exception e) {
            WaterUtils waterUtils = WaterUtils.instance;
            e.toString();
        }
        return UnitSingleton.INSTANCE;
    }
}
