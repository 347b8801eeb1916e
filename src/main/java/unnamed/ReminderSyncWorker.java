package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.media3.common.Format;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzail;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/**
 * One class serves many roles, and only isSupportedMimeType and getConfigValue depend on kind. The
 * KIND_ constants hold one shared instance per kind value.
 */
public final class ReminderSyncWorker
        implements
        SyncDataSource,
        ByteSliceSource,
        ScrollFeedbackSink,
        DataChangeListener,
        SignatureEngineFactory,
        CueParserFactory,
        CamcorderSource,
        TagDecoderFactory,
        ConfigValueSupplier,
        JobKey,
        ReminderSnapshotMapper,
        CloudSyncTarget,
        VersionSource,
        VersionSelectionPolicy {

    public ReminderSyncWorker(int i) {
        this.kind = i;
    }

    public final int kind;

    public static final ReminderSyncWorker KIND_2 = new ReminderSyncWorker(2);

    public static final ReminderSyncWorker KIND_3 = new ReminderSyncWorker(3);

    public static final ReminderSyncWorker KIND_4 = new ReminderSyncWorker(4);

    public static final ReminderSyncWorker KIND_21 = new ReminderSyncWorker(21);

    public static final ReminderSyncWorker KIND_22 = new ReminderSyncWorker(22);

    public static final ReminderSyncWorker KIND_23 = new ReminderSyncWorker(23);

    public static final ReminderSyncWorker KIND_24 = new ReminderSyncWorker(24);

    public static final ReminderSyncWorker KIND_25 = new ReminderSyncWorker(25);

    public static final ReminderSyncWorker KIND_27 = new ReminderSyncWorker(27);

    /**
     * Stores str3 under key str, normalized for a few keys; any other key is stored unchanged.
     */
    public static final void normalizeValue(
            HashMap map, String str, String str3) {
        HashMap listeners = ActivityFocusListener.listeners;
        String normalized = str3;
        // The case labels are the String hash codes of the keys, e.g. "r3" is 114 * 31 + 51 =
        // 3585. The equals checks guard against other strings with the same hash.
        switch (str.hashCode()) {
            case 3585:
                if (str.equals("r3")) {
                    // Values starting with "m", "b" or "ge" become "m", and everything else,
                    // including an empty value, becomes "f".
                    normalized =
                            str3.startsWith("m") || str3.startsWith("b") || str3.startsWith("ge")
                                    ? "m"
                                    : "f";
                }
                break;
            case 3586:
            case 3587:
                if (str.equals("r4") || str.equals("r5")) {
                    // Drops every character outside lowercase a to z, e.g. "Ab-c1d" becomes "bcd".
                    // Uppercase letters are removed, not lowered.
                    normalized =
                            Pattern.compile("[^a-z]+").matcher(str3).replaceAll("");
                }
                break;
            case 3588:
                // Only values containing "-" are cut, e.g. "en-US" becomes "en". A value starting
                // with "-" becomes empty.
                if (str.equals("r6") && StringChecks.contains(str3, "-", false)) {
                    // keep only the part before the first "-"
                    Pattern pattern = Pattern.compile("-");
                    StringChecks.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(str3);
                    Collection parts;
                    if (!matcher.find()) {
                        parts = CollectionHelpers.listOf(str3.toString());
                    } else {
                        ArrayList list = new ArrayList(10);
                        int start = 0;
                        do {
                            list.add(str3.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        list.add(str3.subSequence(start, str3.length()).toString());
                        parts = list;
                    }
                    normalized = ((String[]) parts.toArray(new String[0]))[0];
                }
                break;
        }
        map.put(str, normalized);
    }

    /**
     * Writes all reminders in one transaction. z true updates existing rows matched by unique id,
     * and z false inserts new rows that carry the unique id.
     */
    public static void saveReminders(ArrayList list, boolean z) {
        DataBaseManager dataBaseManager =
                WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase =
                dataBaseManager.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            // One ContentValues is reused for every row. Each row overwrites every key it sets, so
            // no value carries over from the previous reminder.
            ContentValues contentValues = new ContentValues();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ReminderNew reminderNew = (ReminderNew) list.get(i);
                // Booleans are stored as 1 or 0, which is what the "= 0" and "= 1" tests in
                // loadUnsyncedReminders compare against.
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
                if (z) {
                    // In update mode the unique id is only the match key and is never written, so
                    // an id that has no row changes nothing.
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
            // This is reached only after every row was written. If any row throws an Exception,
            // this line is skipped, endTransaction rolls back all rows, and the caller gets no
            // error.
            writableDatabase.setTransactionSuccessful();
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Throwables that are not Exceptions still end the transaction before propagating, so
            // the database is not left inside an open transaction.
            writableDatabase.endTransaction();
            throw th;
        }
        writableDatabase.endTransaction();
    }

    public static RetryWorker createDataStore(
            DataSerializer serializer,
            WorkScope scope,
            Function0 function0,
            int i) {
        // When bit 8 of i is set, the given scope is replaced by a new one on the IO dispatcher
        // with its own job.
        if ((i & 8) != 0) {
            scope =
                    ScopeBuilder.create(
                            DispatcherProvider.getIO().plus(DateUtils3.newJob()));
        }
        return new RetryWorker(
                new FileBackedStorage(serializer, ProtoConverter.CONVERTER_3, function0),
                CollectionHelpers.listOf(new MigrationInitializer(NoMigrations.INSTANCE, null, 0)),
                new IntentFactory(14),
                scope);
    }

    /**
     * Returns rows never uploaded (sync flag 0) or changed since upload (update flag 1), at most
     * the Reminder limit per call.
     */
    public static ArrayList loadUnsyncedReminders(WMApplication wMApplication) {
        DataBaseManager dataBaseManager = wMApplication.getDataBaseManager();
        SQLiteDatabase writableDatabase =
                dataBaseManager.getWritableDatabase();
        String TABLE_REMINDER_NEW = dataBaseManager.getTABLE_REMINDER_NEW();
        String KEY_REMINDER_IS_CLOUDKIT_SYNC = dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_SYNC();
        String KEY_REMINDER_IS_CLOUDKIT_UPDATE = dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_UPDATE();
        long limit = DataSyncType.Reminder.getLimit$app();
        // LIMIT applies to the whole OR result, so neither condition needs its own parentheses.
        StringBuilder sbAppendString = StringUtils.concat("SELECT  * FROM ", TABLE_REMINDER_NEW, " WHERE ", KEY_REMINDER_IS_CLOUDKIT_SYNC, " = 0 OR ");
        sbAppendString.append(KEY_REMINDER_IS_CLOUDKIT_UPDATE);
        sbAppendString.append(" = 1 LIMIT ");
        sbAppendString.append(limit);
        String string = sbAppendString.toString();
        ReminderStore reminderStore = ReminderStores.reminderStore;
        return ReminderStore.queryReminders(writableDatabase, string, dataBaseManager);
    }

    /**
     * Keeps one focus listener per activity, keyed by the activity's hashCode, and registers it on
     * the root view at most once.
     */
    public static void attachFocusListener(Activity activity) {
        int hashCode = activity.hashCode();
        Map listeners = null;
        if (!CrashShield.crashingObjects.contains(ActivityFocusListener.class)) {
            try {
                listeners = ActivityFocusListener.listeners;
            } catch (Throwable th) {
                CrashShield.report(ActivityFocusListener.class, th);
            }
        }
        Object obj = listeners.get(Integer.valueOf(hashCode));
        if (obj == null) {
            obj = new ActivityFocusListener(activity);
            listeners.put(Integer.valueOf(hashCode), obj);
        }

        ActivityFocusListener activityFocusListener = (ActivityFocusListener) obj;
        Set crashingObjects = CrashShield.crashingObjects;
        // Attaching is skipped once the listener class or this instance has been marked as
        // crashing in CrashShield.
        if (crashingObjects.contains(ActivityFocusListener.class)) {
            return;
        }
        try {
            if (crashingObjects.contains(activityFocusListener)) {
                return;
            }
            try {
                // getAndSet makes the registration happen at most once across repeated calls. The
                // flag is set even when no root view is found, so later calls do not retry.
                if (!activityFocusListener.attached.getAndSet(true)) {
                    View viewFindRootView =
                            ActivityViews.findRootView(
                                    (Activity) activityFocusListener.activityRef.get());
                    if (viewFindRootView != null) {
                        ViewTreeObserver viewTreeObserver =
                                viewFindRootView.getViewTreeObserver();
                        // Adding a listener to a ViewTreeObserver that is no longer alive throws
                        // IllegalStateException.
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.addOnGlobalFocusChangeListener(activityFocusListener);
                        }
                    }
                }
            } catch (Throwable th) {
                // Failures are reported to CrashShield instead of propagating into the activity.
                CrashShield.report(activityFocusListener, th);
            }
        } catch (Throwable th2) {
            CrashShield.report(ActivityFocusListener.class, th2);
        }
    }

    /**
     * Returns a new array with i3 bytes copied from bArr starting at index i. A range past the end
     * throws IndexOutOfBoundsException, and a negative i3 throws NegativeArraySizeException.
     */
    @Override
    public final byte[] copyBytes(int i, byte[] bArr, int i3) {
        byte[] bArr2 = new byte[i3];
        System.arraycopy(bArr, i, bArr2, 0, i3);
        return bArr2;
    }

    @Override
    public final boolean isSupportedMimeType(Format format) {
        // Kind 3 accepts the metadata types that createTagDecoder handles, and every other kind
        // accepts the subtitle types of createCueParser and getSubtitleType. A type added to one
        // list has to be added to the matching factory too.
        switch (this.kind) {
            case 3:
                String str = format.sampleMimeType;
                // A null MIME type is rejected in both branches.
                if (!"application/id3".equals(str)
                        && !"application/x-emsg".equals(str)
                        && !"application/x-scte35".equals(str)
                        && !"application/x-icy".equals(str)
                        && !"application/vnd.dvb.ait".equals(str)) {
                    return false;
                }
                break;
            default:
                String str2 = format.sampleMimeType;
                if (!Objects.equals(str2, "text/x-ssa")
                        && !Objects.equals(str2, "text/vtt")
                        && !Objects.equals(str2, "application/x-mp4-vtt")
                        && !Objects.equals(str2, "application/x-subrip")
                        && !Objects.equals(str2, "application/x-quicktime-tx3g")
                        && !Objects.equals(str2, "application/pgs")
                        && !Objects.equals(str2, "application/vobsub")
                        && !Objects.equals(str2, "application/dvbsubs")
                        && !Objects.equals(str2, "application/ttml+xml")) {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public final int getSupportLevel(Context context, String str, boolean z) {
        return ModuleLevels.queryLevel(context, str, z);
    }

    @Override
    public final Object createSignature(String str, Provider provider) {
        // A null provider lets Signature pick an installed provider for the algorithm. Any
        // failure, including the checked NoSuchAlgorithmException, is rethrown as is.
        try {
            return provider == null
                    ? Signature.getInstance(str)
                    : Signature.getInstance(str, provider);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final int getSubtitleType(Format format) {
        // Returns 1 or 2 per subtitle format, and a null or unknown MIME type goes to
        // throwIllegalArgument.
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                    return 1;
                case "application/vobsub":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        MultiHandler.throwIllegalArgument(
                ComposeTraceUtils.concat("Unsupported MIME type: ", str));
        return 0;
    }

    @Override
    public final void syncReminders(
            WMApplication wMApplication,
            ArrayList arrayList,
            FirestoreSyncer firestoreSyncer) {
        DataSyncType dataSyncType = DataSyncType.Reminder;
        if (!arrayList.isEmpty()) {
            // Builds the "(id1,id2,...)" list for the SQL IN clause below from the incoming
            // reminders.
            String idList = ListUtils.joinToString(
                    arrayList, ",", "(", ")",
                    new SelectorFunction(
                            4),
                    24);
            DataBaseManager dataBaseManager =
                    WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
            SQLiteDatabase writableDatabase =
                    dataBaseManager.getWritableDatabase();
            StringBuilder sbV =
                    StringUtils.concat(
                            "SELECT  * FROM ",
                            dataBaseManager.getTABLE_REMINDER_NEW(),
                            " WHERE ",
                            dataBaseManager.getKEY_REMINDER_UNIQUE_ID(),
                            " in ");
            sbV.append(idList);
            String string = sbV.toString();
            ReminderStore reminderStore = ReminderStores.reminderStore;
            ArrayList arrayListQueryReminders =
                    ReminderStore.queryReminders(writableDatabase, string, dataBaseManager);
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // With no matching local rows, every incoming reminder is new and goes to the insert
            // list.
            if (arrayListQueryReminders.isEmpty()) {
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object next = arrayList.get(i);
                    i++;
                    ReminderNew reminderNew =
                            (ReminderNew) next;
                    // Setting sync to true and update to false keeps these rows out of
                    // loadUnsyncedReminders, so downloaded reminders are not sent straight back
                    // up.
                    reminderNew.setCloudKitSync(true);
                    reminderNew.setCloudKitUpdate(false);
                    ReminderStores.reminderStore.adjustReminderTime(
                            reminderNew);
                    arrayList2.add(reminderNew);
                }
            } else {
                // The map is sized from the local row count with a floor of 16. It only serves as
                // a lookup from unique id to the local reminder.
                int capacity =
                        MapCapacity.mapCapacity(
                                CollectionUtils2.collectionSizeOrDefault(
                                        arrayListQueryReminders, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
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
                    // No local row has this unique id, so the reminder is inserted rather than
                    // updated.
                    if (reminderNew2 == null) {
                        reminderNew.setCloudKitSync(true);
                        reminderNew.setCloudKitUpdate(false);
                        ReminderStores.reminderStore.adjustReminderTime(
                                reminderNew);
                        arrayList2.add(reminderNew);
                    } else {
                        Date lastUpdatedDate = reminderNew.getLastUpdatedDate();
                        Date lastUpdatedDate2 = reminderNew2.getLastUpdatedDate();
                        // A remote reminder replaces the local row only when it is newer than the
                        // local one or has the same timestamp. An older remote copy is dropped and
                        // the local row stays as it is, so the local edit is still pending upload.
                        if (lastUpdatedDate != null
                                && lastUpdatedDate.after(lastUpdatedDate2)
                                || DateUtils3.areEqual(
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
            if (!arrayList2.isEmpty()) {
                WaterUtils waterUtils = WaterUtils.INSTANCE;
                arrayList2.size();
                Objects.toString(dataSyncType);
                // Inserts run before updates, and each list is written in its own transaction by
                // saveReminders.
                saveReminders(arrayList2, false);
            }
            if (!arrayList3.isEmpty()) {
                WaterUtils waterUtils = WaterUtils.INSTANCE;
                arrayList3.size();
                Objects.toString(dataSyncType);
                saveReminders(arrayList3, true);
            }
            // Listeners are notified whether or not anything was saved, including when the
            // incoming list is empty.
            firestoreSyncer.notifyChanged(dataSyncType);
            return;
        }
        firestoreSyncer.notifyChanged(dataSyncType);
    }

    @Override
    public final Object getReminderCount(CountRequest countRequest) {
        // The count comes from the capped query, so it never exceeds the Reminder limit.
        return new Integer(
                loadUnsyncedReminders(WMApplication.instanceHolder.getInstatnce())
                        .size());
    }

    @Override
    public final void uploadReminders(
            FirestoreSyncer firestoreSyncer,
            FirebaseFirestore firebaseFirestore,
            DocumentReference documentReference,
            String str) {
        DataSyncType dataSyncType = DataSyncType.Reminder;
        ArrayList arrayListLoadUnsyncedReminders =
                loadUnsyncedReminders(WMApplication.instanceHolder.getInstatnce());
        WaterUtils waterUtils = WaterUtils.INSTANCE;
        arrayListLoadUnsyncedReminders.size();
        Objects.toString(dataSyncType);
        CollectionReference collectionReference =
                documentReference.collection(str);
        // With nothing pending, listeners are still notified and no empty batch is committed.
        if (arrayListLoadUnsyncedReminders.size() <= 0) {
            firestoreSyncer.notifyChanged(dataSyncType);
            return;
        }
        // A Firestore WriteBatch accepts at most 500 writes, so the Reminder limit used when
        // loading must stay within that.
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
            writeBatchBatch.set(documentReferenceDocument, reminderNew);
        }

        // Nothing in this method clears the local sync flags, so the rows stay pending unless the
        // completion listener updates them.
        writeBatchBatch
                .commit()
                .addOnCompleteListener(
                        new CloudKitSyncListener(
                                arrayListLoadUnsyncedReminders,
                                collectionReference,
                                dataSyncType,
                                firestoreSyncer,
                                4))
                .addOnFailureListener(
                        new SyncFailureListener(firestoreSyncer, 4));
    }

    @Override
    public final CueParser createCueParser(Format format) {
        String str = format.sampleMimeType;
        // Only the dvbsubs, tx3g, ssa and vobsub parsers receive the format's initialization data.
        List initializationData = format.initializationData;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                    return new DvbCueParser(initializationData);
                case "application/pgs":
                    return new PgsCueParser();
                case "application/x-mp4-vtt":
                    return new Mp4VttCueParser();
                case "text/vtt":
                    return new VttCueParser();
                case "application/x-quicktime-tx3g":
                    return new Tx3gCueParser(initializationData);
                case "text/x-ssa":
                    return new SsaCueParser(initializationData);
                case "application/vobsub":
                    return new VobsubCueParser(initializationData);
                case "application/x-subrip":
                    return new SubripCueParser();
                case "application/ttml+xml":
                    return new TtmlCueParser();
                default:
                    break;
            }
        }
        MultiHandler.throwIllegalArgument(
                ComposeTraceUtils.concat("Unsupported MIME type: ", str));
        return null;
    }

    @Override
    public final int getLocalSupportLevel(Context context, String str) {
        return ModuleLevels.queryLocalLevel(context, str);
    }

    /**
     * Picks between the local and the remote module. It gives 0 when both levels are 0, -1 for
     * local when its level is at least the remote one, and 1 for remote otherwise.
     */
    @Override
    public final SelectionResult selectModule(Context context, String str, VersionSource versionSource) {
        SelectionResult result = new SelectionResult();
        result.localLevel = versionSource.getLocalSupportLevel(context, str);
        int selection = 1;
        int remoteLevel = versionSource.getSupportLevel(context, str, true);
        result.remoteLevel = remoteLevel;
        int localLevel = result.localLevel;
        if (localLevel == 0 && remoteLevel == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to local, e.g. local 5 and remote 5 gives -1, while local 3 and remote 5 gives
        // 1.
        if (localLevel >= remoteLevel) {
            selection = -1;
        }
        result.selection = selection;
        return result;
    }

    public final TagDecoder createTagDecoder(Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/vnd.dvb.ait":
                    return new SimpleTagDecoder(0);
                case "application/x-icy":
                    return new IcyTagDecoder();
                case "application/id3":
                    return new Id3TagDecoder(null);
                case "application/x-emsg":
                    return new SimpleTagDecoder(1);
                case "application/x-scte35":
                    return new Scte35TagDecoder();
                default:
                    break;
            }
        }
        MultiHandler.throwIllegalArgument(
                ComposeTraceUtils.concat("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    @Override
    public final void onScrollLimit(
            int itemCount,
            int lastVisiblePosition,
            int totalItemCount,
            boolean z) {
    }

    @Override
    public final void onScrollProgress(
            int lastVisibleItem,
            int maxProgress,
            int totalItemCount,
            int first) {
    }

    @Override
    public final ArrayList toReminders(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ReminderNew reminderNew =
                    (ReminderNew)
                            ((DocumentSnapshot) it.next()).toObject(ReminderNew.class);
            // toObject returns null for a snapshot of a missing document, and such entries are
            // skipped.
            if (reminderNew != null) {
                arrayList.add(reminderNew);
            }
        }
        return arrayList;
    }

    @Override
    public final Object getConfigValue() {
        List entries = FlagRegistry.entries;
        // Kinds 21 to 25 each read their own value, and every other kind, including 2, 3, 4 and
        // 27, takes the default branch.
        switch (this.kind) {
            case 21:
                return zzags.zzN();
            case 22:
                return zzags.zzB();
            case 23:
                return zzags.zzI();
            case 24:
                return (int) zzags.zzal();
            case 25:
                return (int) zzags.zzZ();
            default:
                return zzail.zzb();
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates. The RuntimeException return type lets callers write "throw
        // rethrow(th)".
        throw (T) th;
    }
}
