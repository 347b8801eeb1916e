/*
 * Keeps the local reminders table and a Firestore collection in step in both directions.
 * Downloaded documents become ReminderNew objects through toModels, and sync then merges them into
 * the table: unknown reminders are inserted, and known ones are overwritten only when the remote
 * copy is at least as new. upload sends local rows that were never synced or are flagged as
 * updated, in one write batch, and marks them synced once the batch succeeds. Both sync and upload
 * end by calling notifyChanged on the syncer with DataSyncType.Reminder, including when there is
 * nothing to do.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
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
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Cloud sync of the reminders table (DataSyncType.Reminder): downloaded reminders are merged into
 * the local rows, unsynced local rows are uploaded. The R8-merged library roles that shared this
 * class (media3 decoder factories, crypto signatures, module selection, flag values, focus
 * tracking) are left to their libraries.
 */
public final class ReminderSyncWorker implements SyncDataSource {

    public ReminderSyncWorker(int i) {
        this.kind = i;
    }

    public final int kind;

    public static final ReminderSyncWorker KIND_2 = new ReminderSyncWorker(2);

    /**
     * Writes every reminder in the list inside one SQLite transaction. When z is true, existing
     * rows are updated by unique id, and a reminder with no matching row changes nothing. When z
     * is false, each reminder is inserted as a new row.
     */
    public static void saveReminders(ArrayList list, boolean z) {
        DataBaseManager dataBaseManager =
                WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase =
                dataBaseManager.getWritableDatabase();
        // If any row throws an Exception, it is swallowed and setTransactionSuccessful is skipped,
        // so endTransaction rolls back every row of this call, not just the failing one.
        writableDatabase.beginTransaction();
        try {
            // One ContentValues is reused for all rows and each key is overwritten per row.
            // Because z is fixed for the whole call, the unique-id column is either set for every
            // row or for none.
            ContentValues contentValues = new ContentValues();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ReminderNew reminderNew = (ReminderNew) list.get(i);
                // Booleans are stored as 1 or 0, which is the form the unsynced query below
                // compares against.
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_IS_ARCHIVED(),
                        Integer.valueOf(reminderNew.isArchived() ? 1 : 0));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_SYNC(),
                        Integer.valueOf(reminderNew.isCloudKitSync() ? 1 : 0));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_UPDATE(),
                        Integer.valueOf(reminderNew.isCloudKitUpdate() ? 1 : 0));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_IS_DEFAULT_REMINDER(),
                        Integer.valueOf(reminderNew.isDefaultReminder() ? 1 : 0));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_IS_ENABLED(),
                        Integer.valueOf(reminderNew.isEnabled() ? 1 : 0));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_LAST_UPDATED_DATE(),
                        WaterUtils.formatDateTime(reminderNew.getLastUpdatedDate()));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_REMINDER_TIME(),
                        WaterUtils.formatDateTime(reminderNew.getReminderTime()));
                contentValues.put(
                        dataBaseManager.getKEY_REMINDER_REMINDER_TIME_STRING(),
                        reminderNew.getReminderTimeString());
                // The update path leaves the unique id out of the values, so the key column itself
                // is never rewritten.
                if (z) {
                    writableDatabase.update(
                            dataBaseManager.getTABLE_REMINDER_NEW(),
                            contentValues,
                            dataBaseManager.getKEY_REMINDER_UNIQUE_ID() + " = ?",
                            new String[] {reminderNew.getUniqueId()});
                } else {
                    contentValues.put(
                            dataBaseManager.getKEY_REMINDER_UNIQUE_ID(),
                            reminderNew.getUniqueId());
                    writableDatabase.insert(
                            dataBaseManager.getTABLE_REMINDER_NEW(), null, contentValues);
                }
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Only non-Exception throwables reach this branch. The transaction is closed and
            // rolled back before rethrowing, because the endTransaction after the try is skipped.
            writableDatabase.endTransaction();
            throw th;
        }
        // Reached after success or after a swallowed Exception. It commits only in the first case.
        writableDatabase.endTransaction();
    }

    /**
     * Returns the rows that still need uploading: those never synced (sync flag 0) or changed
     * since their last sync (update flag 1). The result is capped by the Reminder sync limit. For
     * example, a limit of 50 makes the query end in "= 1 LIMIT 50", so at most 50 rows come back
     * per call.
     */
    public static ArrayList loadUnsyncedReminders(WMApplication wMApplication) {
        DataBaseManager dataBaseManager = wMApplication.getDataBaseManager();
        SQLiteDatabase writableDatabase =
                dataBaseManager.getWritableDatabase();
        String TABLE_REMINDER_NEW = dataBaseManager.getTABLE_REMINDER_NEW();
        String KEY_REMINDER_IS_CLOUDKIT_SYNC = dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_SYNC();
        String KEY_REMINDER_IS_CLOUDKIT_UPDATE = dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_UPDATE();
        long limit = DataSyncType.Reminder.getLimit();
        StringBuilder sbAppendString = new StringBuilder("SELECT  * FROM ").append(TABLE_REMINDER_NEW)
                .append(" WHERE ").append(KEY_REMINDER_IS_CLOUDKIT_SYNC).append(" = 0 OR ");
        sbAppendString.append(KEY_REMINDER_IS_CLOUDKIT_UPDATE);
        sbAppendString.append(" = 1 LIMIT ");
        sbAppendString.append(limit);
        String string = sbAppendString.toString();
        ReminderStore reminderStore = ReminderStores.reminderStore;
        return ReminderStore.queryReminders(writableDatabase, string, dataBaseManager);
    }

    /**
     * arrayList holds reminders downloaded from the cloud. They are sorted into two lists, new
     * rows to insert and existing rows to overwrite, and each list is written with one
     * saveReminders call.
     */
    @Override
    public final void sync(
            WMApplication wMApplication,
            ArrayList arrayList,
            FirestoreSyncer firestoreSyncer) {
        DataSyncType dataSyncType = DataSyncType.Reminder;
        if (!arrayList.isEmpty()) {
            // Kotlin's joinToString maps each element through SelectorFunction(4) and joins the
            // results as "(a,b,c)". A limit of -1 means the list is never truncated. The string
            // becomes the IN clause matched against the unique-id column.
            String idList = CollectionsKt.joinToString(
                    arrayList, ",", "(", ")", -1, "",
                    (Function1) new SelectorFunction(4));
            DataBaseManager dataBaseManager =
                    WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
            SQLiteDatabase writableDatabase =
                    dataBaseManager.getWritableDatabase();
            StringBuilder sbV = new StringBuilder("SELECT  * FROM ")
                    .append(dataBaseManager.getTABLE_REMINDER_NEW())
                    .append(" WHERE ")
                    .append(dataBaseManager.getKEY_REMINDER_UNIQUE_ID())
                    .append(" in ");
            sbV.append(idList);
            String string = sbV.toString();
            ReminderStore reminderStore = ReminderStores.reminderStore;
            // Fetches only the local rows that share a unique id with a downloaded reminder.
            ArrayList arrayListQueryReminders =
                    ReminderStore.queryReminders(writableDatabase, string, dataBaseManager);
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // No downloaded reminder exists locally, so all of them are inserted.
            if (arrayListQueryReminders.isEmpty()) {
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object next = arrayList.get(i);
                    i++;
                    ReminderNew reminderNew =
                            (ReminderNew) next;
                    // Flags are set before saving so the stored row counts as synced and is not
                    // picked up again by loadUnsyncedReminders.
                    reminderNew.setCloudKitSync(true);
                    reminderNew.setCloudKitUpdate(false);
                    ReminderStores.reminderStore.adjustReminderTime(
                            reminderNew);
                    arrayList2.add(reminderNew);
                }
            } else {
                // A lookup from unique id to the local reminder.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = arrayListQueryReminders.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    linkedHashMap.put(((ReminderNew) next).getUniqueId(), next);
                }
                Iterator it2 = arrayList.iterator();
                it2.getClass();
                while (it2.hasNext()) {
                    Object next2 = it2.next();

                    ReminderNew reminderNew = (ReminderNew) next2;
                    ReminderNew reminderNew2 =
                            (ReminderNew) linkedHashMap.get(reminderNew.getUniqueId());
                    // A remote reminder with no local row is inserted.
                    if (reminderNew2 == null) {
                        reminderNew.setCloudKitSync(true);
                        reminderNew.setCloudKitUpdate(false);
                        ReminderStores.reminderStore.adjustReminderTime(
                                reminderNew);
                        arrayList2.add(reminderNew);
                    } else {
                        Date lastUpdatedDate = reminderNew.getLastUpdatedDate();
                        Date lastUpdatedDate2 = reminderNew2.getLastUpdatedDate();
                        // The remote copy wins when its date is later or equal. For example,
                        // remote 10:05 against local 10:00 overwrites the local row, while remote
                        // 10:00 against local 10:05 leaves the local row untouched, still waiting
                        // to be uploaded if it is flagged. When both dates are null,
                        // Objects.equals is true and the remote copy wins.
                        if (lastUpdatedDate != null
                                && lastUpdatedDate.after(lastUpdatedDate2)
                                || Objects.equals(
                                        lastUpdatedDate, lastUpdatedDate2)) {
                            reminderNew.setCloudKitSync(true);
                            reminderNew.setCloudKitUpdate(false);
                            ReminderStores.reminderStore.adjustReminderTime(
                                    reminderNew);
                            arrayList3.add(reminderNew);
                        }
                    }
                }
            }
            // Inserts run before updates. They need separate calls because the insert-or-update
            // choice applies to a whole saveReminders call.
            if (!arrayList2.isEmpty()) {
                saveReminders(arrayList2, false);
            }
            if (!arrayList3.isEmpty()) {
                saveReminders(arrayList3, true);
            }
            // The syncer is notified whether or not anything was saved.
            firestoreSyncer.notifyChanged(dataSyncType);
            return;
        }
        firestoreSyncer.notifyChanged(dataSyncType);
    }

    /**
     * Counts pending uploads with the same capped query, so the result never exceeds the Reminder
     * sync limit.
     */
    @Override
    public final int count() {
        return loadUnsyncedReminders(WMApplication.instanceHolder.getInstatnce()).size();
    }

    @Override
    public final void upload(
            FirestoreSyncer firestoreSyncer,
            FirebaseFirestore firebaseFirestore,
            DocumentReference documentReference,
            String str) {
        DataSyncType dataSyncType = DataSyncType.Reminder;
        ArrayList arrayListLoadUnsyncedReminders =
                loadUnsyncedReminders(WMApplication.instanceHolder.getInstatnce());
        CollectionReference collectionReference =
                documentReference.collection(str);
        // With nothing to upload, no batch is created and the syncer is told at once.
        if (arrayListLoadUnsyncedReminders.size() <= 0) {
            firestoreSyncer.notifyChanged(dataSyncType);
            return;
        }
        WriteBatch writeBatchBatch = firebaseFirestore.batch();
        int size = arrayListLoadUnsyncedReminders.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayListLoadUnsyncedReminders.get(i);
            i++;
            ReminderNew reminderNew =
                    (ReminderNew) obj;
            DocumentReference documentReferenceDocument =
                    collectionReference.document(reminderNew.getUniqueId());
            // set writes the whole ReminderNew object as the document's fields.
            writeBatchBatch.set(documentReferenceDocument, reminderNew);
        }

        // On success the uploaded rows are marked as synced; either way the syncer moves on.
        writeBatchBatch
                .commit()
                .addOnCompleteListener(task -> {
                    // The listener runs when the commit finishes, after upload has returned. On
                    // failure the rows keep their flags and still match the unsynced query, so the
                    // next upload sends them again.
                    if (task.isSuccessful()) {
                        for (Object uploaded : arrayListLoadUnsyncedReminders) {
                            ((ReminderNew) uploaded).setCloudKitSync(true);
                            ((ReminderNew) uploaded).setCloudKitUpdate(false);
                        }
                        // The same objects, now flagged as synced, are written back through the
                        // update path.
                        saveReminders(arrayListLoadUnsyncedReminders, true);
                    }
                    firestoreSyncer.notifyChanged(dataSyncType);
                });
    }

    /**
     * Converts downloaded snapshots to ReminderNew. Snapshots for which toObject returns null are
     * dropped, so the result can be shorter than the input.
     */
    @Override
    public final List<Object> toModels(List<? extends DocumentSnapshot> list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ReminderNew reminderNew =
                    (ReminderNew)
                            ((DocumentSnapshot) it.next()).toObject(ReminderNew.class);
            if (reminderNew != null) {
                arrayList.add(reminderNew);
            }
        }
        return arrayList;
    }
}
