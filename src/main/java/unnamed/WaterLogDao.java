/*
 * Reads and updates water log rows in the app's SQLite table through the DataBaseManager held by
 * the WMApplication singleton. Several queries take their time window from
 * SettingsHolder.dayBoundaries, format its start and end with WaterUtils.formatDateTime, and
 * compare the date column through SQLite datetime(). Most row-returning queries pass their SQL to
 * CursorListHelper.queryWaterList to build Water objects, while counts and sums read the cursor
 * themselves and close it. An unarchived row is one whose archived column is NULL or 0, and some
 * queries also keep only drink record type 0.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WaterLogDao {

    /**
     * Shared instance for the instance methods; the static methods need no object.
     */
    public static final WaterLogDao INSTANCE = new WaterLogDao();



    /**
     * Counts every row of the water table, archived or not, and yields 0 when the cursor has no
     * first row.
     */
    public final int getTotalWaterLogCount() {
        WMApplication app = WMApplication.Companion.getInstatnce();

        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "SELECT COUNT(*) FROM " + dbHelper.getTABLE_WATER();
        Cursor cursor = db.rawQuery(sql, null);

        int result = 0;
        if (cursor.moveToFirst()) result = cursor.getInt(0);

        cursor.close();
        return result;
    }



    /**
     * Returns today's unarchived logs in id order, with no drink record type filter. It chooses
     * how to match rows by the configured day start.
     */
    public final ArrayList<Water> getTodayWaterLogs() {
        WMApplication app = WMApplication.Companion.getInstatnce();

        DataBaseManager dbHelper = app.getDataBaseManager();
        String where;

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;

        // When the day starts at midnight, the logical day and the calendar day are the same, so
        // rows are matched by their stored date string instead of a time range.
        if (java.util.Objects.equals(boundaries.getDayStartAt(), "00:00")) {
            try {
                // Today as the "MM/dd/yyyy" date string the logs are saved with.
                String todayString = WaterUtils.formatDate(new Date());

                String query = "SELECT * FROM "
                        + dbHelper.getTABLE_WATER()
                        + " "
                        + "WHERE " + dbHelper.getKEY_DTSTRING() + " = '" + todayString + "' "
                        + "AND (" + dbHelper.getKEY_ISARCHIVED() + " IS NULL OR " + dbHelper.getKEY_ISARCHIVED() + " = 0)"
                        + " ORDER BY " + dbHelper.getKEY_ID() + " ASC";

                return (ArrayList)CursorListHelper.queryWaterList(query, null);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }

        } else {
            // With a custom day start such as 05:00, the window runs from the boundary start to
            // the boundary end computed for the current moment, and both ends are inclusive.
            String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(new Date()));
            String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(new Date()));

            where = "WHERE "
                    + dbHelper.getKEY_DATE() + " <= datetime('" + endOfDay + "') "
                    + "AND "
                    + dbHelper.getKEY_DATE() + " >= datetime('" + startOfDay + "') "
                    + "AND (isArchived IS NULL OR isArchived = 0)";

            String query = "SELECT * FROM "
                    + dbHelper.getTABLE_WATER()
                    + " "
                    + where
                    + " ORDER BY "
                    + dbHelper.getKEY_ID()
                    + " ASC";
            return (ArrayList)CursorListHelper.queryWaterList(query, null);
        }
    }



    /**
     * Uses the same window as today's range queries, but keeps archived rows and every drink
     * record type; BETWEEN includes both ends.
     */
    public final List<Water> getTodayLogForWatch() {
        WMApplication app = WMApplication.Companion.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;

        String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(new Date()));
        String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(new Date()));

        String query = "SELECT * FROM "
                + dbHelper.getTABLE_WATER()
                + " "
                + "WHERE "
                + dbHelper.getKEY_DATE() + " BETWEEN datetime('" + startOfDay + "') AND datetime('" + endOfDay + "') "
                + "ORDER BY " + dbHelper.getKEY_ID() + " ASC";
        return CursorListHelper.queryWaterList(query, null);
    }

    /**
     * Writes a log's archived flag, caffeine, cloud update flag and update date back to its row,
     * matched by unique id (the history's caffeine delete zeroes the caffeine). Returns the number
     * of rows changed.
     */
    public static int updateWater(Water water) {
        DataBaseManager dbHelper = WMApplication.Companion.getInstatnce().getDataBaseManager();
        ContentValues values = new ContentValues();
        values.put(dbHelper.getKEY_ISARCHIVED(), water.getisArchived());
        values.put(dbHelper.getKEY_CAFFEINE_VALUE(), water.getCaffeineValue());
        values.put(dbHelper.getKEY_ISCLOUDKITUPDATE(), water._isCloudKitupdate);
        values.put(dbHelper.getKEY_UPDATEDATE(), water.getUpdatedDate());
        // Matches by unique id, bound as a parameter. A result of 0 means no row carries that id,
        // and several rows with the same id would all be updated.
        return dbHelper.getWritableDatabase().update(dbHelper.getTABLE_WATER(), values,
                dbHelper.getKEY_UNIQUEID() + " = ?", new String[]{water.getuniqueid()});
    }

    /**
     * Returns the first log with this unique id, or null when there is none. Duplicate ids resolve
     * to the row with the lowest id because of the ascending order.
     */
    public static Water getWaterByUniqueId(String waterId) {
        WMApplication app = WMApplication.Companion.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();

        String query = "SELECT * FROM " + dbHelper.getTABLE_WATER()
                + " WHERE " + dbHelper.getKEY_UNIQUEID() + " = ? ORDER BY "
                + dbHelper.getKEY_ID() + " ASC";

        ArrayList listOfWater = CursorListHelper.queryWaterList(query, new String[]{waterId});
        Water water = (Water) kotlin.collections.CollectionsKt.firstOrNull(listOfWater);

        return water;
    }


    /**
     * Returns unarchived record-type-0 logs of the logical day that contains date, ordered by date
     * in the requested direction.
     */
    public static ArrayList getWaterLogsOrdered(boolean ascending, Date date, String amount) {
        WMApplication app = WMApplication.Companion.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();

        String orderDir = ascending ? "ASC" : "DESC";

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;
        String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(date));
        String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(date));

        // This WHERE clause ends in a space so that ORDER BY can be appended directly; the between
        // method below puts the space before ORDER BY instead.
        String where = "WHERE "
                + dbHelper.getKEY_DATE() + " BETWEEN datetime('" + startOfDay + "') AND datetime('" + endOfDay + "') "
                + "AND " + dbHelper.getKEY_DRINK_RECORD_TYPE() + " = 0 "
                + "AND (" + dbHelper.getKEY_ISARCHIVED() + " IS NULL OR " + dbHelper.getKEY_ISARCHIVED() + " = 0) ";

        // A non-null amount is bound to the drink type column, not the amount column, so it
        // selects one drink type; null keeps every type.
        if (amount != null) {
            where += "AND " + dbHelper.getKEY_DRINKTYPE() + " = ? ";
        }

        String query = "SELECT * FROM " + dbHelper.getTABLE_WATER() + " "
                + where
                + "ORDER BY " + dbHelper.getKEY_DATE() + " " + orderDir + ", " + dbHelper.getKEY_ID() + " ASC";

        String[] selectionArgs = amount != null ? new String[]{amount} : null;

        ArrayList listOfWater = CursorListHelper.queryWaterList(query, selectionArgs);
        return listOfWater;
    }


    /**
     * Spans whole logical days, from the start boundary of startDate to the end boundary of
     * endDate, so a Monday-to-Wednesday call covers all three days.
     */
    public static ArrayList getWaterLogsBetween(WMApplication app, Date startDate, Date endDate, String amount) {

        DataBaseManager dbHelper = app.getDataBaseManager();

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;
        String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(startDate));
        String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(endDate));

        String where = "WHERE "
                + dbHelper.getKEY_DATE() + " BETWEEN datetime('" + startOfDay + "') AND datetime('" + endOfDay + "') "
                + "AND " + dbHelper.getKEY_DRINK_RECORD_TYPE() + " = 0 "
                + "AND (" + dbHelper.getKEY_ISARCHIVED() + " IS NULL OR " + dbHelper.getKEY_ISARCHIVED() + " = 0)";

        if (amount != null) {
            where += " AND " + dbHelper.getKEY_DRINKTYPE() + " = ?";
        }

        String query = "SELECT * FROM " + dbHelper.getTABLE_WATER() + " "
                + where
                + " ORDER BY " + dbHelper.getKEY_DATE() + " ASC, " + dbHelper.getKEY_ID() + " ASC";

        String[] selectionArgs = amount != null ? new String[]{amount} : null;

        return CursorListHelper.queryWaterList(query, selectionArgs);
    }


    // Counts the days (grouped by date string) that have logs in the range
    public static int countWaterLogsBetween(WMApplication app, Date startDate, Date endDate, String amountFilter) {

        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;
        String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(startDate));
        String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(endDate));

        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append(dbHelper.getKEY_DTSTRING()).append(" ");
        query.append("FROM ").append(dbHelper.getTABLE_WATER()).append(" ");
        query.append("WHERE ").append(dbHelper.getKEY_DATE()).append(" BETWEEN datetime('").append(startOfDay).append("') AND datetime('").append(endOfDay).append("') ");
        query.append("AND (").append(dbHelper.getKEY_ISARCHIVED()).append(" IS NULL OR ").append(dbHelper.getKEY_ISARCHIVED()).append(" = 0) ");
        query.append("AND ").append(dbHelper.getKEY_DRINK_RECORD_TYPE()).append(" = 0 ");

        // As in the other filters, amountFilter is compared with the drink type column.
        if (amountFilter != null) {
            query.append("AND ").append(dbHelper.getKEY_DRINKTYPE()).append(" = ? ");
        }

        query.append("GROUP BY ").append(dbHelper.getKEY_DTSTRING());

        Cursor cursor = db.rawQuery(query.toString(), amountFilter != null ? new String[]{amountFilter} : null);

        // Each group is one distinct date string, so the row count is the day count: five logs
        // spread over two date strings return 2.
        int returnValue = cursor.getCount();
        cursor.close();
        return returnValue;
    }

    // Sums today's amounts per drink type and cup color
    public static ArrayList getTodayDrinkTypeTotals() {
        // Totals cover today's window from the day boundaries and include archived-free rows of
        // every drink record type.
        WMApplication app = WMApplication.Companion.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;

        String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(new Date()));
        String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(new Date()));

        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append(dbHelper.getKEY_DRINKTYPE()).append(", ").append(dbHelper.getKEY_CUPCOLOR()).append(", ");
        // Aliasing SUM to the amount column's own name lets the loop below find it with
        // getColumnIndex.
        query.append("SUM(").append(dbHelper.getKEY_AMOUNT()).append(") AS ").append(dbHelper.getKEY_AMOUNT()).append(" ");
        query.append("FROM ").append(dbHelper.getTABLE_WATER()).append(" ");
        query.append("WHERE ").append(dbHelper.getKEY_DATE()).append(" <= datetime('").append(endOfDay).append("') ");
        query.append("AND ").append(dbHelper.getKEY_DATE()).append(" >= datetime('").append(startOfDay).append("') ");
        query.append("AND (isArchived IS NULL OR isArchived = 0) ");
        query.append("GROUP BY ").append(dbHelper.getKEY_DRINKTYPE()).append(", ").append(dbHelper.getKEY_CUPCOLOR()).append(" ");
        // Groups are listed by the earliest log time in each group, then by drink type and cup
        // color to break ties.
        query.append("ORDER BY MIN(").append(dbHelper.getKEY_DATE()).append(") ASC, ")
                .append(dbHelper.getKEY_DRINKTYPE()).append(" ASC, ")
                .append(dbHelper.getKEY_CUPCOLOR()).append(" ASC");

        // The Water objects here only carry results, with just amount, cup color and drink type
        // set: logs of 200 and 300 with the same type and color become one entry of 500.
        ArrayList<Water> listOfWater = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query.toString(), null);
        try {
            int amountIndex = cursor.getColumnIndex(dbHelper.getKEY_AMOUNT());
            int cupColorIndex = cursor.getColumnIndex(dbHelper.getKEY_CUPCOLOR());
            int drinkTypeIndex = cursor.getColumnIndex(dbHelper.getKEY_DRINKTYPE());
            while (cursor.moveToNext()) {
                Water water = new Water();
                water.setAmount(cursor.getFloat(amountIndex));
                water.setcupColor(cursor.getString(cupColorIndex));
                water.setdrinkType(cursor.getString(drinkTypeIndex));
                listOfWater.add(water);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        return listOfWater;
    }

    /**
     * Returns today's unarchived logs of drink record type 0, ordered by time and then id, as a
     * new list copied from the helper's result.
     */
    public static ArrayList getTodayLogRecords() {
        WMApplication app = WMApplication.Companion.getInstatnce();

        DataBaseManager dbHelper = app.getDataBaseManager();

        DayBoundaries boundaries = SettingsHolder.dayBoundaries;

        String startOfDay = WaterUtils.formatDateTime(boundaries.getStartOfDay(new Date()));
        String endOfDay = WaterUtils.formatDateTime(boundaries.getEndOfDay(new Date()));

        StringBuilder query = new StringBuilder();
        query.append("SELECT * FROM ").append(dbHelper.getTABLE_WATER()).append(" ");
        query.append("WHERE ").append(dbHelper.getKEY_DATE()).append(" <= datetime('").append(endOfDay).append("') ");
        query.append("AND ").append(dbHelper.getKEY_DATE()).append(" >= datetime('").append(startOfDay).append("') ");
        query.append("AND ").append(dbHelper.getKEY_DRINK_RECORD_TYPE()).append(" = 0 ");
        query.append("AND (").append(dbHelper.getKEY_ISARCHIVED())
                .append(" IS NULL OR ").append(dbHelper.getKEY_ISARCHIVED())
                .append(" = 0) ");
        query.append("ORDER BY ").append(dbHelper.getKEY_DATE()).append(" ASC, ").append(dbHelper.getKEY_ID()).append(" ASC");


        ArrayList listOfWaterLog = CursorListHelper.queryWaterList(query.toString(), null);

        ArrayList returnValue = new ArrayList(listOfWaterLog);

        return returnValue;
    }


    /**
     * Get water log record date of the last record which is not archived
     */
    public final Date getLastUnarchivedWaterDate() {
        WMApplication app = WMApplication.Companion.getInstatnce();

        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase db = dbHelper.getWritableDatabase();


        String query = "SELECT * FROM " + dbHelper.getTABLE_WATER() + " ";
        query += "WHERE " + dbHelper.getKEY_ISARCHIVED() + " IS NULL OR " + dbHelper.getKEY_ISARCHIVED() + " = 0 ";
        // Returns the single unarchived row with the latest date across all days; rows with equal
        // dates go to the lowest id.
        query += "ORDER BY " + dbHelper.getKEY_DATE() + " DESC, " + dbHelper.getKEY_ID() + " ASC LIMIT 1";

        Cursor cursor  = db.rawQuery(query, null);

        Date waterDate = null;
        // Returns null when no unarchived log exists; otherwise the stored date text is parsed
        // back into a Date.
        if (cursor.moveToFirst()) {
            waterDate = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_DATE())));
        }

        cursor.close();

        return waterDate;
    }


    /**
     * Sums unarchived amounts from calendar midnight of the given moment up to that moment. It
     * ignores the configured day boundaries and the record type, and a null date means now.
     */
    public static float getDailyTotal(Date date) {
        WMApplication app = WMApplication.Companion.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Date date2;
        if(date == null) {
            date2 = new Date();
        }else {
            date2 = date;
        }

        String etDate = WaterUtils.formatDateTime(date2);

        StringBuilder query = new StringBuilder();
        query.append("SELECT SUM(").append(dbHelper.getKEY_AMOUNT()).append(") AS ")
                .append(dbHelper.getKEY_AMOUNT()).append(" ");

        query.append("FROM ").append(dbHelper.getTABLE_WATER()).append(" ");
        // SQLite's 'start of day' modifier truncates to 00:00:00, so a 14:30 moment covers 00:00
        // through 14:30 of that date. This needs formatDateTime to produce text that datetime()
        // can parse.
        query.append("WHERE ").append(dbHelper.getKEY_DATE())
                .append(" >= datetime('").append(etDate).append("', 'start of day') ");
        query.append("AND ").append(dbHelper.getKEY_DATE())
                .append(" <= datetime('").append(etDate).append("') ");
        query.append("AND (").append(dbHelper.getKEY_ISARCHIVED())
                .append(" IS NULL OR ").append(dbHelper.getKEY_ISARCHIVED()).append(" = 0)");

        Cursor cursor = db.rawQuery(query.toString(), null);

        float dailyTotal = 0f;
        // With no matching rows, SUM still yields one row holding NULL, not an empty cursor.
        if (cursor.moveToFirst()) {
            dailyTotal = cursor.getFloat(cursor.getColumnIndex(dbHelper.getKEY_AMOUNT()));
        }
        cursor.close();

        return dailyTotal;
    }


    /**
     * Counts water logs by CloudKit sync state.
     *
     * @param syncState - The state if isCloudKitSync in WaterLog model
     * @return number of water records matching the given CloudKit sync state
     */
    public static int countByCloudKitSyncState(int syncState) {
        // Counts every row whose CloudKit sync column equals syncState, archived rows included.
        // The int is written straight into the SQL text, and the result is 0 if there is no first
        // row.
        WMApplication app = WMApplication.Companion.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        String query = ("SELECT COUNT(*) FROM " + dbHelper.getTABLE_WATER() + " ")
        .concat("WHERE " + dbHelper.getKEY_ISCLOUDKITSYNC() + " = " + syncState);
        Cursor cursor = database.rawQuery(query, null);

        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }

        cursor.close();
        return count;
    }


}
