/*
 * Runs one of five suspend tasks chosen by kind, casting the three untyped slots to what that task
 * needs. Kinds 0 and 3 apply an insert, update or delete of a Water entry to Health Connect or
 * Samsung Health. Kind 1 hands a list to SyncManager.syncWater. Kind 2 reads one record by id and
 * suspends until the outcome receiver resumes the continuation. Any other kind runs a Glance
 * session for a SessionWorker. A slot whose value does not match the chosen kind fails its cast
 * with ClassCastException.
 */
package unnamed

import android.health.connect.ReadRecordsRequestUsingIds
import android.health.connect.datatypes.Record
import android.util.Log
import androidx.glance.session.SessionWorker
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.SharedUtil
import com.ralvotia.waterminder.common.util.WMApplication
import com.samsung.android.sdk.health.data.request.DataTypes
import com.samsung.android.sdk.health.data.request.IdFilter
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Suspend block shared by several health sync and session tasks; [kind] selects the task.
 */
public class ContinuationWorker private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend () -> Any? {

    /**
     * Fixes kind at 4 and leaves first null, since the session branch reads only second and third.
     */
    public constructor(input: SessionInput, worker: SessionWorker) : this(4, null, worker, input)

    /**
     * Takes kind last, unlike the private constructor, and requires third to be Serializable.
     */
    public constructor(first: Any?, second: Any?, third: Serializable?, kind: Int) : this(kind, first, second, third)

    override suspend fun invoke(): Any? {
        return when (kind) {
            // Example: kind 0 with SyncAction.DELETE and a Water whose Health Connect UUID is
            // empty sends no request and returns Unit.
            0 -> {
                val water = third as Water
                val writer = (second as HealthConnectSyncManager).writer
                when (first as SyncAction) {
                    SyncAction.INSERT -> writer.insert(water)
                    SyncAction.UPDATE -> writer.update(water)
                    SyncAction.DELETE -> {
                        // The UUID must be non-null here, or the assertion throws before any
                        // delete.
                        val healthConnectUUID = water.healthConnectUUID!!
                        val client = writer.client
                        // The delete is skipped when the UUID is empty or the writer has no
                        // client; the empty list means no client record ids are matched.
                        if (healthConnectUUID.length > 0 && client != null) {
                            client.deleteRecords(
                                HealthRecordType.HYDRATION.recordType,
                                listOf(healthConnectUUID),
                                emptyList(),
                            )
                        }
                    }
                }
                // Returns Unit, as kinds 1 and 3 do, so the sync branches yield a non-null result.
                Unit
            }
            1 -> {
                (first as SyncManager).syncWater(second as WMApplication, third as ArrayList<*>)
                Unit
            }
            2 -> {
                val reader = first as HealthConnectReader
                @Suppress("UNCHECKED_CAST")
                val recordType = second as KClass<out Record>
                val id = third as String
                // The request names the single record with this id; the coroutine stays suspended
                // until the adapter resumes it, and cancelling the coroutine ends the wait.
                suspendCancellableCoroutine { continuation ->
                    reader.manager.readRecords(
                        ReadRecordsRequestUsingIds.Builder(recordType.java).addId(id).build(),
                        reader.executor,
                        OutcomeReceiverAdapter(continuation),
                    )
                }
            }
            3 -> {
                val water = third as Water
                val sync = second as SamsungHealthSync
                when (first as SyncAction) {
                    SyncAction.INSERT -> sync.waterIntakeActionHandler.insert(water)
                    SyncAction.UPDATE -> sync.waterIntakeActionHandler.update(water)
                    SyncAction.DELETE -> {
                        val samsungHealthUUID = water.samsungHealthUUID!!
                        // An empty UUID means no filter or delete request is built.
                        if (samsungHealthUUID.length > 0) {
                            val filter = IdFilter.builder().addDataUid(samsungHealthUUID).build()
                            val request = DataTypes.WATER_INTAKE.deleteDataRequestBuilder
                                .setIdFilter(filter).build()
                            SharedUtil.instance
                            SamsungHealthStore.instance.healthDataStore.deleteData(request)
                        }
                    }
                }
                Unit
            }
            else -> {
                val worker = second as SessionWorker
                // Looks up the active session for this worker under the store's lock; null means
                // none is available.
                val session = (worker.d as SessionStoreImpl)
                    .runLocked(SessionLookup(worker, null, 19)) as ActiveSession?
                if (session == null) {
                    val runAttemptCount = worker.c.runAttemptCount
                    val key = worker.g
                    // A retry with no session logs a warning and ends as success, while a first
                    // attempt with no session reports an error for the key and returns null.
                    if (runAttemptCount != 0) {
                        Log.w(
                            "GlanceSessionWorker",
                            "SessionWorker attempted restart but Session is not available for " + key,
                        )
                        return WorkResults.success()
                    }
                    StateErrors.failFor(key, "No session available for key ")
                    return null
                }
                // Cleanup in finally runs whether runSession returns, throws or is cancelled.
                try {
                    SessionRuns.runSession(
                        third as SessionInput,
                        worker.applicationContext,
                        session,
                        worker.e,
                        WorkerCallback(worker, 12),
                    )
                } finally {
                    // Cleanup must run even when the coroutine is being cancelled.
                    ContextSwitch.switchTo(UncancellableContext.instance, SessionCleanup(worker, session, null, 28))
                }
                // Reached only after runSession returns and cleanup has finished.
                WorkResults.success()
            }
        }
    }
}
