/*
 * Keeps the local SQLite reminder-text table and a Firestore collection in step, and also
 * maintains the preference state behind the data-sync prompt. Downloaded documents pass through
 * toModels into sync, which compares each one with the local row of the same unique id by
 * last-updated date and then inserts or updates through saveReminderTexts. Uploads run the other
 * way: getUnsyncedReminderTexts picks rows that are not yet synced or have an update pending,
 * upload writes them in one Firestore batch, and markSynced clears their flags once the batch
 * succeeds. On each normal path, sync and upload end by calling notifyChanged on the
 * FirestoreSyncer with the ReminderText type, including when they have nothing to do.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.FirebaseReminderTextModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Cloud sync of the reminder texts (DataSyncType.ReminderText) and the data-sync prompt timing.
 * The R8-merged library roles that shared this class (codec adapters, settings parsing, stack
 * trimming, flag values, module selection) are left to their libraries.
 */
public final class ReminderTextSync implements SyncDataSource {
    public static final ReminderTextSync INSTANCE_1 = new ReminderTextSync(1);
    public static final ReminderTextSync TYPE_TWO = new ReminderTextSync(2);
    public final int kind;

    public ReminderTextSync(int kind) {
        this.kind = kind;
    }

    /**
     * Writes every model in one transaction. With isUpdate true it updates the row matching the
     * model's unique id and creates nothing when no row matches; with isUpdate false it inserts a
     * new row that carries the unique id.
     */
    public static void saveReminderTexts(ArrayList reminderTexts, boolean isUpdate) {
        DataBaseManager dataBaseManager;
        SQLiteDatabase writableDatabase;
        WMApplication instance = WMApplication.instanceHolder.getInstatnce();
        dataBaseManager = instance.getDataBaseManager();
        writableDatabase = dataBaseManager.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            // One ContentValues is reused across rows, which is safe because each pass overwrites
            // every column it sets. The unique id is only ever put on the insert path.
            ContentValues contentValues = new ContentValues();
            Iterator iterator = reminderTexts.iterator();

            while (iterator.hasNext()) {
                ReminderTextModel reminderTextModel = (ReminderTextModel) iterator.next();
                // Booleans are stored as 1 or 0, matching the == 1 checks used when rows are read
                // back.
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISACTIVE(), Integer.valueOf(reminderTextModel.isActive() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISARCHIVED(), Integer.valueOf(reminderTextModel.isArchived() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC(), Integer.valueOf(reminderTextModel.isCloudKitSync() ? 1 : 0));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_UPDATE(), Integer.valueOf(reminderTextModel.isCloudKitUpdate() ? 1 : 0));
                // Dates are stored as text produced by WaterUtils.formatDateTime and are parsed
                // back with WaterUtils.parseDateTime.
                contentValues.put(dataBaseManager.getREMINDER_TEXT_LASTUPDATED_DATE(), WaterUtils.formatDateTime(reminderTextModel.getLastUpdatedDate()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_MESSAGE(), reminderTextModel.getMessage());
                contentValues.put(dataBaseManager.getREMINDER_TEXT_MINIMUM_REQUIRED(), Double.valueOf(reminderTextModel.getMinimumRequiredPercent()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_REMINDER_TITLE(), reminderTextModel.getReminderTitle());
                contentValues.put(dataBaseManager.getREMINDER_TEXT_SORT_INDEX(), Integer.valueOf(reminderTextModel.getSortedIndex()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_TIMESTAMP(), WaterUtils.formatDateTime(reminderTextModel.getTimeStamp()));
                contentValues.put(dataBaseManager.getREMINDER_TEXT_TYPE(), Integer.valueOf(reminderTextModel.getType()));
                if (isUpdate) {
                    writableDatabase.update(dataBaseManager.getTABLE_REMINDER_TEXT(), contentValues, dataBaseManager.getREMINDER_TEXT_UNIQUE_ID() + " = ?", new String[]{reminderTextModel.getUniqueId()});
                } else {
                    contentValues.put(dataBaseManager.getREMINDER_TEXT_UNIQUE_ID(), reminderTextModel.getUniqueId());
                    writableDatabase.insert(dataBaseManager.getTABLE_REMINDER_TEXT(), null, contentValues);
                }
            }
            // The migrated flag is set inside the try, so it is set even for an empty list. If a
            // write throws first, the flag is not set and every row is rolled back.
            AppPreferences appPreferences = AppPreferences.instance;
            appPreferences.setReminderTextMigrated(true);
            // Without this call, endTransaction in the finally block discards all the writes
            // above.
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Returns up to the ReminderText limit of rows still to upload, oldest timestamp first, each
     * converted to a FirebaseReminderTextModel. The result is an empty list when nothing is
     * pending.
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
        // A row is pending when its update flag is 1 or its sync flag is 0. For example, a row
        // with sync 1 and update 1 is picked up, while a row with sync 1 and update 0 is not.
        sb.append(" = 1 OR ");
        sb.append(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC());
        sb.append(" = 0 ORDER BY ");
        sb.append(dataBaseManager.getREMINDER_TEXT_TIMESTAMP());
        sb.append(" ASC LIMIT ");
        sb.append(DataSyncType.ReminderText.getLimit());

        String string = sb.toString();
        cursor = writableDatabase.rawQuery(string, null);
        if (cursor.moveToFirst()) {
            do {
                FirebaseReminderTextModel firebaseReminderTextModel = new FirebaseReminderTextModel();
                String uniqueId = cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_UNIQUE_ID()));
                firebaseReminderTextModel.setUniqueId(uniqueId);
                firebaseReminderTextModel.setArchived(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_ISARCHIVED())) == 1);
                firebaseReminderTextModel.setActive(cursor.getInt(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_ISACTIVE())) == 1);
                // A missing or unparseable date falls back to the current time instead of leaving
                // the field null.
                Date parseDateTime = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.getREMINDER_TEXT_LASTUPDATED_DATE())));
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
    public final void sync(WMApplication application, ArrayList reminderTexts, FirestoreSyncer callback) {
        // An empty download notifies the syncer straight away without touching the database.
        if (reminderTexts.isEmpty()) {
            callback.notifyChanged(DataSyncType.ReminderText);
            return;
        }

        // Joins the selector's string for each text, separated by commas and wrapped in
        // parentheses, with no item limit (-1). Three texts give a list shaped like (a,b,c), which
        // feeds the IN clause below.
        String idList = CollectionsKt.joinToString(reminderTexts, ",", "(", ")", -1, "", (Function1) new SelectorFunction(6));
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

        // No local rows match, so every downloaded text is new and is queued for insert.
        if (queryReminderTexts.isEmpty()) {

            Iterator iterator = reminderTexts.iterator();

            while (iterator.hasNext()) {

                ReminderTextModel reminderTextModel = (ReminderTextModel) iterator.next();
                // Each text is flagged as synced with no update pending so that
                // getUnsyncedReminderTexts will not send it back up.
                reminderTextModel.setCloudKitSync(true);
                reminderTextModel.setCloudKitUpdate(false);
                arrayList.add(reminderTextModel);
            }
        } else {

            // Map keyed by unique id. If the query returns the same id twice, the later row wins.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator iterator2 = queryReminderTexts.iterator();

            while (iterator2.hasNext()) {
                Object next = iterator2.next();
                linkedHashMap.put(((ReminderTextModel) next).getUniqueId(), next);
            }

            Iterator it = reminderTexts.iterator();

            while (it.hasNext()) {
                ReminderTextModel reminderTextModel2 = (ReminderTextModel) it.next();

                // A null result means this id has no local row yet, so the text is inserted rather
                // than updated.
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
        // Inserts and updates run as two separate transactions, and each one also sets the
        // migrated flag.
        if (!arrayList.isEmpty()) {
            saveReminderTexts(arrayList, false);
        }
        if (!arrayList2.isEmpty()) {
            saveReminderTexts(arrayList2, true);
        }
        // The syncer is told the type is done once the local writes finish, whether or not
        // anything was written.
        callback.notifyChanged(DataSyncType.ReminderText);
    }

    @Override
    public final int count() {
        return getUnsyncedReminderTexts(WMApplication.instanceHolder.getInstatnce()).size();
    }

    @Override
    public final void upload(FirestoreSyncer callback, FirebaseFirestore firestore, DocumentReference userDocument, String collectionName) {
        DataSyncType dataSyncType = DataSyncType.ReminderText;
        ArrayList unsyncedReminderTexts = getUnsyncedReminderTexts(WMApplication.instanceHolder.getInstatnce());
        CollectionReference collectionReference = userDocument.collection(collectionName);
        // When nothing is pending the syncer is notified at once and no batch is created.
        if (unsyncedReminderTexts.isEmpty()) {
            callback.notifyChanged(dataSyncType);
            return;
        }

        // A Firestore batch commits all its writes or none, so the rows are marked synced together
        // only when every document was written. Each set replaces the whole document with the
        // model's fields.
        WriteBatch writeBatch = firestore.batch();
        Iterator iterator = unsyncedReminderTexts.iterator();

        while (iterator.hasNext()) {
            FirebaseReminderTextModel firebaseReminderTextModel = (FirebaseReminderTextModel) iterator.next();
            DocumentReference documentReference = collectionReference.document(firebaseReminderTextModel.getUniqueId());
            writeBatch.set(documentReference, firebaseReminderTextModel);
        }
        // On success the uploaded rows are marked as synced; either way the syncer moves on.
        writeBatch.commit()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        markSynced(unsyncedReminderTexts);
                    }
                    callback.notifyChanged(dataSyncType);
                });
    }

    /** Clears the pending flags of uploaded texts: synced, no local change waiting. */
    private static void markSynced(ArrayList uploaded) {
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase db = dataBaseManager.getWritableDatabase();
        db.beginTransaction();
        try {
            // Every uploaded row receives the same flag values, so one ContentValues serves all
            // the updates, and the single transaction applies them together.
            ContentValues values = new ContentValues();
            values.put(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_SYNC(), 1);
            values.put(dataBaseManager.getREMINDER_TEXT_ISCLOUDKIT_UPDATE(), 0);
            for (Object text : uploaded) {
                db.update(dataBaseManager.getTABLE_REMINDER_TEXT(), values,
                        dataBaseManager.getREMINDER_TEXT_UNIQUE_ID() + " = ?",
                        new String[]{((FirebaseReminderTextModel) text).getUniqueId()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates the stored prompt anchor date and premium-recorded flag, synchronized so concurrent
     * calls do not interleave their reads and writes. Only fields whose values changed are written
     * back to preferences.
     */
    public final synchronized void updateDataSyncPrompt(long timeMillis) {
        AppPreferences appPreferences;
        DataSyncPromptAnchor promptState;
        appPreferences = AppPreferences.instance;
        DataSyncPromptAnchor promptStateCacheafter = new DataSyncPromptAnchor(appPreferences.getDataSyncPromptAnchorDate(), appPreferences.getDataSyncPromptPremiumRecorded());
        boolean isFeatureLocked = AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC);
        boolean isGoogleSyncEnabled = AppPreferences.isGoogleSyncEnabled();
        int emptyCount = appPreferences.getDataSyncPromptShownCount();
        // The state stays as it is when the feature is not locked, when premium is already
        // recorded, or when no anchor date exists yet (0).
        if (!isFeatureLocked || promptStateCacheafter.getPremiumRecorded() || promptStateCacheafter.getAnchorDate() == 0) {
            promptState = promptStateCacheafter;
        } else {
            // 691200000 ms = 8 days
            boolean anchorExpired = timeMillis - promptStateCacheafter.getAnchorDate() >= 691200000;
            // When the anchor has expired, Google sync is off and the prompt has never been shown,
            // the anchor moves to timeMillis; otherwise it is kept. Premium is recorded in both
            // cases. For example, an anchor of 1,000,000,000 with timeMillis 1,691,200,000 gives a
            // difference of 691,200,000, which counts as expired, so the anchor becomes
            // 1,691,200,000.
            promptState = new DataSyncPromptAnchor((!anchorExpired || isGoogleSyncEnabled || emptyCount != 0) ? promptStateCacheafter.getAnchorDate() : timeMillis, true);
        }
        if (promptState.getAnchorDate() != promptStateCacheafter.getAnchorDate()) {
            appPreferences.setDataSyncPromptAnchorDate(promptState.getAnchorDate());
        }
        if (promptState.getPremiumRecorded() != promptStateCacheafter.getPremiumRecorded()) {
            appPreferences.setDataSyncPromptPremiumRecorded(promptState.getPremiumRecorded());
        }
    }

    @Override
    public final List<Object> toModels(List<? extends DocumentSnapshot> documents) {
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
}
