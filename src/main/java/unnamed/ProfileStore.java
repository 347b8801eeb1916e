/*
 * Reads and writes the single profile row whose unique id is the profile default id, in the
 * profile table of the application's database. loadProfile maps that row's columns onto a
 * ProfileModel. saveProfile writes every field, updating the row if it exists and inserting it
 * otherwise. updateProfile changes one chosen column and marks the row as changed. After a write,
 * both writers ask the shared ProfileSettingsRepository to load the profile again and notify its
 * listeners, and updateProfile may also start watch and cloud sync.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import java.util.Date;

public abstract class ProfileStore {

    /**
     * Returns a model built from the default-id row, or a blank model when no such row exists.
     * Integer columns hold the flags, with 1 meaning true. Date columns are text parsed by
     * WaterUtils.parseDateTime.
     */
    public static ProfileModel loadProfile(WMApplication app) {
        app.getClass();

        DataBaseManager db = app.getDataBaseManager();
        SQLiteDatabase database = db.getWritableDatabase();

        ProfileModel profile = new ProfileModel();
        String query = new StringBuilder("SELECT *  FROM ").append(db.getTABLE_PROFILE()).append(" WHERE ").append(db.getKEY_PROFILE_UNIQUE_ID()).append(" = '").append(ProfileModel.Companion.getProfileDefaultId()).append("'").toString();
        database.getClass();
        Cursor cursor = database.rawQuery(query, null);
        cursor.getClass();

        int count = cursor.getCount();
        // With no matching row, the empty model built above is returned unchanged. Otherwise a
        // fresh model is built for each row, so if several rows share the default id, the last row
        // read wins.
        if (count > 0) {
            cursor.moveToFirst();
            while (true) {
                profile = new ProfileModel();
                int activityLevel = cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_ACTIVITY_LEVEL()));
                profile.setActivityLevel(activityLevel);
                double dailyWaterGoal = cursor.getDouble(cursor.getColumnIndex(db.getKEY_PROFILE_WATER_GOAL()));
                profile.setDailyWaterGoal(dailyWaterGoal);
                int gender = cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_GENDER()));
                profile.setGender(gender);
                int cloudKitUpdate = cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_IS_CLOUDKIT_UPDATE()));
                // Stored flags use 1 for true. Any other stored number, whether 0 or 2, reads as
                // false, the same as for the two sync flags.
                boolean caffeineTracking = true;
                profile.setCloudKitUpdate(cloudKitUpdate == 1);
                profile.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_IS_CLOUDKIT_SYNC())) == 1);
                if (cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_IS_CAFFEINE_TRACKING())) != 1) {
                    caffeineTracking = false;
                }
                profile.setCaffeineTracking(caffeineTracking);
                float weight = cursor.getFloat(cursor.getColumnIndex(db.getKEY_PROFILE_WEIGHT()));
                profile.setWeight(weight);
                int waterUnit = cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_WATER_UNIT()));
                profile.setWaterUnit(waterUnit);
                int weightUnit = cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_WEIGHT_UNIT()));
                profile.setWeightUnit(weightUnit);
                String uniqueId = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_UNIQUE_ID()));
                // These getClass calls throw a NullPointerException when the column holds NULL.
                // Unique id, name and selected character must therefore be stored non-null.
                uniqueId.getClass();
                profile.setUniqueId(uniqueId);
                String name = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_NAME()));
                name.getClass();
                profile.setName(name);
                String selectedCharacter = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_SELECTED_CHARACTER()));
                selectedCharacter.getClass();
                profile.setSelectedCharacter(selectedCharacter);
                int weather = cursor.getInt(cursor.getColumnIndex(db.getKEY_PROFILE_WEATHER()));
                profile.setWeather(weather);
                String lastUpdatedText = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_LAST_UPDATED_DATE()));
                Date lastUpdatedDate = WaterUtils.parseDateTime(lastUpdatedText);
                profile.setLastUpdatedDate(lastUpdatedDate);
                String timeStampText = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_TIME_STAMP()));
                Date timeStamp = WaterUtils.parseDateTime(timeStampText);
                profile.setTimeStamp(timeStamp);
                String caffeineStartText = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE()));
                // A NULL or empty start date leaves the model without one, and only non-empty text
                // is parsed.
                if (caffeineStartText == null || caffeineStartText.length() == 0) {
                    profile.setCaffeineTrackingStartDate(null);
                } else {
                    String caffeineStartValue = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE()));
                    Date caffeineStartDate = WaterUtils.parseDateTime(caffeineStartValue);
                    profile.setCaffeineTrackingStartDate(caffeineStartDate);
                }
                String otherSettingsText = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_OTHER_SETTINGS()));
                // A NULL or empty value is not set, so the model keeps whatever other-settings
                // value a new ProfileModel starts with.
                if (otherSettingsText != null && otherSettingsText.length() != 0) {
                    String otherSettings = cursor.getString(cursor.getColumnIndex(db.getKEY_PROFILE_OTHER_SETTINGS()));
                    otherSettings.getClass();
                    profile.setOtherSettings(otherSettings);
                }
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        // Closed on the normal path, whether or not a row matched.
        cursor.close();

        return profile;
    }

    /**
     * Writes every profile field and returns true only if the row was updated or inserted. The
     * ContentValues are built first and then reused by whichever write the existence check picks.
     * A false return skips the repository refresh and the migration flag.
     */
    public static boolean saveProfile(ProfileModel profile, WMApplication app) {
        app.getClass();
        profile.getClass();

        WaterUtils waterUtils = WaterUtils.instance;

        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Without a database, nothing is written and nothing is refreshed.
        if (database == null) {
            return false;
        }

        ContentValues values = new ContentValues();

        values.put(dbHelper.getKEY_PROFILE_ACTIVITY_LEVEL(), Integer.valueOf(profile.getActivityLevel()));
        values.put(dbHelper.getKEY_PROFILE_WATER_GOAL(), Double.valueOf(profile.getDailyWaterGoal()));
        values.put(dbHelper.getKEY_PROFILE_GENDER(), Integer.valueOf(profile.getGender()));
        values.put(dbHelper.getKEY_PROFILE_IS_CLOUDKIT_SYNC(), Integer.valueOf(profile.isCloudKitSync() ? 1 : 0));
        values.put(dbHelper.getKEY_PROFILE_IS_CAFFEINE_TRACKING(), Integer.valueOf(profile.isCaffeineTracking() ? 1 : 0));

        Date caffeineTrackingStartDate = profile.getCaffeineTrackingStartDate();
        // Left out when absent, so an update keeps any start date already stored and an insert
        // leaves the column unset.
        if (caffeineTrackingStartDate != null) {
            values.put(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE(), ProfileModel.Companion.getUpdatedDateString(caffeineTrackingStartDate));
        }

        values.put(dbHelper.getKEY_PROFILE_IS_CLOUDKIT_UPDATE(), Integer.valueOf(profile.isCloudKitUpdate() ? 1 : 0));
        String keyProfileLastUpdatedDate = dbHelper.getKEY_PROFILE_LAST_UPDATED_DATE();
        ProfileModel.Companion companion = ProfileModel.Companion;
        Date lastUpdatedDate = profile.getLastUpdatedDate();
        // A profile without a last-updated date is stamped with the current time, so this column
        // is always written.
        if (lastUpdatedDate == null) {
            lastUpdatedDate = new Date();
        }
        values.put(keyProfileLastUpdatedDate, companion.getUpdatedDateString(lastUpdatedDate));
        values.put(dbHelper.getKEY_PROFILE_NAME(), profile.getName());
        values.put(dbHelper.getKEY_PROFILE_SELECTED_CHARACTER(), profile.getSelectedCharacter());
        values.put(dbHelper.getKEY_PROFILE_WATER_UNIT(), Integer.valueOf(profile.getWaterUnit()));
        values.put(dbHelper.getKEY_PROFILE_WEATHER(), Integer.valueOf(profile.getWeather()));
        values.put(dbHelper.getKEY_PROFILE_WEIGHT(), Float.valueOf(profile.getWeight()));
        values.put(dbHelper.getKEY_PROFILE_WEIGHT_UNIT(), Integer.valueOf(profile.getWeightUnit()));
        values.put(dbHelper.getKEY_PROFILE_OTHER_SETTINGS(), profile.getOtherSettings());

        DataBaseManager profileDbManager = app.getDataBaseManager();
        SQLiteDatabase dbHelper2 = profileDbManager.getWritableDatabase();
        String query = new StringBuilder("SELECT *  FROM ").append(profileDbManager.getTABLE_PROFILE()).append(" WHERE ").append(profileDbManager.getKEY_PROFILE_UNIQUE_ID()).append(" = '").append(ProfileModel.Companion.getProfileDefaultId()).append("'").toString();

        dbHelper2.getClass();
        Cursor cursor = dbHelper2.rawQuery(query, null);
        cursor.getClass();

        // The cursor is closed in both branches before writing. update reports the number of
        // affected rows, and zero is treated as a failed save.
        if (cursor.getCount() > 0) {
            cursor.close();
            int updatedRows = database.update(dbHelper.getTABLE_PROFILE(), values, dbHelper.getKEY_PROFILE_UNIQUE_ID() + " = ?", new String[]{ProfileModel.Companion.getProfileDefaultId()});
            if (updatedRows <= 0) {
                return false;
            }
        } else {
            cursor.close();
            // Only the insert writes the unique id, taken from the profile; a new profile without
            // one gets the default id, which loadProfile and the update look for. The update branch
            // leaves the stored id as it is.
            values.put(dbHelper.getKEY_PROFILE_UNIQUE_ID(), profile.getUniqueId().isEmpty() ? ProfileModel.Companion.getProfileDefaultId() : profile.getUniqueId());
            long insertedRowId = database.insert(dbHelper.getTABLE_PROFILE(), null, values);
            // insert returns -1 when the row could not be added.
            if (insertedRowId == -1) {
                return false;
            }
        }

        // Reached only after a successful write. The shared repository is told to load the profile
        // again and then to notify listeners.
        ProfileSettingsRepository repository = ProfileSettingsRepository.Companion.getInstance();
        repository.loadProfile();
        repository.notifyProfileChanged();

        // Sets the profileMigration preference on the first successful save, and leaves it alone
        // afterwards.
        boolean hasRunProfileMigration = AppPreferences.getPreferences().getBoolean("profileMigration", false);
        if (!hasRunProfileMigration) {
            AppPreferences.instance.setIsProfileMigration(true);
        }

        return true;
    }

    /**
     * Updates one column of the default-id row, chosen by type, and then refreshes the repository.
     * nullArgs is a bit mask of omitted arguments: bit 8 drops the activity, and bit 16 turns sync
     * on.
     */
    public static void updateProfile(WMApplication app, int type, ProfileModel profile, Activity context, int nullArgs) {
        // Default-argument mask: a missing activity becomes null, a missing sync flag defaults to on.
        if ((nullArgs & 8) != 0) {
            context = null;
        }
        // Example: nullArgs 24 clears context and sets shouldSync to 1, so only watch sync runs.
        // nullArgs 16 with an activity runs both syncs, and nullArgs 0 runs neither.
        int shouldSync = (nullArgs & 16) != 0 ? 1 : 0;

        app.getClass();
        profile.getClass();

        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Every call, whatever its type, marks the row as changed and not yet synced, and stamps
        // the current time.
        values.put(dbHelper.getKEY_PROFILE_IS_CLOUDKIT_UPDATE(), Integer.valueOf(1));
        values.put(dbHelper.getKEY_PROFILE_IS_CLOUDKIT_SYNC(), Integer.valueOf(0));

        String keyProfileLastUpdatedDate = dbHelper.getKEY_PROFILE_LAST_UPDATED_DATE();
        ProfileModel.Companion companion = ProfileModel.Companion;
        values.put(keyProfileLastUpdatedDate, companion.getUpdatedDateString(new Date()));

        // At most one branch adds its column. A type that matches none still writes the three
        // columns above.
        if (type == companion.getUPDATE_NAME()) {
            values.put(dbHelper.getKEY_PROFILE_NAME(), profile.getName());
        } else if (type == companion.getUPDATE_GENDER()) {
            values.put(dbHelper.getKEY_PROFILE_GENDER(), Integer.valueOf(profile.getGender()));
        } else if (type == companion.getUPDATE_WEIGHT()) {
            values.put(dbHelper.getKEY_PROFILE_WEIGHT(), Float.valueOf(profile.getWeight()));
        } else if (type == companion.getUPDATE_WEIGHT_UNIT()) {
            values.put(dbHelper.getKEY_PROFILE_WEIGHT_UNIT(), Integer.valueOf(profile.getWeightUnit()));
        } else if (type == companion.getUPDATE_ACTIVITY_LEVEL()) {
            values.put(dbHelper.getKEY_PROFILE_ACTIVITY_LEVEL(), Integer.valueOf(profile.getActivityLevel()));
        } else if (type == companion.getUPDATE_WEATHER()) {
            values.put(dbHelper.getKEY_PROFILE_WEATHER(), Integer.valueOf(profile.getWeather()));
        } else if (type == companion.getUPDATE_WATER_GOAL()) {
            values.put(dbHelper.getKEY_PROFILE_WATER_GOAL(), Double.valueOf(profile.getDailyWaterGoal()));
        } else if (type == companion.getUPDATE_SELECTED_CHARACTER()) {
            values.put(dbHelper.getKEY_PROFILE_SELECTED_CHARACTER(), profile.getSelectedCharacter());
        } else if (type == companion.getUPDATE_WATER_UNIT()) {
            values.put(dbHelper.getKEY_PROFILE_WATER_UNIT(), Integer.valueOf(profile.getWaterUnit()));
        } else if (type == companion.getUPDATE_OTHER_SETTINGS()) {
            values.put(dbHelper.getKEY_PROFILE_OTHER_SETTINGS(), profile.getOtherSettings());
        } else if (type == companion.getUPDATE_IS_CAFFEINE_ENABLED()) {
            // The start date is written only when the model has none, so re-enabling keeps the
            // first date. The flag itself is always written, so disabling also comes through here.
            if (profile.getCaffeineTrackingStartDate() == null) {
                values.put(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE(), companion.getUpdatedDateString(new Date()));
            }
            values.put(dbHelper.getKEY_PROFILE_IS_CAFFEINE_TRACKING(), Integer.valueOf(profile.isCaffeineTracking() ? 1 : 0));
        } else if (type == companion.getRESET_DATA()) {
            values.put(dbHelper.getKEY_PROFILE_IS_CAFFEINE_TRACKING(), Integer.valueOf(profile.isCaffeineTracking() ? 1 : 0));
            values.put(dbHelper.getKEY_PROFILE_OTHER_SETTINGS(), profile.getOtherSettings());
        }

        database.getClass();
        // Only the default-id row is targeted, and the affected count is ignored. With no such
        // row, nothing is stored, yet the repository is still refreshed below.
        database.update(dbHelper.getTABLE_PROFILE(), values, dbHelper.getKEY_PROFILE_UNIQUE_ID() + " = ?", new String[]{ProfileModel.Companion.getProfileDefaultId()});

        ProfileSettingsRepository repository = ProfileSettingsRepository.Companion.getInstance();
        repository.loadProfile();
        repository.notifyProfileChanged();

        if (shouldSync != 0) {
            app.startWatchSync();
            // Cloud sync needs an activity, cast to PremiumActions (the app's base activity). Watch sync runs even when the
            // activity is null.
            if (context != null) {
                PremiumActions.syncWithCloud((PremiumActions) context, DataSyncType.Profile, null, null, 12);
            }
        }
    }
}
