/*
 * Turns the app's water logs and logged nutrients into Health Connect records. It also applies a
 * data map sent from the watch to the phone's profile, preferences and water log table. Each
 * record builder pairs a phone Device built from Build with metadata and with start and end
 * instants and offsets split from the ZonedDateTime arguments. The metadata names an existing
 * Health Connect record when updating, or otherwise gives a client record id derived from the
 * log's unique id. buildNutritionRecord relies on toNutrientMass to turn each positive nutrient
 * amount into a Mass. applyWearDataMap reads the profile first, because the goal it finds decides
 * whether today's stored logs are rewritten after the watch's waters are saved.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.health.connect.client.records.HydrationRecord;
import androidx.health.connect.client.records.NutritionRecord;
import androidx.health.connect.client.records.metadata.Device;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.Energy;
import androidx.health.connect.client.units.Mass;
import androidx.health.connect.client.units.Volume;

import com.google.android.gms.wearable.DataMap;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.LoggedNutrientsPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static helpers of the app with no instances: the Health Connect records built from its logs,
 * and the data the watch sends. R8 had merged them with static helpers of outside libraries
 * (media3 and CameraX image and texture helpers, protobuf byte escaping, Kotlin class-name
 * mapping, gRPC status names, Health Connect request conversion, the Ads SDK's debug logging and
 * the Facebook SDK's feature usage report); those were reached only from decompiled library
 * copies and are left out, the real libraries bring their own.
 */
public abstract class MediaUtils {

    /**
     * Builds a caffeine-only nutrition record for one log. The client record id is the unique id
     * plus "_caffeine", so "abc" becomes "abc_caffeine" and stays distinct from the hydration
     * record's "abc" and the nutrition record's "abc_nutrition". A null id gives just "_caffeine".
     * The version is the current time in milliseconds, so each new write carries a larger version
     * than the one before.
     */
    public static NutritionRecord buildCaffeineRecord(Water water, ZonedDateTime startTime, ZonedDateTime endTime) {
        Device deviceInfo = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        String uniqueid = water.getuniqueid();
        if (uniqueid == null) {
            uniqueid = "";
        }
        Metadata metadata = Metadata.manualEntry(uniqueid + "_caffeine", new Date().getTime(), deviceInfo);
        String cupName = water.getcupName();
        if (cupName == null) {
            cupName = "";
        }
        // Underscores become spaces and the ends are trimmed, so "Green_Tea " becomes "Green Tea".
        // A blank result is passed on as a null name rather than an empty one.
        String title = cupName.replace("_", " ").trim();
        final Instant startInstant = startTime.toInstant();
        final ZoneOffset startOffset = startTime.getOffset();
        final Instant endInstant = endTime.toInstant();
        final ZoneOffset endOffset = endTime.getOffset();
        String name = title.length() == 0 ? null : title;
        // Zero caffeine is still passed on as a zero mass; it is not dropped the way
        // toNutrientMass drops empty nutrient amounts.
        Mass caffeine = Mass.milligrams(water.getCaffeineValue());
        // Only the caffeine and the name are filled; every nutrient field stays empty.
        return HealthRecordBuilders.caffeineRecord(startInstant, startOffset, endInstant, endOffset, metadata, caffeine, name);
    }

    /**
     * Builds the hydration record for a log. On update, the metadata carries the log's stored
     * Health Connect id, so the write targets that existing record. On insert, the bare unique id
     * is the client record id, with version 0.
     */
    public static HydrationRecord buildHydrationRecord(Water water, boolean isUpdate, ZonedDateTime startTime, ZonedDateTime endTime, WMApplication application) {
        Device deviceInfo = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Metadata metadata;
        if (isUpdate) {
            String healthConnectUUID = water.getHealthConnectUUID();
            metadata = Metadata.manualEntryWithId(healthConnectUUID, deviceInfo);
        } else {
            String uniqueid = water.getuniqueid();
            metadata = Metadata.manualEntry(uniqueid, 0L, deviceInfo);
        }
        // The amount times lPerUsOz gives liters. Any result of 99.9 or more is stored as 99.0, so
        // a computed 120.0 becomes 99.0, while 99.8 passes unchanged.
        double liters = water.getAmount() * WMApplication.lPerUsOz;
        if (liters >= 99.9d) {
            liters = 99.0d;
        }
        final Volume volume = Volume.liters(liters);
        final Instant startInstant = startTime.toInstant();
        final ZoneOffset startOffset = startTime.getOffset();
        final Instant endInstant = endTime.toInstant();
        final ZoneOffset endOffset = endTime.getOffset();
        return new HydrationRecord(startInstant, startOffset, endInstant, endOffset, volume, metadata);
    }

    /**
     * Builds the nutrient record for a log from the amounts in payload. On update, the payload's
     * Health Connect id selects the record, with null read as an empty string. Otherwise the
     * client id is the unique id plus "_nutrition", versioned with the current time.
     */
    public static NutritionRecord buildNutritionRecord(Water water, LoggedNutrientsPayload payload, boolean isUpdate, ZonedDateTime startTime, ZonedDateTime endTime) {
        Device deviceInfo = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Metadata metadata;
        if (isUpdate) {
            String healthConnectId = payload.getHealthConnectId();
            if (healthConnectId == null) {
                healthConnectId = "";
            }
            metadata = Metadata.manualEntryWithId(healthConnectId, deviceInfo);
        } else {
            String uniqueid = water.getuniqueid();
            if (uniqueid == null) {
                uniqueid = "";
            }
            metadata = Metadata.manualEntry(uniqueid + "_nutrition", new Date().getTime(), deviceInfo);
        }
        final Instant startInstant = startTime.toInstant();
        final ZoneOffset startOffset = startTime.getOffset();
        final Instant endInstant = endTime.toInstant();
        final ZoneOffset endOffset = endTime.getOffset();
        // Energy takes its own branch because toNutrientMass returns null for kilocalorie
        // nutrients. An amount of 0 or less leaves energy null, so the field is omitted.
        double energyAmount = payload.amountFor(Nutrient.ENERGY);
        Energy energy = null;
        if (energyAmount > 0.0) {
            energy = Energy.kilocalories(energyAmount);
        }
        // Each call gives null for a zero or negative amount, so only nutrients that were actually
        // logged reach the record.
        Mass sodium = toNutrientMass(payload, Nutrient.SODIUM);
        Mass potassium = toNutrientMass(payload, Nutrient.POTASSIUM);
        Mass magnesium = toNutrientMass(payload, Nutrient.MAGNESIUM);
        Mass sugar = toNutrientMass(payload, Nutrient.SUGAR);
        Mass carbohydrates = toNutrientMass(payload, Nutrient.CARBOHYDRATES);
        Mass protein = toNutrientMass(payload, Nutrient.PROTEIN);
        Mass totalFat = toNutrientMass(payload, Nutrient.TOTAL_FAT);
        Mass fiber = toNutrientMass(payload, Nutrient.FIBER);
        Mass vitaminC = toNutrientMass(payload, Nutrient.VITAMIN_C);
        Mass vitaminD = toNutrientMass(payload, Nutrient.VITAMIN_D);
        Mass vitaminB6 = toNutrientMass(payload, Nutrient.VITAMIN_B6);
        Mass vitaminB12 = toNutrientMass(payload, Nutrient.VITAMIN_B12);
        Mass folate = toNutrientMass(payload, Nutrient.FOLATE);
        Mass niacin = toNutrientMass(payload, Nutrient.NIACIN);
        Mass zinc = toNutrientMass(payload, Nutrient.ZINC);
        Mass iron = toNutrientMass(payload, Nutrient.IRON);
        Mass iodine = toNutrientMass(payload, Nutrient.IODINE);
        Mass biotin = toNutrientMass(payload, Nutrient.BIOTIN);
        Mass riboflavin = toNutrientMass(payload, Nutrient.RIBOFLAVIN);
        Mass saturatedFat = toNutrientMass(payload, Nutrient.SATURATED_FAT);
        Mass polyunsaturatedFat = toNutrientMass(payload, Nutrient.POLYUNSATURATED_FAT);
        Mass monounsaturatedFat = toNutrientMass(payload, Nutrient.MONOUNSATURATED_FAT);
        Mass cholesterol = toNutrientMass(payload, Nutrient.CHOLESTEROL);
        Mass chloride = toNutrientMass(payload, Nutrient.CHLORIDE);
        Mass calcium = toNutrientMass(payload, Nutrient.CALCIUM);
        Mass phosphorus = toNutrientMass(payload, Nutrient.PHOSPHORUS);
        Mass vitaminA = toNutrientMass(payload, Nutrient.VITAMIN_A);
        // Every argument is positional and many share the type Mass, so a swap still compiles.
        // The order must match HealthRecordBuilders.nutritionRecord. Caffeine and the name are left
        // out here, the reverse of buildCaffeineRecord.
        return HealthRecordBuilders.nutritionRecord(startInstant, startOffset, endInstant, endOffset, metadata, biotin,
                calcium, energy, chloride, cholesterol, fiber, folate, iodine, iron, magnesium, monounsaturatedFat,
                niacin, phosphorus, polyunsaturatedFat, potassium, protein, riboflavin, saturatedFat, sodium, sugar,
                carbohydrates, totalFat, vitaminA, vitaminB12, vitaminB6, vitaminC, vitaminD, zinc);
    }

    /**
     * Converts one nutrient's logged amount to a Mass in that nutrient's own unit: 250 for an MG
     * nutrient gives 250 mg, and 2.5 for a G nutrient gives 2.5 g. Amounts of zero or less, and
     * kilocalorie nutrients, give null, which the record builder receives as an absent field.
     */
    public static final Mass toNutrientMass(LoggedNutrientsPayload payload, Nutrient nutrient) {
        double amountFor = payload.amountFor(nutrient);
        if (amountFor <= 0.0d) {
            return null;
        }
        NutrientUnit unit = nutrient.getUnit();
        switch (unit) {
            case MG:
                return Mass.milligrams(amountFor);
            case G:
                return Mass.grams(amountFor);
            case MCG:
                return Mass.micrograms(amountFor);
            case KCAL:
                return null;
            default:
                // A unit added without a case here is a programming error.
                throw new IllegalStateException("No mass unit for " + unit);
        }
    }

    /**
     * Applies one watch data map and returns how many waters it parsed and whether the watch
     * profile replaced the local one. Every key is optional. The local daily goal is read first as
     * the fallback, so a map without a usable profile never triggers the goal rewrite.
     */
    public static ProcessResult applyWearDataMap(DataMap dataMap, WMApplication application) {
        double dailyGoal = ProfileSettingsRepository.Companion.getInstance().getDailyGoal();
        double syncedGoal;
        boolean isNewer;
        if (dataMap.containsKey("profileData")) {
            // A profileData entry of the wrong type is logged by DataMap and read as null, so it
            // is handled here exactly like a missing one.
            DataMap profileData = dataMap.getDataMap("profileData");
            if (profileData != null) {
                // The synced goal is taken even when the incoming profile turns out older than the
                // local one, so it can still rewrite today's logs further down.
                syncedGoal = profileData.getDouble("dailyWaterGoal");
                ProfileSettingsRepository repository = ProfileSettingsRepository.Companion.getInstance();
                repository.loadProfile();
                ProfileModel profile = repository.getProfile();
                if ((profile != null ? profile.getLastUpdatedDate() : null) != null) {
                    Date lastUpdatedDate = profile.getLastUpdatedDate();
                    // Date.after is strict, so an equal timestamp counts as not newer and the
                    // local profile is kept. A local profile with no date accepts the watch's
                    // profile.
                    isNewer = new Date(profileData.getLong("lastUpdatedDate")).after(lastUpdatedDate);
                } else {
                    isNewer = true;
                }
                if (isNewer) {
                    // A fresh model is filled instead of merging into the local profile. The three
                    // keys tested with containsKey keep the model's own defaults when the watch
                    // leaves them out.
                    ProfileModel profileModel = new ProfileModel();
                    profileModel.setActivityLevel(profileData.getInt("activity_level"));
                    profileModel.setWaterUnit(profileData.getInt("waterUnit"));
                    profileModel.setDailyWaterGoal(profileData.getDouble("dailyWaterGoal"));
                    profileModel.setGender(profileData.getInt("gender"));
                    profileModel.setWeather(profileData.getInt("weather"));
                    profileModel.setWeightUnit(profileData.getInt("weightUnit"));
                    profileModel.setWeight(profileData.getFloat("weight"));
                    profileModel.setCloudKitUpdate(profileData.getBoolean("isCloudKitUpdate"));
                    profileModel.setCloudKitSync(profileData.getBoolean("isCloudKitSync"));
                    String name = profileData.getString("name", "");
                    profileModel.setName(name);
                    String selectedCharacter = profileData.getString("selectedCharacter", "");
                    profileModel.setSelectedCharacter(selectedCharacter);
                    String uniqueId = profileData.getString("uniqueId", "");
                    profileModel.setUniqueId(uniqueId);
                    if (profileData.containsKey("otherSettings")) {
                        String otherSettings = profileData.getString("otherSettings", "");
                        profileModel.setOtherSettings(otherSettings);
                    }
                    if (profileData.containsKey("isCaffeineTracking")) {
                        profileModel.setCaffeineTracking(profileData.getBoolean("isCaffeineTracking"));
                    }
                    if (profileData.containsKey("caffeineTrackingStartDate")) {
                        profileModel.setCaffeineTrackingStartDate(new Date(profileData.getLong("caffeineTrackingStartDate")));
                    }
                    profileModel.setLastUpdatedDate(new Date(profileData.getLong("lastUpdatedDate")));
                    // Only a newer profile is saved; an older one still supplies its goal.
                    ProfileStore.saveProfile(profileModel, application);
                }
            } else {
                syncedGoal = dailyGoal;
                isNewer = false;
            }
        } else {
            syncedGoal = dailyGoal;
            isNewer = false;
        }
        // Each preference is written only when its key is present, so a map without it leaves the
        // stored setting as it was.
        if (dataMap.containsKey("reminder_key")) {
            AppPreferences.instance.setRemindersEnabled(dataMap.getBoolean("reminder_key"));
        }
        if (dataMap.containsKey("isColorFilled")) {
            AppPreferences.instance.setColorFillEnabled(dataMap.getBoolean("isColorFilled"));
        }
        if (dataMap.containsKey("isGroupFillByTypeEnabled")) {
            AppPreferences.instance.setGroupFillByTypeEnabled(dataMap.getBoolean("isGroupFillByTypeEnabled"));
        }
        // A waters value of the wrong type is logged by DataMap and read as absent, which yields
        // a count of 0.
        ArrayList<DataMap> waterMaps = dataMap.getDataMapArrayList("waters");
        int count;
        // Without a waters list, nothing is saved, the goal rewrite is skipped and appVersionName
        // is ignored, even if the map carries a profile or a version name.
        if (waterMaps == null) {
            count = 0;
        } else {
            ArrayList<Water> waters = WearWaterParser.parseWaters(waterMaps);
            // The count is the number of parsed waters, taken before they are saved.
            count = waters.size();
            WaterSyncCallback.saveWaters(waters, application);
            // Exact comparison: a synced 2.5 against a local 2.0 rewrites today's logs, while
            // equal goals skip the database entirely.
            if (syncedGoal != dailyGoal) {
                // store the synced goal on today's logs that still carry another value
                float goal = (float) syncedGoal;
                ArrayList<Water> todayWaterLogs = WaterLogDao.INSTANCE.getTodayWaterLogs();
                ArrayList<Water> changedWaters = new ArrayList<>();
                for (Water water : todayWaterLogs) {
                    // The goal is compared as a float, matching the stored sugAmount. Logs already
                    // at the goal are left out, so their update date and flag stay untouched. The
                    // in-memory Water objects are changed as well as the rows.
                    if (water.getSugAmount() != goal) {
                        water.setSugAmount(goal);
                        changedWaters.add(water);
                    }
                }
                if (!changedWaters.isEmpty()) {
                    DataBaseManager dataBaseManager = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                    // All updates share one transaction. endTransaction in the finally block rolls
                    // every row back if any update throws before setTransactionSuccessful is
                    // reached.
                    writableDatabase.beginTransaction();
                    try {
                        // One timestamp is used for the whole batch, so every changed row gets the
                        // same update date.
                        String updateDate = WaterUtils.formatDate(new Date());
                        for (Water water : changedWaters) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(dataBaseManager.getKEY_SUGAMT(), Float.valueOf(goal));
                            contentValues.put(dataBaseManager.getKEY_UPDATEDATE(), updateDate);
                            contentValues.put(dataBaseManager.getKEY_ISCLOUDKITUPDATE(), Integer.valueOf(1));
                            String tableWater = dataBaseManager.getTABLE_WATER();
                            String whereClause = dataBaseManager.getKEY_UNIQUEID() + " = ?";
                            // Rows are matched by unique id; a unique id with no matching row
                            // updates nothing, and no error is raised.
                            writableDatabase.update(tableWater, contentValues, whereClause, new String[]{water.getuniqueid()});
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                }
            }
            if (dataMap.containsKey("appVersionName")) {
                String versionName = dataMap.getString("appVersionName", "");
                // A null version name is stored as an empty string.
                AppPreferences.instance.setWearAppVersionName(versionName == null ? "" : versionName);
                AppPreferences.instance.getWearAppVersionName();
            }
        }
        // isNewer is false whenever no profile map arrived.
        return new ProcessResult(count, isNewer);
    }
}
