/*
 * Reads and writes drink cups in the app's SQLite database, taking every table and column name
 * from the DataBaseManager held by the application. Cups in an older table are read into CupNew
 * objects, while cups in a second table are read, inserted and updated as CommonCup objects.
 * updateCup picks its target table from the isCupsDataMigrate preference. Once that flag is true,
 * updates go only to the second table, so a cup whose row exists only in the older table is not
 * changed.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupNew;

import java.util.ArrayList;

public final class CupRepository2 {
    /**
     * Shared instance. The class has no fields of its own and every method is static, so no state
     * is kept between calls.
     */
    public static final CupRepository2 instance = new CupRepository2();

    /**
     * Loads every row of the older cups table into a new list, sorted ascending by its index
     * column. An empty table gives an empty list, and the whole cursor is read before the method
     * returns.
     */
    public static ArrayList<CupNew> getLegacyCups(WMApplication application) {
        DataBaseManager dbManager = application.getDataBaseManager();
        SQLiteDatabase database = dbManager.getWritableDatabase();
        ArrayList arrayList2 = new ArrayList();
        // Table and column names come from DataBaseManager and are joined into raw SQL with no
        // bind arguments, so they must be valid SQL identifiers.
        String selectSql = "SELECT * FROM " + dbManager.getTABLE_CUPS() + " ORDER BY " + dbManager.getKEY_CUPINDEX() + "";
        Cursor cursor = database.rawQuery(selectSql, null);
        try {
            while (cursor.moveToNext()) {
                CupNew cupNew = new CupNew();
                cupNew.set_id(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPID())));
                cupNew.set_index(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPINDEX())));
                String string = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPNAME()));
                // getClass() throws NullPointerException when the column is NULL. A row missing
                // its name, color, icon or drink type therefore aborts the whole load instead of
                // storing null.
                string.getClass();
                cupNew.set_cupName(string);
                String string2 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPCOLOR()));
                string2.getClass();
                cupNew.set_cupColor(string2);
                String string3 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPICON()));
                string3.getClass();
                cupNew.set_cupIcon(string3);
                String string4 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_DRINKTYPE()));
                string4.getClass();
                cupNew.set_drinkType(string4);
                cupNew.set_hydrationFactor(cursor.getFloat(cursor.getColumnIndex(dbManager.getKEY_HYDRATIONFACTOR())));
                cupNew.set_cupsize(cursor.getFloat(cursor.getColumnIndex(dbManager.getKEY_CUPSIZE())));
                cupNew.setCaffeineValue(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUP_CAFFEINE_VALUE())));
                // Nutrients is the one text column allowed to be NULL here. It is mapped to an
                // empty string so callers never receive null for it.
                String nutrients = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_NUTRIENTS()));
                if (nutrients == null) {
                    nutrients = "";
                }
                cupNew.setNutrients(nutrients);
                arrayList2.add(cupNew);
            }
        } finally {
            // Closing in finally frees the cursor even when one of the null checks above throws.
            cursor.close();
        }
        return arrayList2;
    }

    /**
     * Loads cups from the data table whose archived column equals 0, sorted by index, as CommonCup
     * objects. Rows holding 1 in that column are skipped.
     */
    public static ArrayList<CommonCup> getActiveCups(WMApplication application) {
        DataBaseManager dbManager = application.getDataBaseManager();
        SQLiteDatabase database = dbManager.getWritableDatabase();
        ArrayList cupList = new ArrayList();
        String tableName = "FROM " + dbManager.getTABLE_CUPS_DATA();
        String archivedClause = "WHERE " + dbManager.getKEY_CUPSDATA_IS_ARCHIVED() + " = 0";
        String orderClause = "ORDER BY " + dbManager.getKEY_CUPSDATA_INDEX() + "";
        // The parts are joined by newlines, which SQLite treats as whitespace. The result reads as
        // SELECT * FROM the data table WHERE archived = 0 ORDER BY index.
        String selectSql = "SELECT *\n" + tableName + "\n" + archivedClause + "\n" + orderClause + "\n";
        Cursor cursor = database.rawQuery(selectSql, null);
        try {
            while (cursor.moveToNext()) {
                CommonCup commonCup = new CommonCup();
                commonCup.setId(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_ID())));

                String string = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_NAME()));
                string.getClass();
                commonCup.setCupName(string);
                String string2 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_ICON()));
                string2.getClass();
                commonCup.setCupIcon(string2);
                String string3 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_COLOR()));
                string3.getClass();
                commonCup.setCupColor(string3);
                commonCup.setCupsize(cursor.getFloat(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_SIZE())));
                String string4 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_DRINK_TYPE()));
                string4.getClass();
                commonCup.setDrinkType(string4);
                // The unique id is also required. A NULL here throws, like the other checked text
                // columns.
                String string5 = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_UNIQUE_ID()));
                string5.getClass();
                commonCup.setUniqueId(string5);
                // Flags are stored as integers, and only the value 1 reads as true, so 0 or any
                // other number becomes false. Archived always comes out false here because of the
                // WHERE clause.
                commonCup.setArchived(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_IS_ARCHIVED())) == 1);
                commonCup.setCloudKitUpdate(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE())) == 1);
                commonCup.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC())) == 1);
                commonCup.setIndex(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_INDEX())));
                commonCup.setHydrationFactor(cursor.getFloat(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_HYDRATION_FACTOR())));
                commonCup.setCaffeineValue(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_CUP_CAFFEINE_VALUE())));
                String nutrients = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_NUTRIENTS()));
                if (nutrients == null) {
                    nutrients = "";
                }
                commonCup.setNutrients(nutrients);
                // The stored text is turned back into a date by WaterUtils.parseDateTime. It is
                // the counterpart of the formatDateTime call used when writing.
                commonCup.setLastUpdatedDate(WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPSDATA_LASTUPDATED_DATE()))));
                cupList.add(commonCup);
            }
        } finally {
            cursor.close();
        }
        // The untyped list is cast to the declared type. It holds only the CommonCup objects added
        // in the loop.
        return (ArrayList<CommonCup>) cupList;
    }

    /**
     * Adds one row to the cups data table from the given cup. The id column is not written, so its
     * value comes from the table itself. The result of insert, which is the new row id or -1 on
     * failure, is ignored.
     */
    public static void insertCup(WMApplication application, CommonCup cupNew) {
        SQLiteDatabase db = application.getDataBaseManager().getWritableDatabase();
        DataBaseManager dataBaseManager = application.getDataBaseManager();
        ContentValues values = new ContentValues();
        values.put(dataBaseManager.getKEY_CUPSDATA_INDEX(), Integer.valueOf(cupNew.getIndex()));
        values.put(dataBaseManager.getKEY_CUPSDATA_NAME(), cupNew.getCupName());
        values.put(dataBaseManager.getKEY_CUPSDATA_COLOR(), cupNew.getCupColor());
        values.put(dataBaseManager.getKEY_CUPSDATA_ICON(), cupNew.getCupIcon());
        values.put(dataBaseManager.getKEY_CUPSDATA_SIZE(), Float.valueOf(cupNew.getCupsize()));
        values.put(dataBaseManager.getKEY_CUPSDATA_UNIQUE_ID(), cupNew.getUniqueId());
        values.put(dataBaseManager.getKEY_CUPSDATA_HYDRATION_FACTOR(), Float.valueOf(cupNew.getHydrationFactor()));
        values.put(dataBaseManager.getKEY_CUPSDATA_DRINK_TYPE(), cupNew.getDrinkType());
        values.put(dataBaseManager.getKEY_CUP_CAFFEINE_VALUE(), Integer.valueOf(cupNew.getCaffeineValue()));
        values.put(dataBaseManager.getKEY_NUTRIENTS(), cupNew.getNutrients());
        // Booleans go in as 1 or 0, matching the == 1 checks in getActiveCups. For example, an
        // archived cup is stored as 1 and is then left out of that query.
        values.put(dataBaseManager.getKEY_CUPSDATA_IS_ARCHIVED(), Integer.valueOf(cupNew.isArchived() ? 1 : 0));
        values.put(dataBaseManager.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC(), Integer.valueOf(cupNew.isCloudKitSync() ? 1 : 0));
        values.put(dataBaseManager.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE(), Integer.valueOf(cupNew.isCloudKitUpdate() ? 1 : 0));
        values.put(dataBaseManager.getKEY_CUPSDATA_LASTUPDATED_DATE(), WaterUtils.formatDateTime(cupNew.getLastUpdatedDate()));
        db.insert(dataBaseManager.getTABLE_CUPS_DATA(), null, values);
    }

    /**
     * Writes the cup's fields onto the existing row whose id equals commonCup.getId(). If no row
     * has that id, nothing changes and no error is raised.
     */
    public static void updateCup(WMApplication application, CommonCup commonCup) {
        // These calls throw NullPointerException right away if either argument is null.
        application.getClass();
        commonCup.getClass();
        DataBaseManager dataBaseManager = application.getDataBaseManager();
        SQLiteDatabase db = dataBaseManager.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Migrated cups live in the cups data table; otherwise the legacy cups table is updated
        if (AppPreferences.getPreferences().getBoolean("isCupsDataMigrate", false)) {
            values.put(dataBaseManager.getKEY_CUPSDATA_INDEX(), Integer.valueOf(commonCup.getIndex()));
            values.put(dataBaseManager.getKEY_CUPSDATA_NAME(), commonCup.getCupName());
            values.put(dataBaseManager.getKEY_CUPSDATA_COLOR(), commonCup.getCupColor());
            values.put(dataBaseManager.getKEY_CUPSDATA_ICON(), commonCup.getCupIcon());
            values.put(dataBaseManager.getKEY_CUPSDATA_SIZE(), Float.valueOf(commonCup.getCupsize()));
            values.put(dataBaseManager.getKEY_CUPSDATA_HYDRATION_FACTOR(), Float.valueOf(commonCup.getHydrationFactor()));
            values.put(dataBaseManager.getKEY_CUPSDATA_DRINK_TYPE(), commonCup.getDrinkType());
            values.put(dataBaseManager.getKEY_CUP_CAFFEINE_VALUE(), Integer.valueOf(commonCup.getCaffeineValue()));
            values.put(dataBaseManager.getKEY_NUTRIENTS(), commonCup.getNutrients());
            values.put(dataBaseManager.getKEY_CUPSDATA_IS_ARCHIVED(), Integer.valueOf(commonCup.isArchived() ? 1 : 0));
            values.put(dataBaseManager.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC(), Integer.valueOf(commonCup.isCloudKitSync() ? 1 : 0));
            values.put(dataBaseManager.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE(), Integer.valueOf(commonCup.isCloudKitUpdate() ? 1 : 0));
            values.put(dataBaseManager.getKEY_CUPSDATA_LASTUPDATED_DATE(), WaterUtils.formatDateTime(commonCup.getLastUpdatedDate()));
            // The id is passed as a bound argument. For example, id 7 becomes the string "7" for
            // the ? placeholder.
            db.update(dataBaseManager.getTABLE_CUPS_DATA(), values, (dataBaseManager.getKEY_CUPSDATA_ID() + "=?"), new String[]{String.valueOf(commonCup.getId())});
        }
        else {
            // The older table gets only the columns it has. The unique id, the archive and sync
            // flags and the last-updated date are not written on this path.
            values.put(dataBaseManager.getKEY_CUPINDEX(), Integer.valueOf(commonCup.getIndex()));
            values.put(dataBaseManager.getKEY_CUPNAME(), commonCup.getCupName());
            values.put(dataBaseManager.getKEY_CUPCOLOR(), commonCup.getCupColor());
            values.put(dataBaseManager.getKEY_CUPICON(), commonCup.getCupIcon());
            values.put(dataBaseManager.getKEY_CUPSIZE(), Float.valueOf(commonCup.getCupsize()));
            values.put(dataBaseManager.getKEY_CUP_CAFFEINE_VALUE(), Integer.valueOf(commonCup.getCaffeineValue()));
            values.put(dataBaseManager.getKEY_HYDRATIONFACTOR(), Float.valueOf(commonCup.getHydrationFactor()));
            values.put(dataBaseManager.getKEY_DRINKTYPE(), commonCup.getDrinkType());
            values.put(dataBaseManager.getKEY_NUTRIENTS(), commonCup.getNutrients());
            db.update(dataBaseManager.getTABLE_CUPS(), values, (dataBaseManager.getKEY_CUPID() + "=?"), new String[]{String.valueOf(commonCup.getId())});
        }
    }
}
