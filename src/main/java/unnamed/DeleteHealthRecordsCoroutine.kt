/*
 * Deletes Health Connect records of one record type, matched by system record ids or by client
 * record ids. It suspends until the platform reports the outcome through the repository's
 * executor.
 */
package unnamed

import android.health.connect.RecordIdFilter
import android.health.connect.datatypes.Record
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.KClass

class DeleteHealthRecordsCoroutine(
    private val repo: ProfileSettingsRepository,
    private val recordIds: List<String>,
    private val clientRecordIds: List<String>,
    private val recordType: KClass<out Record>
) {
    /**
     * The outcome receiver resumes the coroutine with the result, or resumes it with the exception
     * on error.
     */
    suspend fun run() = suspendCancellableCoroutine<Void?> { cont ->
        val healthConnectManager = repo.healthConnectManager
        val idFilters: MutableList<RecordIdFilter> = mutableListOf()
        // Both kinds of id go into one filter list, so a single deleteRecords call covers them
        // all.
        for (recordId in recordIds) {
            idFilters.add(RecordIdFilter.fromId(recordType.java, recordId))
        }
        for (recordId in clientRecordIds) {
            idFilters.add(RecordIdFilter.fromClientRecordId(recordType.java, recordId))
        }

        healthConnectManager.deleteRecords(
            idFilters,
            repo.executor,
            cont.asOutcomeReceiver()
        )
    }
}
