package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import android.util.Log
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.changes.UpsertionChange
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * The app's Health Connect change import. R8 had merged it with interface implementations and
 * lambdas of outside libraries (Firebase components and measurement, threeten chronology queries,
 * media3 sample streams and seek maps, androidx.window bounds, protobuf readers, the lifecycle
 * view-model provider factory); those were reached only from decompiled library copies and are
 * left out, the real libraries bring their own.
 */
public class ProviderConstants(
    @JvmField public val kind: Int,
) {
    // Reads change pages until none remain or 50 pages were read, storing the next token after each page.
    public suspend fun syncChanges(
        rg: ConsumerState,
        uj: HealthConnectClient,
        application: WMApplication,
        gi: HealthConnectSync,
    ): Boolean {
        var hasMore: Boolean
        var pages = 0
        // This token is only used to build the import label.
        var token = TokenStore.loadStoredToken(rg)
        var response = fetchChanges(rg, uj)
        while (response != null) {
            WaterUtils.instance
            val size = response.changes.size
            rg.toString()
            if (response.changes.isNotEmpty()) {
                val changes = response.changes
                val list = mutableListOf<Any>()
                val set = mutableSetOf<String>()
                val set1 = mutableSetOf<String>()
                for (change in changes) {
                    if (change is UpsertionChange) {
                        set.add(change.record.metadata.id)
                        // Records written by this app are not imported again.
                        if (change.record.metadata.dataOrigin.packageName != WaterUtils.instance.packageName) {
                            list.add(change.record)
                        }
                    } else if (change is DeletionChange) {
                        set1.add(change.recordId)
                    }
                }
                val list1 = mutableListOf<String>()
                // A deletion is dropped when the same id was also upserted in this page, so only
                // ids that were purely deleted are passed on.
                for (element in set1) {
                    if (!set.contains(element)) {
                        list1.add(element)
                    }
                }
                application.hcSyncManagerNew?.setIsChanges(true)
                val importer = HealthDataHelper.changeImporter
                val label = "changes:$token"
                val writer = WaterWriteCoroutine(gi, application, list, list1, uj)
                importer.importPageWithRetry(rg, label) { writer() }
            }
            // Checked before the token is stored, so a cancelled import does not advance the
            // stored token past an unimported page.
            coroutineContext.ensureActive()
            // The next token is stored after every page, including pages with no changes.
            AppPreferences.putStringWithDate(rg.tokenKey, response.nextChangesToken)
            hasMore = response.hasMore
            pages++
            WaterUtils.instance
            // Stops after 50 pages even when more changes remain; both this cap and the last page
            // return true.
            if (hasMore && pages < 50) {
                token = TokenStore.loadStoredToken(rg)
                response = fetchChanges(rg, uj)
            } else {
                return true
            }
        }
        // Reached only when fetchChanges returns null, either for the first page or a later one.
        return false
    }

    /**
     * The next page of changes after the token stored for [rg]. Null when no token is stored or
     * Health Connect refuses the read (for example a token that has run out); the failure is
     * logged.
     */
    private suspend fun fetchChanges(rg: ConsumerState, client: HealthConnectClient): ChangesResponse? {
        val token = TokenStore.loadStoredToken(rg)
        if (token.isEmpty()) return null
        return try {
            client.getChanges(token)
        } catch (e: Exception) {
            Log.w("HealthConnect", "Reading changes for $rg failed", e)
            null
        }
    }

    public companion object {
        @JvmField
        public val KIND_ZERO: ProviderConstants = ProviderConstants(0)
    }
}
