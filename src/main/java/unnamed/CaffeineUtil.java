/*
 * A static helper that sums the caffeine column of the water table over logical days, using
 * SettingsHolder's day boundaries rather than calendar midnight.
 */
package unnamed;

import android.database.Cursor;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Caffeine totals read from the water table.
 */
public abstract class CaffeineUtil {

    /**
     * Milligrams of caffeine logged from the start of startDate's logical day to the end of
     * endDate's, archived rows left out; with a drinkType only that drink's rows count. Passing the
     * same date twice gives that day's total.
     */
    public static double caffeineInInterval(String drinkType, Date startDate, Date endDate) {
        DataBaseManager dbHelper = WMApplication.Companion.getInstatnce().getDataBaseManager();
        // The shared day-boundary setting moves both ends of the range, so a day that starts after
        // midnight shifts the whole window.
        DayBoundaries boundaries = SettingsHolder.dayBoundaries;
        ArrayList<String> args = new ArrayList<>();
        args.add(WaterUtils.formatDateTime(boundaries.getStartOfDay(startDate)));
        args.add(WaterUtils.formatDateTime(boundaries.getEndOfDay(endDate)));
        // BETWEEN includes both ends, so a row logged exactly at the end of endDate's day still
        // counts. Table and column names come from the manager, while the dates go in as bound
        // arguments.
        String query = "SELECT SUM(" + dbHelper.getKEY_CAFFEINE_VALUE() + ") FROM " + dbHelper.getTABLE_WATER()
                + " WHERE " + dbHelper.getKEY_DATE() + " BETWEEN datetime(?) AND datetime(?)"
                + " AND (" + dbHelper.getKEY_ISARCHIVED() + " IS NULL OR " + dbHelper.getKEY_ISARCHIVED() + " = 0)";
        // A null drinkType adds no filter and sums every drink; otherwise the extra ? is bound to
        // the third argument.
        if (drinkType != null) {
            query += " AND " + dbHelper.getKEY_DRINKTYPE() + " = ?";
            args.add(drinkType);
        }
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, args.toArray(new String[0]));
        try {
            // SUM over no rows is NULL, which reads as 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getDouble(0) : 0.0;
        } finally {
            // Closing in finally releases the cursor even when reading it throws.
            cursor.close();
        }
    }
}
