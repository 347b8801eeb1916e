/*
 * Decides whether a cloud sync may run and starts it on a background coroutine scope. sync checks
 * the feature, preference and network gates and the daily quota flag, then either launches a
 * migration or syncs the user document. syncUserDocument refuses to start while syncInProgress is
 * set; otherwise it creates a fresh IO scope, stores it in scope, and launches the document sync.
 * Whenever nothing is launched, onDone receives false and onResult receives a SKIPPED or FAILED
 * result. When a coroutine is launched, both callbacks are handed to it. syncInProgress and
 * isChanges are plain fields exposed through setters.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FirestoreSyncManager {
    public boolean syncInProgress;
    public boolean isChanges;
    public CoroutineScope scope;
    public final FirebaseFirestore db = FirestoreRepository.INSTANCE.getFirestore();
    public final WMApplication appData = WMApplication.Companion.getInstatnce();

    public final void sync(Function1<Boolean, Unit> onDone, DataSyncType type, Function1<SyncResult, Unit> onResult) {
        // All three conditions must hold; if any fails, control falls to the SKIPPED report at the
        // end without touching Firestore.
        if (AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC) && AppPreferences.isGoogleSyncEnabled()
                && WaterUtils.isNetworkAvailable(WMApplication.Companion.getInstatnce())) {
            boolean quotaExceeded = AppPreferences.getPreferences().getBoolean("is_sync_quota_exceeded", false);
            AppPreferences preferences = AppPreferences.instance;
            String syncQuotaExceededDate = preferences.getSyncQuotaExceededDate();
            // Once the quota has been exceeded, syncing is skipped for the rest of that day
            if (quotaExceeded && Objects.equals(syncQuotaExceededDate, FireStoreErrorReporter.currentDate())) {
                onDone.invoke(Boolean.FALSE);
                onResult.invoke(new SyncResult(SyncStatus.SKIPPED, false));
                return;
            }
            WaterUtils waterUtils = WaterUtils.instance;
            DocumentReference userDocRef = FirestoreRepository.INSTANCE.getUserDocRef();
            // When the migration flag is set, the migration launcher receives the user document
            // and both callbacks instead of the normal document sync.
            if (preferences.getShouldRunFirebaseMigrationProcess()) {
                SyncCoroutineKt.launchMigration(this, userDocRef, type, onDone, onResult);
                return;
            }
            syncUserDocument(userDocRef, type, onDone, onResult);
            return;
        }
        WaterUtils waterUtils = WaterUtils.instance;
        onDone.invoke(Boolean.FALSE);
        onResult.invoke(new SyncResult(SyncStatus.SKIPPED, false));
    }

    public final void syncUserDocument(DocumentReference userRefDoc, DataSyncType type, Function1<Boolean, Unit> onDone, Function1<SyncResult, Unit> onResult) {
        if (userRefDoc != null) {
            // A call made while a sync is running is reported as SKIPPED; it is neither queued nor
            // run in parallel.
            if (this.syncInProgress) {
                WaterUtils waterUtils = WaterUtils.instance;
                onDone.invoke(Boolean.FALSE);
                onResult.invoke(new SyncResult(SyncStatus.SKIPPED, false));
                return;
            }
            WaterUtils waterUtils = WaterUtils.instance;
            // Each sync gets a new IO-dispatched scope, replacing whatever scope was held before.
            CoroutineScope syncScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            scope = syncScope;
            SyncCoroutineKt.launchUserDocumentSync(this, syncScope, type, userRefDoc, Dispatchers.getIO(), onDone, onResult);
            return;
        }
        // A null document reference is reported as FAILED, unlike the other early exits, which
        // report SKIPPED.
        WaterUtils waterUtils = WaterUtils.instance;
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
     * Writes the same isChanges field as setIsChanges.
     */
    public final void setServerChanges(boolean value) {
        this.isChanges = value;
    }

    public final void setSyncInProgress(boolean value) {
        this.syncInProgress = value;
    }
}
