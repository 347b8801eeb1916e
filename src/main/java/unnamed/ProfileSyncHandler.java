/*
 * Syncs user profiles between the local SQLite profile table and a Firestore collection. upload
 * reads local rows that were never synced or are flagged for update, up to the Profile limit, and
 * writes them in one batch as documents keyed by unique id. A completion listener given next then
 * takes over. count reports how many such rows are waiting. toModels turns fetched documents into
 * ProfileModels, and sync merges them: server profiles with no local row are inserted, and those
 * whose date is newer than or equal to the local one overwrite it, all marked as synced. sync and
 * any empty upload finish by calling next.notifyChanged.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import kotlin.collections.CollectionsKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModelView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Has no instance fields. Each method gets the database from the application it is handed or from
 * the application instance holder.
 */
public final class ProfileSyncHandler implements SyncDataSource {
    public static final ProfileSyncHandler INSTANCE = new ProfileSyncHandler();

    /**
     * Returns one ProfileModelView per row waiting for upload. An empty result yields an empty
     * list. A null unique id, name or selected character column throws NullPointerException.
     */
    public static ArrayList<ProfileModelView> loadUnsyncedProfiles(WMApplication wmApplication) {
        DataBaseManager dbHelper = wmApplication.getDataBaseManager();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList arrayList = new ArrayList();
        // Rows that sync wrote have sync flag 1 and update flag 0, so this query
        // skips them until something flags them again.
        String selectQuery = "SELECT  * FROM " + dbHelper.getTABLE_PROFILE() + " WHERE " + dbHelper.getKEY_PROFILE_IS_CLOUDKIT_SYNC() + " = 0 OR " + dbHelper.getKEY_PROFILE_IS_CLOUDKIT_UPDATE() + " = 1 LIMIT " + DataSyncType.Profile.getLimit();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The do-while loop needs at least one row, so empty cursors skip it.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProfileModelView entity = new ProfileModelView();
                entity.setActivityLevel(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_ACTIVITY_LEVEL())));
                entity.setDailyWaterGoal(cursor.getDouble(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WATER_GOAL())));
                entity.setGender(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_GENDER())));
                boolean isTracking = false;
                if (cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_IS_CAFFEINE_TRACKING())) == 1) {
                    isTracking = true;
                }
                entity.setCaffeineTracking(isTracking);
                entity.setWeight(cursor.getFloat(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WEIGHT())));
                entity.setWaterUnit(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WATER_UNIT())));
                entity.setWeightUnit(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WEIGHT_UNIT())));
                String string = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_UNIQUE_ID()));
                string.getClass();
                entity.setUniqueId(string);
                String string2 = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_NAME()));
                string2.getClass();
                entity.setName(string2);
                String string3 = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_SELECTED_CHARACTER()));
                string3.getClass();
                entity.setSelectedCharacter(string3);
                // Other settings are copied only when non-null and non-empty. Otherwise the entity
                // keeps its default.
                if (cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_OTHER_SETTINGS())) != null && cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_OTHER_SETTINGS())).length() != 0) {
                    String string4 = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_OTHER_SETTINGS()));
                    string4.getClass();
                    entity.setOtherSettings(string4);
                }
                // A null or empty stored start date becomes null instead of being parsed.
                if (cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE())) == null || cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE())).length() == 0) {
                    entity.setCaffeineTrackingStartDate(null);
                } else {
                    entity.setCaffeineTrackingStartDate(WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE()))));
                }
                cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_SELECTED_CHARACTER()));
                entity.setWeather(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WEATHER())));
                entity.setLastUpdatedDate(WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_LAST_UPDATED_DATE()))));
                arrayList.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Writes a page of server profiles into the local table, then tells next the Profile type has
     * changed.
     */
    @Override
    public void sync(WMApplication wmApplication, ArrayList<?> items, FirestoreSyncer next) {
        // The items are the ProfileModels that toModels read from the cloud page.
        ArrayList<ProfileModel> serverProfiles = (ArrayList<ProfileModel>) items;
        wmApplication.getClass();
        serverProfiles.getClass();
        DataSyncType entityType = DataSyncType.Profile;
        // An empty page touches no table and goes straight to the next step.
        if (serverProfiles.isEmpty()) {
            next.notifyChanged(entityType);
            return;
        }
        // Local rows are looked up by the unique ids of all server profiles.
        String[] uniqueIds = new String[serverProfiles.size()];
        // Builds one placeholder per id, so three profiles give "?,?,?". The ids are passed as
        // bound arguments, not spliced into the SQL.
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < uniqueIds.length; i++) {
            // String.valueOf turns a null unique id into the text "null" rather than failing.
            uniqueIds[i] = String.valueOf(serverProfiles.get(i).getUniqueId());
            placeholders.append(i == 0 ? "?" : ",?");
        }
        // The database comes from the instance holder, not from the wmApplication argument.
        WMApplication app = WMApplication.instanceHolder.getInstatnce();
        DataBaseManager dbHelper = app.getDataBaseManager();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList arrayList = new ArrayList();
        String selectQuery = "SELECT *  FROM " + dbHelper.getTABLE_PROFILE() + " WHERE " + dbHelper.getKEY_PROFILE_UNIQUE_ID() + " IN (" + placeholders + ")";
        Cursor cursor = db.rawQuery(selectQuery, uniqueIds);
        cursor.getClass();
        // Each matching local row is read with both cloud flags, but only its unique id and last
        // updated date are used in the merge below.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProfileModel entity = new ProfileModel();
                entity.setActivityLevel(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_ACTIVITY_LEVEL())));
                entity.setDailyWaterGoal(cursor.getDouble(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WATER_GOAL())));
                entity.setGender(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_GENDER())));
                // Tracking starts as true and is cleared unless the column holds exactly 1.
                boolean isTracking = true;
                entity.setCloudKitUpdate(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_IS_CLOUDKIT_UPDATE())) == 1);
                entity.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_IS_CLOUDKIT_SYNC())) == 1);
                if (cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_IS_CAFFEINE_TRACKING())) != 1) {
                    isTracking = false;
                }
                entity.setCaffeineTracking(isTracking);
                if (cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE())) == null || cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE())).length() == 0) {
                    entity.setCaffeineTrackingStartDate(null);
                } else {
                    entity.setCaffeineTrackingStartDate(WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE()))));
                }
                entity.setWeight(cursor.getFloat(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WEIGHT())));
                entity.setWaterUnit(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WATER_UNIT())));
                entity.setWeightUnit(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WEIGHT_UNIT())));
                String string = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_UNIQUE_ID()));
                string.getClass();
                entity.setUniqueId(string);
                String string2 = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_NAME()));
                string2.getClass();
                entity.setName(string2);
                String string3 = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_SELECTED_CHARACTER()));
                string3.getClass();
                entity.setSelectedCharacter(string3);
                if (cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_OTHER_SETTINGS())) != null && cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_OTHER_SETTINGS())).length() != 0) {
                    String string4 = cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_OTHER_SETTINGS()));
                    string4.getClass();
                    entity.setOtherSettings(string4);
                }
                entity.setWeather(cursor.getInt(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_WEATHER())));
                entity.setLastUpdatedDate(WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dbHelper.getKEY_PROFILE_LAST_UPDATED_DATE()))));
                arrayList.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Room for every profile at the default load factor of 0.75.
        int capacity = (int) (arrayList.size() / 0.75f) + 1;
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // Keyed by unique id. If two rows share an id, the later one wins.
        for (Object element : arrayList) {
            linkedHashMap.put(((ProfileModel)element).getUniqueId(), element);
        }
        LinkedHashMap local_profiles = new LinkedHashMap(linkedHashMap);
        ArrayList<ProfileModel> insertables = new ArrayList<ProfileModel>();
        ArrayList<ProfileModel> updatables = new ArrayList<ProfileModel>();
        // Server profiles missing locally are inserted; newer or equally dated ones overwrite the local row.
        for (Object profile : serverProfiles) {
            ProfileModel profileModel = (ProfileModel)profile;
            ProfileModel localProfile = (ProfileModel)local_profiles.get(profileModel.getUniqueId());
            // Flags are set before the write, so the stored row is synced and not pending update.
            if (localProfile == null) {
                profileModel.setCloudKitSync(true);
                profileModel.setCloudKitUpdate(false);
                insertables.add(profileModel);
            } else {
                Date serverDate = profileModel.getLastUpdatedDate();
                Date localDate = localProfile.getLastUpdatedDate();
                // A server date later than the local one, or a local date that is null, selects an
                // update. Equal dates, including both null, also select it. Example: server 10:05
                // and local 10:00 updates. Server 10:00 and local 10:05 skips, leaving the local
                // row and its flags untouched.
                if (((serverDate != null && (localDate == null || serverDate.after(localDate))) || Objects.equals(serverDate, localDate))) {
                    profileModel.setCloudKitSync(true);
                    profileModel.setCloudKitUpdate(false);
                    updatables.add(profileModel);
                }
            }
        }
        // All inserts run in one transaction, so they are committed together.
        if (!insertables.isEmpty()) {
            WaterUtils utils = WaterUtils.instance;
            insertables.size();
            Objects.toString(entityType);
            WMApplication app2 = WMApplication.instanceHolder.getInstatnce();
            DataBaseManager db2 = app2.getDataBaseManager();
            SQLiteDatabase wdb = db2.getWritableDatabase();
            if (wdb != null) {
                wdb.beginTransaction();
            }
            try {
                for (ProfileModel profile : insertables) {
                    ContentValues vals = new ContentValues();
                    vals.put(db2.getKEY_PROFILE_ACTIVITY_LEVEL(), Integer.valueOf(profile.getActivityLevel()));
                    vals.put(db2.getKEY_PROFILE_WATER_GOAL(), Double.valueOf(profile.getDailyWaterGoal()));
                    vals.put(db2.getKEY_PROFILE_GENDER(), Integer.valueOf(profile.getGender()));
                    // Booleans are stored as 1 or 0.
                    vals.put(db2.getKEY_PROFILE_IS_CLOUDKIT_SYNC(), Integer.valueOf(profile.isCloudKitSync() ? 1 : 0));
                    vals.put(db2.getKEY_PROFILE_IS_CAFFEINE_TRACKING(), Integer.valueOf(profile.isCaffeineTracking() ? 1 : 0));
                    // Without a start date the column is left out of the inserted values.
                    if (profile.getCaffeineTrackingStartDate() != null) {
                        String key_profile_caffeine_tracking_start_date = db2.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE();
                        Date caffeineTrackingStartDate = profile.getCaffeineTrackingStartDate();
                        caffeineTrackingStartDate.getClass();
                        vals.put(key_profile_caffeine_tracking_start_date, ProfileModel.Companion.getUpdatedDateString(caffeineTrackingStartDate));
                    }
                    vals.put(db2.getKEY_PROFILE_IS_CLOUDKIT_UPDATE(), Integer.valueOf(profile.isCloudKitUpdate() ? 1 : 0));
                    String key_profile_last_updated_date = db2.getKEY_PROFILE_LAST_UPDATED_DATE();
                    Date lastUpdatedDate = profile.getLastUpdatedDate();
                    // A null last updated date throws NullPointerException. The finally block then
                    // ends the transaction without it being marked successful, so the inserts
                    // already made roll back.
                    lastUpdatedDate.getClass();
                    vals.put(key_profile_last_updated_date, ProfileModel.Companion.getUpdatedDateString(lastUpdatedDate));
                    vals.put(db2.getKEY_PROFILE_NAME(), profile.getName());
                    vals.put(db2.getKEY_PROFILE_SELECTED_CHARACTER(), profile.getSelectedCharacter());
                    vals.put(db2.getKEY_PROFILE_WATER_UNIT(), Integer.valueOf(profile.getWaterUnit()));
                    vals.put(db2.getKEY_PROFILE_WEATHER(), Integer.valueOf(profile.getWeather()));
                    vals.put(db2.getKEY_PROFILE_WEIGHT(), Float.valueOf(profile.getWeight()));
                    vals.put(db2.getKEY_PROFILE_WEIGHT_UNIT(), Integer.valueOf(profile.getWeightUnit()));
                    vals.put(db2.getKEY_PROFILE_UNIQUE_ID(), profile.getUniqueId());
                    vals.put(db2.getKEY_PROFILE_OTHER_SETTINGS(), profile.getOtherSettings());
                    if (profile.getTimeStamp() != null) {
                        Date timeStamp = profile.getTimeStamp();
                        timeStamp.getClass();
                        vals.put(db2.getKEY_PROFILE_TIME_STAMP(), ProfileModel.Companion.getUpdatedDateString(timeStamp));
                    }
                    wdb.getClass();
                    wdb.insert(db2.getTABLE_PROFILE(), null, vals);
                }
                if (wdb != null) {
                    // Marked successful only after every row is written. endTransaction in the
                    // finally block then commits.
                    wdb.setTransactionSuccessful();
                }
            } finally {
                if (wdb != null) {
                    wdb.endTransaction();
                }
            }
        }
        // Updates run in their own transaction, after the inserts have been committed.
        if (!updatables.isEmpty()) {
            WaterUtils utils = WaterUtils.instance;
            updatables.size();
            Objects.toString(entityType);
            WMApplication app3 = WMApplication.instanceHolder.getInstatnce();
            DataBaseManager db3 = app3.getDataBaseManager();
            SQLiteDatabase wdb2 = db3.getWritableDatabase();
            if (wdb2 != null) {
                wdb2.beginTransaction();
            }
            try {
                for (ProfileModel profile2 : updatables) {
                    ContentValues vals2 = new ContentValues();
                    vals2.put(db3.getKEY_PROFILE_ACTIVITY_LEVEL(), Integer.valueOf(profile2.getActivityLevel()));
                    vals2.put(db3.getKEY_PROFILE_WATER_GOAL(), Double.valueOf(profile2.getDailyWaterGoal()));
                    vals2.put(db3.getKEY_PROFILE_GENDER(), Integer.valueOf(profile2.getGender()));
                    vals2.put(db3.getKEY_PROFILE_IS_CLOUDKIT_SYNC(), Integer.valueOf(profile2.isCloudKitSync() ? 1 : 0));
                    vals2.put(db3.getKEY_PROFILE_IS_CAFFEINE_TRACKING(), Integer.valueOf(profile2.isCaffeineTracking() ? 1 : 0));
                    // A null start date is not put, so the local column keeps its old value rather
                    // than being cleared.
                    if (profile2.getCaffeineTrackingStartDate() != null) {
                        String key_profile_caffeine_tracking_start_date2 = db3.getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE();
                        Date caffeineTrackingStartDate2 = profile2.getCaffeineTrackingStartDate();
                        caffeineTrackingStartDate2.getClass();
                        vals2.put(key_profile_caffeine_tracking_start_date2, ProfileModel.Companion.getUpdatedDateString(caffeineTrackingStartDate2));
                    }
                    vals2.put(db3.getKEY_PROFILE_IS_CLOUDKIT_UPDATE(), Integer.valueOf(profile2.isCloudKitUpdate() ? 1 : 0));
                    String key_profile_last_updated_date2 = db3.getKEY_PROFILE_LAST_UPDATED_DATE();
                    Date lastUpdatedDate2 = profile2.getLastUpdatedDate();
                    // As with inserts, a null date here throws and rolls back this transaction's
                    // earlier updates.
                    lastUpdatedDate2.getClass();
                    vals2.put(key_profile_last_updated_date2, ProfileModel.Companion.getUpdatedDateString(lastUpdatedDate2));
                    vals2.put(db3.getKEY_PROFILE_NAME(), profile2.getName());
                    vals2.put(db3.getKEY_PROFILE_SELECTED_CHARACTER(), profile2.getSelectedCharacter());
                    vals2.put(db3.getKEY_PROFILE_WATER_UNIT(), Integer.valueOf(profile2.getWaterUnit()));
                    vals2.put(db3.getKEY_PROFILE_WEATHER(), Integer.valueOf(profile2.getWeather()));
                    vals2.put(db3.getKEY_PROFILE_WEIGHT(), Float.valueOf(profile2.getWeight()));
                    vals2.put(db3.getKEY_PROFILE_WEIGHT_UNIT(), Integer.valueOf(profile2.getWeightUnit()));
                    vals2.put(db3.getKEY_PROFILE_OTHER_SETTINGS(), profile2.getOtherSettings());
                    // A null time stamp leaves the stored one unchanged.
                    if (profile2.getTimeStamp() != null) {
                        Date timeStamp2 = profile2.getTimeStamp();
                        timeStamp2.getClass();
                        vals2.put(db3.getKEY_PROFILE_TIME_STAMP(), ProfileModel.Companion.getUpdatedDateString(timeStamp2));
                    }
                    wdb2.getClass();
                    // Rows are matched by unique id. The id is not among the new values, so it
                    // stays as it was.
                    wdb2.update(db3.getTABLE_PROFILE(), vals2, db3.getKEY_PROFILE_UNIQUE_ID()+" = ?", new String[]{profile2.getUniqueId()});
                }
                if (wdb2 != null) {
                    wdb2.setTransactionSuccessful();
                }
            } finally {
                if (wdb2 != null) {
                    wdb2.endTransaction();
                }
            }
        }
        // Runs only after both transactions have ended.
        next.notifyChanged(entityType);
    }

    /**
     * Counts the rows waiting for upload. Because it reuses loadUnsyncedProfiles, the count is
     * capped by the Profile limit.
     */
    @Override
    public int count() {
        WMApplication app = WMApplication.instanceHolder.getInstatnce();
        ArrayList arrayList = loadUnsyncedProfiles(app);
        return arrayList.size();
    }

    /**
     * Uploads pending local profiles to the profilesPath collection under the user document.
     */
    @Override
    public void upload(FirestoreSyncer next, FirebaseFirestore db, DocumentReference userDocRef, String profilesPath) {
        db.getClass();
        userDocRef.getClass();
        profilesPath.getClass();
        WMApplication app = WMApplication.instanceHolder.getInstatnce();
        ArrayList arrayList = loadUnsyncedProfiles(app);
        DataSyncType entityType = DataSyncType.Profile;
        WaterUtils utils = WaterUtils.instance;
        arrayList.size();
        Objects.toString(entityType);
        // Profiles live in a subcollection of the user document named by profilesPath.
        CollectionReference profilesRef = userDocRef.collection(profilesPath);
        profilesRef.getClass();
        // With nothing to upload, no batch is created and next is notified directly.
        if (arrayList.size() > 0) {
            WriteBatch batch = db.batch();
            batch.getClass();
            for (Object element : arrayList) {
                ProfileModelView profile = (ProfileModelView) element;
                String uniqueId = profile.getUniqueId();
                // The document id is the profile's unique id, so uploading the same profile again
                // targets the same document.
                DocumentReference profileDocRef = profilesRef.document(uniqueId);
                profileDocRef.getClass();
                // set replaces the whole document with the serialized ProfileModelView.
                batch.set(profileDocRef, profile);
            }
            // The commit is asynchronous, so this method returns before the outcome is known. The
            // completion listener receives the uploaded list, collection, type and next. On
            // failure both listeners fire, and next.reportError gets the exception.
            batch.commit().addOnCompleteListener(new CloudKitSyncListener(arrayList, profilesRef, entityType, next, 3)).addOnFailureListener(next::reportError);
            return;
        }
        next.notifyChanged(entityType);
    }

    /**
     * Converts fetched snapshots into ProfileModels for sync, which casts the list back.
     */
    @Override
    public List<Object> toModels(List<? extends DocumentSnapshot> documents) {
        ArrayList<ProfileModel> profiles = new ArrayList<>();
        for (Object document : documents) {
            ProfileModel profile = ((DocumentSnapshot)document).toObject(ProfileModel.class);
            // toObject returns null for a snapshot of a missing document, and those are dropped.
            if (profile != null) {
                profiles.add(profile);
            }
        }
        return (List) profiles;
    }
}
