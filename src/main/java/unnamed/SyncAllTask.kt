/*
 * Runs three callback-based syncs one after another, turning each into a suspend point, and passes
 * a single Boolean to callback. The result is true when any sync reported true, and false when
 * none did or when anything threw.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SyncAllTask(
    private val callback: WaterCupSeeder,
    private val app: WMApplication
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val result0 = runCatching {
                val hcResult = suspendCancellableCoroutine<Boolean> { cont ->
                    val hcSyncManager = app.hcSyncManagerNew
                    if (hcSyncManager != null) {
                        hcSyncManager.checkPermissionsAndSync { cont.resume(it) }
                    } else if (cont.isActive) {
                        // A missing manager counts as a failed sync, so the sequence moves on to
                        // the next one.
                        cont.resume(false) {}
                    }
                }
                val samsungResult = suspendCancellableCoroutine<Boolean> { cont ->
                    val shManager = app.shManager
                    if (shManager != null) {
                        shManager.sync { cont.resume(it) }
                    } else if (cont.isActive) {
                        cont.resume(false) {}
                    }
                }
                val firebaseResult = suspendCancellableCoroutine<Boolean> { cont ->
                    val firebaseSyncManager = app.firebaseSyncManager
                    if (firebaseSyncManager != null) {
                        firebaseSyncManager.sync({ cont.resume(it) }, DataSyncType.Profile, {})
                    } else if (cont.isActive) {
                        cont.resume(false) {}
                    }
                }

                // All three waits have already finished here, so the || only combines results; for
                // example false, true, false gives true.
                hcResult || samsungResult || firebaseResult
            }.getOrElse {
            // Exceptions are printed and mapped to false, so the callback is still called.
            it.printStackTrace()
            false
        }
        callback.invoke(result0)
    }
}
