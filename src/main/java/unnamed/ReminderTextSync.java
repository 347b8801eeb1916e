package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.FirebaseReminderTextModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzail;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many interfaces. kind picks the branch in create, map and zza, and the socket
 * constructor fixes kind at 11.
 */
public final class ReminderTextSync implements
        CodecAdapterFactory, ComponentCreator, SettingsJsonParser, ReminderSyncCloudStrategy, StackTraceTrimmer,
        StatusResultMapper, FlagValueSupplier, DataSource, ValueTransform, InstanceProvider, ResultHandler,
        ModuleVersionPolicy {
    public static final ReminderTextSync INSTANCE_1 = new ReminderTextSync(1);
    public static final ReminderTextSync INSTANCE_2 = new ReminderTextSync(2);
    public static final ReminderTextSync INSTANCE_3 = new ReminderTextSync(3);
    public static final ReminderTextSync INSTANCE_4 = new ReminderTextSync(4);
    public static final ReminderTextSync INSTANCE_19 = new ReminderTextSync(19);
    public static final ReminderTextSync INSTANCE_20 = new ReminderTextSync(20);
    public static final ReminderTextSync INSTANCE_21 = new ReminderTextSync(21);
    public static final ReminderTextSync INSTANCE_23 = new ReminderTextSync(23);
    public static final ReminderTextSync INSTANCE_24 = new ReminderTextSync(24);
    public static final ReminderTextSync INSTANCE_25 = new ReminderTextSync(25);
    public static final ReminderTextSync INSTANCE_27 = new ReminderTextSync(27);
    public final int kind;

    public ReminderTextSync(int kind) {
        this.kind = kind;
    }

    /**
     * Throws on a null address. params is not stored.
     */
    public ReminderTextSync(SocketAddress address, SocketParams params) {
        this.kind = 11;
        ArgumentChecks.checkNotNull(address, "local socket");
    }

    /**
     * Writes every row in one transaction. If a write throws, endTransaction runs without
     * setTransactionSuccessful and all rows roll back. ContentValues is reused, so every column is
     * put again for each row.
     */
    public static void saveReminderTexts(ArrayList reminderTexts, boolean isUpdate) {
        DataBaseManager dataBaseManager;
        SQLiteDatabase writableDatabase;
        WMApplication instance = WMApplication.instanceHolder.getInstatnce();
        dataBaseManager = instance.getDataBaseManager();
        writableDatabase = dataBaseManager.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            Iterator iterator = reminderTexts.iterator();

            while (iterator.hasNext()) {
                ReminderTextModel reminderTextModel = (ReminderTextModel) iterator.next();
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISACTIVE(), Integer.valueOf(reminderTextModel.isActive() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISARCHIVED(), Integer.valueOf(reminderTextModel.isArchived() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC(), Integer.valueOf(reminderTextModel.isCloudKitSync() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_UPDATE(), Integer.valueOf(reminderTextModel.isCloudKitUpdate() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_LASTUPDATED_DATE(), WaterUtils.formatDateTime(reminderTextModel.getLastUpdatedDate()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_MESSAGE(), reminderTextModel.getMessage());
                contentValues.put(dataBaseManager.getREMINDER_TEXT_MINIMUM_REQUIRED(), Double.valueOf(reminderTextModel.getMinimumRequiredPercent()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_REMINDER_TITLE(), reminderTextModel.getReminderTitle());
                contentValues.put(dataBaseManager.getREMINDER_TEXT_SORT_INDEX(), Integer.valueOf(reminderTextModel.getSortedIndex()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_TIMESTAMP(), WaterUtils.formatDateTime(reminderTextModel.getTimeStamp()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_TYPE(), Integer.valueOf(reminderTextModel.getType()));
                // Update matches on unique id only, so an id with no local row changes nothing.
                // The id column is never put in this mode.
                if (isUpdate) {
                    writableDatabase.update(dataBaseManager.getTABLE_REMINDER_TEXT(), contentValues, dataBaseManager.getREMINDER_TEXT_UNIQUE_ID() + " = ?", new String[]{reminderTextModel.getUniqueId()});
                } else {
                    contentValues.put(dataBaseManager.getREMINDER_TEXT_UNIQUE_ID(), reminderTextModel.getUniqueId());
                    writableDatabase.insert(dataBaseManager.getTABLE_REMINDER_TEXT(), null, contentValues);
                }
            }
            // Reached only after every insert or update has returned. insert returns -1 and update
            // 0 on a rejected row without throwing, so the flag is still set. An empty list also
            // sets it.
            AppPreferences appPreferences = AppPreferences.instance;
            appPreferences.setReminderTextMigrated(true);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Creates the codec named in codecConfig's codecInfo inside a trace section labelled with that
     * name.
     */
    public static MediaCodec createCodec(CodecConfig codecConfig) throws IOException {

        CodecInfo codecInfo = (CodecInfo) codecConfig.codecInfo;
        String str = codecInfo.name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Selects rows that are flagged for update or never synced, oldest timestamp first. At most
     * the ReminderText limit is returned per call; an empty result gives an empty list.
     */
    public static ArrayList getUnsyncedReminderTexts(WMApplication application) {
        DataBaseManager dataBaseManager;
        Cursor cursor;
        ArrayList unsyncedReminderTexts = new ArrayList();

        dataBaseManager = application.getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT *  FROM ");
        sb.append(dataBaseManager.getTABLE_REMINDER_TEXT());
        sb.append(" WHERE  ");
        sb.append(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_UPDATE());
        sb.append(" = 1 OR ");
        sb.append(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC());
        sb.append(" = 0 ORDER BY ");
        sb.append(dataBaseManager.getREMINDER_TEXT_TIMESTAMP());
        sb.append(" ASC LIMIT ");
        sb.append(DataSyncType.ReminderText.getLimit$app());

        String string = sb.toString();
        cursor = writableDatabase.rawQuery(string, null);
        if (cursor.moveToFirst()) {
            do {
                FirebaseReminderTextModel firebaseReminderTextModel = new FirebaseReminderTextModel(false, false, null, null, 0.0, null, 0, null, 0, null, 1023, null);
                String uniqueId = cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_UNIQUE_ID()));
                firebaseReminderTextModel.setUniqueId(uniqueId);
                firebaseReminderTextModel.setArchived(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_ISARCHIVED())) == 1);
                firebaseReminderTextModel.setActive(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_ISACTIVE())) == 1);
                Date parseDateTime = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_LASTUPDATED_DATE())));
                // A missing or unparseable date becomes the current time, so such a row uploads
                // with "now" as its date.
                if (parseDateTime == null) {
                    parseDateTime = new Date();
                }
                firebaseReminderTextModel.setLastUpdatedDate(parseDateTime);
                Date parseDateTime2 = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_TIMESTAMP())));
                if (parseDateTime2 == null) {
                    parseDateTime2 = new Date();
                }
                firebaseReminderTextModel.setTimeStamp(parseDateTime2);
                String string2 = cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_MESSAGE()));
                firebaseReminderTextModel.setMessage(string2);
                String string3 = cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_REMINDER_TITLE()));
                firebaseReminderTextModel.setReminderTitle(string3);
                firebaseReminderTextModel.setType(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_TYPE())));
                firebaseReminderTextModel.setSortedIndex(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_SORT_INDEX())));
                firebaseReminderTextModel.setMinimumRequiredPercent(cursor.getDouble(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_MINIMUM_REQUIRED())));
                unsyncedReminderTexts.add(firebaseReminderTextModel);
            } while (cursor.moveToNext());
            cursor.close();
            return unsyncedReminderTexts;
        } else {
            cursor.close();
            return unsyncedReminderTexts;
        }
    }

    @Override
    public final VideoCodecWrapper newCall(CodecConfig codecConfig) throws IOException {

        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");

            // Flag 8 is passed only when there is no output surface, the codec reports
            // detachedSurfaceSupported and the API level is 35 or higher; otherwise the flag is 0.
            int i = codecConfig.surface == null && ((CodecInfo) codecConfig.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            mediaCodec.configure((MediaFormat) codecConfig.mediaFormat, (Surface) codecConfig.surface, (MediaCrypto) codecConfig.crypto, i);

            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new DirectCodecAdapter(mediaCodec, (CodecCallbackHolder) codecConfig.callbackHolder);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public final CrashSettings parseJson(TimeProvider timeProvider, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int optInt = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        // A missing "session" object gives the same default of 8.
        SessionSettings sessionSettings = jSONObject.has("session") ? new SessionSettings(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8)) : new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        FeatureSettings featureSettings = new FeatureSettings(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        // Without expires_at, expiry is now plus cache_duration in ms. For example, 3600 s at now
        // = 1,000,000 ms gives 4,600,000.
        return new CrashSettings(jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (optInt * 1000L) + timeProvider.getCurrentTimeMillis(), sessionSettings, featureSettings, optDouble, optDouble2, optInt2);
    }

    @Override
    public final void syncReminders(WMApplication application, ArrayList reminderTexts, FirestoreSyncer callback) {
        if (reminderTexts.isEmpty()) {
            callback.notifyChanged(DataSyncType.ReminderText);
            return;
        }

        // Produces a "(a,b,c)" list for the IN clause below.
        String idList = ListUtils.joinToString(reminderTexts, ",", "(", ")", new SelectorFunction(6), 24);
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT *  FROM ");
        sb.append(dataBaseManager.getTABLE_REMINDER_TEXT());
        sb.append(" WHERE ");
        sb.append(dataBaseManager.getREMINDER_TEXT_UNIQUE_ID());
        sb.append(" in ");
        sb.append(idList);
        sb.append(" ");
        String sb2 = sb.toString();

        ArrayList queryReminderTexts = AppUtils.queryReminderTexts(writableDatabase, sb2, dataBaseManager);

        final ArrayList arrayList = new ArrayList();
        final ArrayList arrayList2 = new ArrayList();

        // With no local matches, every downloaded item is inserted.
        if (queryReminderTexts.isEmpty()) {

            Iterator iterator = reminderTexts.iterator();

            while (iterator.hasNext()) {

                ReminderTextModel reminderTextModel = (ReminderTextModel) iterator.next();
                reminderTextModel.setCloudKitSync(true);
                reminderTextModel.setCloudKitUpdate(false);
                arrayList.add(reminderTextModel);
            }
        } else {

            // Map keyed by unique id, with capacity of at least 16. If the query returns the same
            // id twice, the later row wins.
            int capacity = MapCapacity.forSize(CollectionUtils.sizeOrDefault(queryReminderTexts, 10));
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator2 = queryReminderTexts.iterator();

            while (iterator2.hasNext()) {
                Object next = iterator2.next();
                linkedHashMap.put(((ReminderTextModel) next).getUniqueId(), next);
            }

            Iterator it = reminderTexts.iterator();

            while (it.hasNext()) {
                ReminderTextModel reminderTextModel2 = (ReminderTextModel) it.next();

                ReminderTextModel reminderTextModel3 = (ReminderTextModel) linkedHashMap.get(reminderTextModel2.getUniqueId());
                if (reminderTextModel3 == null) {
                    reminderTextModel2.setCloudKitSync(true);
                    reminderTextModel2.setCloudKitUpdate(false);
                    arrayList.add(reminderTextModel2);
                } else if (reminderTextModel2.getLastUpdatedDate().after(reminderTextModel3.getLastUpdatedDate()) || reminderTextModel2.getLastUpdatedDate().equals(reminderTextModel3.getLastUpdatedDate())) {
                    reminderTextModel2.setCloudKitSync(true);
                    reminderTextModel2.setCloudKitUpdate(false);
                    arrayList2.add(reminderTextModel2);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            WaterUtils waterUtils = WaterUtils.instance;

            arrayList.size();
            DataSyncType dataSyncType = DataSyncType.ReminderText;
            dataSyncType.toString();
            saveReminderTexts(arrayList, false);
        }
        if (!arrayList2.isEmpty()) {
            WaterUtils waterUtils2 = WaterUtils.instance;

            arrayList2.size();
            DataSyncType dataSyncType2 = DataSyncType.ReminderText;
            dataSyncType2.toString();
            saveReminderTexts(arrayList2, true);
        }
        callback.notifyChanged(DataSyncType.ReminderText);
    }

    @Override
    public final Object countPendingReminderTexts(SuspendContinuation continuation) {
        int size = getUnsyncedReminderTexts(WMApplication.instanceHolder.getInstatnce()).size();
        return Integer.valueOf(size);
    }

    @Override
    public final void uploadReminderTexts(FirestoreSyncer callback, FirebaseFirestore firestore, DocumentReference userDocument, String collectionName) {
        DataSyncType dataSyncType = DataSyncType.ReminderText;
        ArrayList unsyncedReminderTexts = getUnsyncedReminderTexts(WMApplication.instanceHolder.getInstatnce());
        WaterUtils waterUtils = WaterUtils.instance;
        unsyncedReminderTexts.size();
        dataSyncType.toString();
        CollectionReference collectionReference = userDocument.collection(collectionName);
        if (unsyncedReminderTexts.isEmpty()) {
            callback.notifyChanged(dataSyncType);
            return;
        }

        WriteBatch writeBatch = firestore.batch();
        Iterator iterator = unsyncedReminderTexts.iterator();

        while (iterator.hasNext()) {
            FirebaseReminderTextModel firebaseReminderTextModel = (FirebaseReminderTextModel) iterator.next();
            DocumentReference documentReference = collectionReference.document(firebaseReminderTextModel.getUniqueId());
            writeBatch.set(documentReference, firebaseReminderTextModel);
        }
        writeBatch.commit()
                .addOnCompleteListener(new BatchCompleteListener(unsyncedReminderTexts, collectionReference, dataSyncType, callback, 5))
                .addOnFailureListener(new BatchFailureListener(callback, 5));
    }

    /**
     * Runs only when the sync feature is locked, premium is not yet recorded and an anchor exists.
     * The anchor moves to timeMillis only if 8 days have passed, sync is off and the prompt was
     * never shown. For example, anchor 1,000,000,000 and now 1,691,200,000 gives exactly 8 days,
     * so the anchor moves.
     */
    public final synchronized void updateDataSyncPrompt(long timeMillis) {
        AppPreferences appPreferences;
        AlertDialog2 alertDialog2;
        appPreferences = AppPreferences.instance;
        AlertDialog2 alertDialog2Cacheafter = new AlertDialog2(appPreferences.getDataSyncPromptAnchorDate(), appPreferences.getDataSyncPromptPremiumRecorded());
        boolean isFeatureLocked = AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC);
        boolean isGoogleSyncEnabled = AppPreferences.isGoogleSyncEnabled();
        int emptyCount = appPreferences.getDataSyncPromptShownCount();
        if (!isFeatureLocked || alertDialog2Cacheafter.getPremiumRecorded() || alertDialog2Cacheafter.getAnchorDate() == 0) {
            alertDialog2 = alertDialog2Cacheafter;
        } else {
            // 691200000 ms = 8 days
            boolean anchorExpired = timeMillis - alertDialog2Cacheafter.getAnchorDate() >= 691200000;
            // premiumRecorded becomes true whenever this branch runs, even when the anchor stays.
            alertDialog2 = new AlertDialog2((!anchorExpired || isGoogleSyncEnabled || emptyCount != 0) ? alertDialog2Cacheafter.getAnchorDate() : timeMillis, true);
        }
        // Only fields that changed are written back to preferences.
        if (alertDialog2.getAnchorDate() != alertDialog2Cacheafter.getAnchorDate()) {
            appPreferences.setDataSyncPromptAnchorDate(alertDialog2.getAnchorDate());
        }
        if (alertDialog2.getPremiumRecorded() != alertDialog2Cacheafter.getPremiumRecorded()) {
            appPreferences.setDataSyncPromptPremiumRecorded(alertDialog2.getPremiumRecorded());
        }
    }

    @Override
    public final Object create(AdLoaderFactory adLoaderFactory) {

        switch (this.kind) {
            case 19:
                return AnalyticsConnectorRegistrar.zza(adLoaderFactory);
            default:
                Object defaultInstance = RegisteredComponent.DEFAULT;
                ComponentDependency dependency = (ComponentDependency) adLoaderFactory.get(ComponentDependency.class);
                return new RegisteredComponent(0);
        }
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    @Override
    public final SyncFrameInfo selectVersions(Context context, String str, ModuleVersions moduleVersions) {
        SyncFrameInfo syncFrameInfo = new SyncFrameInfo();
        syncFrameInfo.localVersion = moduleVersions.getLocalVersion(context, str);

        int remoteVersion = syncFrameInfo.localVersion != 0 ? moduleVersions.getRemoteVersion(context, str, false) : moduleVersions.getRemoteVersion(context, str, true);
        syncFrameInfo.remoteVersion = remoteVersion;
        int localVersion = syncFrameInfo.localVersion;
        syncFrameInfo.selection = (localVersion == 0 && remoteVersion == 0) ? 0 : localVersion >= remoteVersion ? -1 : 1;
        return syncFrameInfo;
    }

    @Override
    public final Object map(StatusResult statusResult) {
        switch (this.kind) {
            case 18:
                return null;
            default:
                return (TypedStatusResult) statusResult;
        }
    }

    @Override
    public final ArrayList parseDocuments(List documents) {
        ArrayList arrayList = new ArrayList();

        Iterator it = documents.iterator();

        while (it.hasNext()) {

            ReminderTextModel reminderTextModel = ((DocumentSnapshot) it.next()).toObject(ReminderTextModel.class);
            if (reminderTextModel != null) {
                arrayList.add(reminderTextModel);
            }
        }
        return arrayList;
    }

    @Override
    public final Object zza() {

        switch (this.kind) {
            case 20: {
                List values = FlagDefaults.VALUES;
                return (int) zzags.zzaq();
            }
            case 21: {
                List values = FlagDefaults.VALUES;
                return (int) zzags.zzM();
            }
            case 23: {
                List values = FlagDefaults.VALUES;
                return zzags.zzJ();
            }
            case 24: {
                List values = FlagDefaults.VALUES;
                return (int) zzags.zzz();
            }
            case 25: {
                List values = FlagDefaults.VALUES;
                return (int) zzags.zzy();
            }
            default: {
                List values = FlagDefaults.VALUES;
                return zzail.zza();
            }
        }
    }
}
