/*
 * A static helper that turns one SQLite table into a list of rows for Gson. readTableRows walks
 * the cursor, readValue converts each cell by its ColumnType, and toBackupDate rewrites DATE text.
 * LinkedHashMap keeps each row's keys in the schema's field order, which is the order Gson writes
 * them.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads the backed-up tables into JSON-ready rows for the backup file.
 */
public final class BackupExporter {
    /** Writes the backup; null column values are kept as JSON null so every row has all keys. */
    public static final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * No instances; every member is static.
     */
    private BackupExporter() {
    }

    /**
     * Every row of the schema's table, oldest id first, as a map from each field's JSON key to its
     * value: text, number, true/false for BOOL columns, dates in the backup's UTC timestamp form.
     * A column the table lacks (an older schema) is written as null.
     */
    public static ArrayList<Map<String, Object>> readTableRows(SQLiteDatabase db, BackupTableSchema table) {
        ArrayList<Map<String, Object>> rows = new ArrayList<>();
        // The table name comes from the fixed schemas in TableRegistry, never from user input.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table.getAndroidTable() + " ORDER BY rowid ASC", null);
        // The finally block closes the cursor even when a conversion throws partway through.
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (BackupField field : table.getFields()) {
                    // getColumnIndex gives -1 for a column the cursor lacks, and the check stops
                    // isNull and readValue from being called with that index.
                    int index = cursor.getColumnIndex(field.getColumn());
                    row.put(field.getJsonKey(), index < 0 || cursor.isNull(index) ? null : readValue(cursor, index, field.getType()));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object readValue(Cursor cursor, int index, ColumnType type) {
        switch (type) {
            // REAL and INT are read as double and long, so wide values are not narrowed.
            case REAL:
                return cursor.getDouble(index);
            case INT:
                return cursor.getLong(index);
            case BOOL:
                // Any non-zero stored integer reads as true, so 2 becomes true, not only 1.
                return cursor.getInt(index) != 0;
            case DATE:
                return toBackupDate(cursor.getString(index));
            default:
                // TEXT and any other type are read as strings.
                return cursor.getString(index);
        }
    }

    /**
     * A stored "yyyy-MM-dd HH:mm:ss" local time in the backup's "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" UTC
     * form; text in another form is kept as it is.
     */
    private static String toBackupDate(String stored) {
        Date date = stored == null ? null : WaterUtils.parseDateTime(stored);
        if (date == null) {
            return stored;
        }
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared.
        // Locale.US keeps the digits ASCII on any device.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Formatting in UTC is what makes the literal 'Z' true: a local 10:00 in a UTC+2 zone is
        // written as 08:00:00.000Z.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }
}
