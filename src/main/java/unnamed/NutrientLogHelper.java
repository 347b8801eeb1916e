/*
 * Keeps a per-drink nutrient table in step with water log rows, keyed by each log's unique id.
 * upsertNutrientLog writes or removes the row for one Water log, and deleteNutrientLog removes
 * such a row. rebuildNutrientLogs empties the table and replays upsertNutrientLog over the
 * unarchived water rows that carry nutrient data. Upsert and rebuild both run only when
 * AppPreferences.isFeatureLocked(null) is true and the other-settings JSON parses with nutrient
 * tracking on. A missing, empty or unparsable settings string makes both return without writing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public abstract class NutrientLogHelper {

    // ── Upsert a single water log's nutrients into the nutrient log table ──
    public static void upsertNutrientLog(Water log) {
        if (!AppPreferences.isFeatureLocked(null)) return;

        ReminderSettingModel settings;
        // A parse failure is treated like absent settings, so the method returns at the next check
        // instead of throwing.
        try {
            String settingsJson = ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson();
            if (settingsJson.length() != 0) {
                settings = ReminderSettingModel.Companion.convertJsonToObj(settingsJson);
            } else {
                settings = null;
            }
        } catch (Exception ignored) {
            settings = null;
        }

        if (settings == null || !settings.isNutrientTracking()) return;

        String uid = log.getuniqueid();
        // A null or empty id cannot key a row, so nothing is written or deleted.
        if (uid == null || uid.length() == 0) return;

        LoggedNutrientsPayload payload = LoggedNutrientsPayload.Companion.fromJsonString(log.getNutrients());
        // A log with no payload, no positive amount or an archived flag of 1 must not keep a row,
        // so any row for this id is removed instead.
        if (payload == null || !payload.hasAnyPositiveAmount() || log.getisArchived() == 1) {
            deleteNutrientLog(uid);
            return;
        }

        DataBaseManager dbManager = WMApplication.Companion.getInstatnce().getDataBaseManager();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        // Rows are matched by the drink's unique id, bound as a parameter, not by the nutrient
        // row's own id.
        String where = (dbManager.getKEY_NUTRIENT_LOG_DRINK_UNIQUE_ID() + " = ?");
        String[] whereArgs = new String[]{uid};

        ContentValues values = new ContentValues();
        values.put(dbManager.getKEY_NUTRIENT_LOG_DRINK_UNIQUE_ID(), uid);
        values.put(dbManager.getKEY_NUTRIENT_LOG_DATE(), log.getDateTime());
        values.put(dbManager.getKEY_NUTRIENT_LOG_DTSTRING(), log.getDateString());
        values.put(dbManager.getKEY_NUTRIENT_LOG_DTMONTH(), log.getdtMonth());
        values.put(dbManager.getKEY_NUTRIENT_LOG_DRINK_TYPE(), log.getdrinkType());
        values.put(dbManager.getKEY_NUTRIENT_LOG_DRINK_AMOUNT(), log.getotherDrinkValue());
        values.put(dbManager.getKEY_NUTRIENT_LOG_WATER_AMOUNT(), log.getAmount());
        values.put(dbManager.getKEY_NUTRIENT_LOG_DRINK_RECORD_TYPE(), log.getDrinkRecordType());
        values.put(dbManager.getKEY_NUTRIENT_LOG_IS_ARCHIVED(), log.getisArchived());
        values.put(dbManager.getKEY_NUTRIENT_LOG_DRINK_UPDATED_DATE(), log.getUpdatedDate());
        values.put(dbManager.getKEY_NUTRIENT_LOG_LAST_UPDATED_DATE(), WaterUtils.formatDateTime(new Date()));
        values.put(dbManager.getKEY_NUTRIENT_LOG_PAYLOAD_VERSION(), payload.getVersion());

        // One column per Nutrient entry, named by its key and filled with the payload's amount, so
        // each entry's key must name a column of the table.
        for (Nutrient n : Nutrient.getEntries()) {
            values.put(n.getKey(), payload.amountFor(n));
        }

        try {
            // Update runs first. Only when no row matched is a fresh UUID added as the row's own
            // id before inserting, so an existing row keeps its id. Exceptions from either call
            // are dropped.
            int updated = db.update(dbManager.getTABLE_DRINK_NUTRIENT_LOG(), values, where, whereArgs);
            if (updated == 0) {
                values.put(dbManager.getKEY_NUTRIENT_LOG_UNIQUE_ID(), UUID.randomUUID().toString());
                db.insert(dbManager.getTABLE_DRINK_NUTRIENT_LOG(), null, values);
            }
        } catch (Exception e) {
        }
    }

    // ── Delete a single nutrient log entry ────────────────────────────
    public static void deleteNutrientLog(String uid) {
        // An empty id returns early; otherwise every row with this drink unique id is deleted and
        // any exception is swallowed.
        if (uid.length() == 0) return;

        DataBaseManager dbManager = WMApplication.Companion.getInstatnce().getDataBaseManager();
        try {
            SQLiteDatabase db = dbManager.getWritableDatabase();
            db.delete(
                    dbManager.getTABLE_DRINK_NUTRIENT_LOG(),
                    (dbManager.getKEY_NUTRIENT_LOG_DRINK_UNIQUE_ID() + " = ?"),
                    new String[]{uid}
            );
        } catch (Exception ignored) {
        }
    }

    // ── Rebuild full nutrient log from main water table ───────────────
    public static void rebuildNutrientLogs() {
        if (!AppPreferences.isFeatureLocked(null)) return;

        ReminderSettingModel settings;
        try {
            String settingsJson = ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson();
            if (settingsJson.length() != 0) {
                settings = ReminderSettingModel.Companion.convertJsonToObj(settingsJson);
            } else {
                settings = null;
            }
        } catch (Exception ignored) {
            settings = null;
        }

        if (settings == null || !settings.isNutrientTracking()) return;

        DataBaseManager dbManager = WMApplication.Companion.getInstatnce().getDataBaseManager();
        SQLiteDatabase db = dbManager.getWritableDatabase();

        try {
            // The wipe is committed on its own before paging starts, and the rows re-added below
            // are written one at a time.
            db.beginTransaction();
            try {
                db.delete(dbManager.getTABLE_DRINK_NUTRIENT_LOG(), null, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            int offset = 0;
            boolean hasMore = true;
            while (hasMore) {
                // Ordering by date and then id gives the offset a fixed order to walk through.
                String query = "SELECT * FROM " + dbManager.getTABLE_WATER() + " " +
                        "WHERE " + dbManager.getKEY_NUTRIENTS() + " IS NOT NULL " +
                        "AND " + dbManager.getKEY_NUTRIENTS() + " != '' " +
                        "AND " + dbManager.getKEY_ISARCHIVED() + " = 0 " +
                        "ORDER BY " + dbManager.getKEY_DATE() + " ASC, " + dbManager.getKEY_ID() + " ASC " +
                        "LIMIT 250 OFFSET " + offset;

                List<Water> logs = CursorListHelper.queryWaterList(query, null);
                // With 600 matching rows, offsets 0, 250 and 500 return 250, 250 and 100 rows, and
                // the query at offset 600 returns none, which ends the loop.
                if (logs.isEmpty()) hasMore = false;
                else {
                    for (Water wl : logs) {
                        // The table was just emptied, so update matches nothing and each
                        // qualifying log is inserted with a new UUID.
                        upsertNutrientLog(wl);
                    }
                    offset += logs.size();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
