/*
 * Pulls one data type from a Firestore subcollection page by page, in ascending order, resuming
 * after the last saved timestamp, and uploads pending local rows once no remote pages remain.
 * queryPage fetches a page, converts it with the type's SyncDataSource and hands the models and
 * this object to that source's sync. runSync then chooses between fetching again, uploading and
 * finishing. hasMore and lastDocument carry the paging state between calls. completion is the one
 * result that every path resolves, failing when there is no network or a fetch throws.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import java.util.ArrayList
import java.util.Date

class FirestoreSyncer(
    executor: CoroutineDispatcher,
    val syncType: DataSyncType,
    private val firestore: FirebaseFirestore,
    private val collectionRef: DocumentReference,
    private val scope: CoroutineScope
) {

     /**
      * Holds only the models of the latest page: it is cleared at the start of each successful
      * fetch and read later by the Reminder check in runSync.
      */
     val pendingItems = ArrayList<Any?>()

    val app = WMApplication.instanceHolder.instatnce

    /**
     * True when the last page came back full, meaning another page may follow.
     */
    private var hasMore = false
    private var lastDocument: DocumentSnapshot? = null
    /**
     * Resolved once: every completion site checks isCompleted first, so the first outcome, success
     * or failure, stands.
     */
    val completion = CompletableDeferred<Unit>()

    private val tableName = syncType.tableName

    // Fetches the next remote page while more remain; otherwise uploads local rows or completes the sync
    suspend fun runSync() {
        if (this.hasMore) {
            queryPage()
            return
        }

        val syncer = getSyncer()

        if (syncer.count() > 0) {
            syncer.upload(this, firestore, collectionRef, tableName)
            return
        }

        syncType.toString()

        // For reminders whose last page held items, the reminders are scheduled again on the main
        // thread after 2000 ms, so the synced reminders take effect.
        if (syncType == DataSyncType.Reminder && pendingItems.isNotEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({ DispatcherSchedule.enqueueSync() }, 2000)
        }

        if (!completion.isCompleted) completion.complete(Unit)
    }

     suspend fun queryPage() {
        val context = app
        val task = completion

        syncType.toString()

        if (!WaterUtils.isNetworkAvailable(context)) {
            if (!task.isCompleted) task.completeExceptionally(WaterIoException("No internet connection"))
            return
        }

        val lastTime = syncType.lastVisibleTimeStamp
        var query: Query = collectionRef.collection(syncType.tableName)
            .orderBy(syncType.orderByField, Query.Direction.ASCENDING)

        // Zero means no saved position, so the query starts at the first document.
        // Server-timestamp fields need a Firestore Timestamp, and other fields need a plain Date.
        if (lastTime != 0L) {
            query = if (syncType.isServerTimeStamp) {
                query.startAfter(Timestamp(Date(lastTime)))
            } else {
                query.startAfter(Date(lastTime))
            }
        }

        val pageSize = syncType.limit
        val pagedQuery = query.limit(pageSize)

        try {
            val snapshot = pagedQuery.get().await()

            FireStoreErrorReporter.setGoogleSyncError(false)
            pendingItems.clear()
            this.hasMore = false

            snapshot.size()
            syncType.toString()

            if (!snapshot.isEmpty) {
                val documents = snapshot.documents
                // A full page suggests more remain: with a limit of 50, 50 documents set hasMore
                // and 30 clear it. An exactly full last page costs one more fetch, which comes
                // back empty.
                this.hasMore = documents.size >= pageSize
                this.lastDocument = documents.last()

                val syncer = getSyncer()
                pendingItems.addAll(syncer.toModels(documents))

                if (pendingItems.isNotEmpty() && context.firebaseSyncManager?.isChanges == false) {
                    context.firebaseSyncManager?.setIsChanges(true)
                }

                val instance = WMApplication.instanceHolder.instatnce
                getSyncer().sync(instance, pendingItems, this)
            } else {
                // An empty page falls through to runSync, which, with hasMore already false,
                // uploads local rows or completes.
                runSync()
            }
        } catch (e: Exception) {
            if (!task.isCompleted) task.completeExceptionally(e)
        }
    }

    /**
     * The when has no else, so a new DataSyncType value will not compile until it is given a
     * source here.
     */
    fun getSyncer(): SyncDataSource {
        return when(syncType) {
            DataSyncType.Profile -> ProfileSyncHandler.INSTANCE
            DataSyncType.CupData -> CupDataRepository.TYPE_TWO
            DataSyncType.MultiIngredientCup -> MultiIngredientCupSync
            DataSyncType.Reminder -> ReminderSyncWorker.KIND_2
            DataSyncType.ReminderText -> ReminderTextSync.TYPE_TWO
            DataSyncType.OtherDrink -> OtherDrinkSync.TYPE_SESSION_LOG
            DataSyncType.Water -> WaterSync.TYPE_TWO
        }
    }

    fun reportError(exception: Exception) {
        if (!this.completion.isCompleted) this.completion.completeExceptionally(exception)
    }

    /**
     * Saves lastDocument's position for the type before relaunching, so the next query starts
     * after it.
     */
    fun notifyChanged(type: DataSyncType) {
        FirestoreSync.updateLastVisibleTimestamp(type, lastDocument)
        scope.launch { runSyncTask() }
    }

    fun launchSync(type: DataSyncType) {
        scope.launch { runSyncTask() }
    }
}
