package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Starts a sync with Firestore. Every path that does not launch a coroutine reports at once
 * through both callbacks: onDone with false, and onResult with a SyncResult.
 */
public final class FirestoreSyncManager {
    public boolean syncInProgress;
    public boolean isChanges;
    public Scope scope;
    public final FirebaseFirestore db = FirestoreRepository.INSTANCE.getFirestore();
    public final WMApplication appData = WMApplication.Companion.getInstatnce();

    public final void sync(Callback onDone, DataSyncType type, Callback onResult) {
        // Sync runs only when the permission is held, sync is enabled and a network is available.
        // Otherwise it is reported as SKIPPED.
        if (AppPreferences.hasPermission(PermissionType.GOOGLE_SYNC) && AppPreferences.isSyncEnabled()
                && WaterUtils.isNetworkAvailable2(WMApplication.Companion.getInstatnce())) {
            boolean quotaExceeded = AppPreferences.getPreferences().getBoolean("is_sync_quota_exceeded", false);
            AppPreferences preferences = AppPreferences.INSTANCE;
            String syncQuotaExceededDate = preferences.getSyncQuotaExceededDate();
            // Once the quota has been exceeded, syncing is skipped for the rest of that day
            if (quotaExceeded && DateUtils3.areEqual(syncQuotaExceededDate, DateProvider.INSTANCE.getCurrentDate())) {
                onDone.invoke(Boolean.FALSE);
                onResult.invoke(new SyncResult(SyncStatus.SKIPPED, false));
                return;
            }
            WaterUtils waterUtils = WaterUtils.INSTANCE;
            DocumentReference userDocRef = FirestoreRepository.INSTANCE.getUserDocRef();
            // While the migration flag is set, the migration task runs instead of a direct sync.
            // It runs on an IO scope with a supervisor job and receives both callbacks.
            if (preferences.getShouldRunFirebaseMigrationProcess()) {
                MigrationTask task = new MigrationTask(this, userDocRef, type, onDone, onResult);
                ParentJob job = DateUtils3.newSupervisorJob();
                Scope migrationScope = Scopes.create(CoroutineDispatchers.getIO().plus(job));
                Dispatcher io = CoroutineDispatchers.getIO();
                DispatcherElement element = new DispatcherElement(io);
                CoroutineBuilders.launch(migrationScope, null, null, new MigrationCoroutine(task, job, element, null), 3);
                return;
            }
            syncUserDocument(userDocRef, type, onDone, onResult);
            return;
        }
        WaterUtils waterUtils = WaterUtils.INSTANCE;
        onDone.invoke(Boolean.FALSE);
        onResult.invoke(new SyncResult(SyncStatus.SKIPPED, false));
    }

    /**
     * A null document reference reports FAILED, while a sync already in progress reports SKIPPED.
     * This method only reads syncInProgress; the flag is changed through setSyncInProgress.
     */
    public final void syncUserDocument(DocumentReference userRefDoc, DataSyncType type, Callback onDone, Callback onResult) {
        if (userRefDoc != null) {
            if (this.syncInProgress) {
                WaterUtils waterUtils = WaterUtils.INSTANCE;
                onDone.invoke(Boolean.FALSE);
                onResult.invoke(new SyncResult(SyncStatus.SKIPPED, false));
                return;
            }
            WaterUtils waterUtils = WaterUtils.INSTANCE;
            Scope syncScope = Scopes.create(CoroutineDispatchers.getIO());
            Dispatcher io = CoroutineDispatchers.getIO();
            // The new scope replaces any scope held from an earlier call.
            scope = syncScope;
            CoroutineBuilders.launch(syncScope, null, null, new SyncCoroutine(this, type, syncScope, userRefDoc, io, onDone, onResult, null), 3);
            return;
        }
        WaterUtils waterUtils = WaterUtils.INSTANCE;
        onDone.invoke(Boolean.FALSE);
        onResult.invoke(new SyncResult(SyncStatus.FAILED, false));
    }

    public final WMApplication getAppData() {
        return appData;
    }

    public final FirebaseFirestore getDb() {
        return db;
    }

    public final boolean getSyncInProgress() {
        return syncInProgress;
    }

    public final void setIsChanges(boolean value) {
        this.isChanges = value;
    }

    /**
     * This writes the same isChanges field as setIsChanges.
     */
    public final void setServerChanges(boolean value) {
        this.isChanges = value;
    }

    public final void setSyncInProgress(boolean value) {
        this.syncInProgress = value;
    }
}
