/*
 * Sums each nutrient column of the drink nutrient log over the whole days from one date to
 * another, optionally for one drink type. It returns a NutrientSummary of the totals above zero.
 * The query runs only when two conditions hold: AppPreferences.isFeatureLocked(null) returns true,
 * and the stored settings JSON parses to a model with nutrient tracking on. In every other case an
 * empty NutrientSummary is returned.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NutrientQueries {

    public static NutrientSummary queryNutrientSummary(String drinkType, Date from, Date to) {
        // If this returns false, nothing is read and the method falls through to the empty
        // summary.
        if (AppPreferences.isFeatureLocked(null)) {
            ReminderSettingModel settings;
            try {
                String settingsJson = ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson();
                // An empty settings string or a parse exception leaves settings null, which also
                // yields the empty summary.
                if (settingsJson.length() != 0) {
                    settings = ReminderSettingModel.Companion.convertJsonToObj(settingsJson);
                } else {
                    settings = null;
                }
            } catch (Exception e) {
                settings = null;
            }

            if (settings != null && settings.isNutrientTracking()) {
                DataBaseManager dbHelper = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                DayBoundaries boundaries = SettingsHolder.dayBoundaries;
                // The range is widened to the start of the from-day and the end of the to-day, so
                // a single date covers its whole day. Both ends are formatted as text for SQLite's
                // datetime().
                String start = WaterUtils.formatDateTime(boundaries.startOfDay(from));
                String end = WaterUtils.formatDateTime(boundaries.endOfDay(to));
                // Each nutrient's column is summed under its own name, e.g. "SUM(water) AS water".
                StringBuilder columns = new StringBuilder();
                for (Nutrient nutrient : Nutrient.values()) {
                    if (columns.length() > 0) {
                        columns.append(",");
                    }
                    // Column names come from the enum keys and are written into the SQL text. Only
                    // the dates and the drink type are bound as parameters.
                    columns.append("SUM(").append(nutrient.getKey()).append(") AS ").append(nutrient.getKey());
                }
                StringBuilder query = new StringBuilder();
                query.append("SELECT ").append(columns).append(" FROM ").append(dbHelper.getTABLE_DRINK_NUTRIENT_LOG()).append(" ");
                query.append("WHERE " + dbHelper.getKEY_NUTRIENT_LOG_DATE() + " ");
                // BETWEEN includes both ends, so rows stamped exactly at the end boundary are
                // counted.
                query.append("BETWEEN datetime(?) AND datetime(?) ");
                query.append("AND ").append(dbHelper.getKEY_NUTRIENT_LOG_IS_ARCHIVED()).append(" = 0 ");
                if (drinkType != null) {
                    query.append("AND ").append(dbHelper.getKEY_NUTRIENT_LOG_DRINK_TYPE()).append(" = ? ");
                }

                String sql = query.toString();
                // The argument array must match the placeholders: two without a drink type, three
                // with one.
                String[] args = drinkType != null ? new String[]{start, end, drinkType} : new String[]{start, end};

                Map<Nutrient, Double> totals = new LinkedHashMap<>();

                try {
                    Cursor cursor = db.rawQuery(sql, args);
                    try {
                        // An aggregate without GROUP BY returns one row. If no log rows match,
                        // every SUM is NULL, and the isNull check below skips it, leaving totals
                        // empty.
                        if (cursor.moveToFirst()) {
                            for (Nutrient nutrient : Nutrient.values()) {
                                int columnIndex = cursor.getColumnIndex(nutrient.getKey());
                                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                                    totals.put(nutrient, cursor.getDouble(columnIndex));
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // Close the cursor, keeping the original failure
                        try {
                            cursor.close();
                        } catch (Throwable closeFailure) {
                            t.addSuppressed(closeFailure);
                        }
                        throw t;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.getMessage();
                }

                Map<Nutrient, Double> positiveTotals = new LinkedHashMap<>();
                for (Map.Entry<Nutrient, Double> entry : totals.entrySet()) {
                    // Zero and negative sums are dropped. For example, totals of 12.5 and 0.0 keep
                    // only the 12.5 entry. LinkedHashMap keeps the enum's declaration order.
                    if (entry.getValue().doubleValue() > 0.0) {
                        positiveTotals.put(entry.getKey(), entry.getValue());
                    }
                }

                return new NutrientSummary(positiveTotals);
            }
        }

        return new NutrientSummary();
    }

}
