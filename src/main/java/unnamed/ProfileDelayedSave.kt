/*
 * Waits until a SoundLoadController resumes a parked continuation. With a non-zero retryLimit the
 * wait stops after 5000 ms and returns normally, because withTimeoutOrNull yields null instead of
 * throwing.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class ProfileDelayedSave(
    private val retryLimit: Int,
    private val controller: SoundLoadController
) {
    suspend fun execute() {
        // Non-zero mode runs the zero mode bounded by a 5 second timeout
        if (retryLimit != 0) {
            withTimeoutOrNull(5000) {
                ProfileDelayedSave(0, controller).execute()
            }
            return
        }

        controller.reset()
        suspendCancellableCoroutine { cont ->
            synchronized(controller.lock) {
                // Set under controller.lock together with the waiter.
                controller.retryCount = 20
                controller.waiter = cont
            }
            cont.invokeOnCancellation(MultiActionLambda(controller, 5))
        }
    }
}
