/*
 * Uploads a list of water entries through a shared batch helper and suspends the caller until that
 * upload reports completion. The no-argument invoke turns the helper's callback into a coroutine
 * resume. Each early exit also resumes: no helper, an empty list, the "wmgse" remote flag off, no
 * network, or no user document.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WaterEntriesSyncCoroutine(private val waterEntries: List<Water>) {
    suspend operator fun invoke(scope: EntriesScope) {
        syncEntries(waterEntries, scope)
    }

    suspend operator fun invoke() = suspendCancellableCoroutine<Unit> { continuation ->
        // Resumes the caller only while it is still waiting
        val completion: () -> Unit = {
            if (continuation.isActive) continuation.resume(Unit)
        }
        
        // Without a shared helper there is nothing to upload, so the caller resumes at once.
        val batchHelper = FirestoreBatchHelper.instance ?: run {
            completion()
            return@suspendCancellableCoroutine
        }
        
        if (batchHelper.app == null) {
            batchHelper.app = WMApplication.getInstatnce()
        }
        
        // The remote flag defaults to false, so a missing config value skips the sync.
        if (waterEntries.isNotEmpty() &&
            WMApplication.getRemoteConfigValue("wmgse", false)
        ) {
            // The assertion relies on app having been assigned just above whenever it was null.
            val app = batchHelper.app!!
            
            if (!WaterUtils.isNetworkAvailable(app)) {
                completion()
                return@suspendCancellableCoroutine
            }
            
            if (batchHelper.app == null) {
                batchHelper.app = WMApplication.getInstatnce()
            }
            
            batchHelper.db = FirestoreRepository.firestore
            
            val root = FirestoreRepository.userDocRef
            // rootDocument is stored even when null, so a missing user document also clears the
            // helper's stored root.
            batchHelper.rootDocument = root
            
            if (root == null) {
                completion()
                return@suspendCancellableCoroutine
            }
            
            // The upload starts at index 0 of the entries, and the helper's done callback resumes
            // the caller. Because of the isActive check, any later resume is ignored.
            batchHelper.fetchCollections(waterEntries, 0) { completion() }
        } else {
            completion()
        }
    }
}
