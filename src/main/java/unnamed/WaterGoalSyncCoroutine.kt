/*
 * Holds two coroutine helpers. WaterGoalSyncCoroutine advances a shared current-step state through
 * loading steps with delays, then starts navigation on the onboarding view model.
 * WaterGoalCalculationCoroutine syncs each DataSyncType table of the user's Firestore document
 * through the codec, reports completion on the main thread, records failures, and cancels the
 * progress signal when it finishes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaterGoalSyncCoroutine(
    private val steps: List<LoadingStep>,
    private val viewModel: OnboardingViewModel,
    private val flag: MutableState<Boolean>,
    private val currentStep: MutableState<LoadingStep>
) {
    suspend fun animateSteps() {
        // With the flag off, no step changes and no navigation happen.
        if (!flag.value) return

        // Skip the steps that come before the current one
        val filteredSteps = steps.dropWhile { step -> step.rawValue < currentStep.value.rawValue }

        for (step in filteredSteps) {
            currentStep.value = step
            val delayMillis = step.progressAnimationDelay.scaleClamped(350, 350)
            delay(delayMillis)
        }

        val finalDelay = (LoadingStep.Done.animationDuration + 300L).scaleClamped(100, 100)
        delay(finalDelay)

        // Launched in the view model's own scope, so cancelling the caller after this point does
        // not cancel the navigation.
        viewModel.viewModelScope.launch { viewModel.generateAndNavigate() }
    }
}

class WaterGoalCalculationCoroutine(
    private val syncCompletion: DeviceInfo,
    private val progressSignal: ProgressSyncState,
    private val codec: CodecFormat
) {
    suspend fun syncAll() {
        try {
            val userDoc =
                FirestoreRepository.instance.getUserDocRef() ?: return

            // Tables sync one after another in declaration order; the first exception skips the
            // remaining ones and goes to the catch.
            DataSyncType.entries.forEach { syncType ->
                val collectionRef = userDoc.collection(syncType.tableName)
                codec.syncCollection(
                    syncType,
                    collectionRef
                )
            }

            // ✅ Notify main thread that sync is completed
            withContext(Dispatchers.Main) {
                syncCompletion.onSyncCompleted()
            }
        } catch (e: Exception) {
            e.toString()

            // Record the Firestore error
            FireStoreErrorReporter.instance.setFireStoreException(e)
            // On this path onSyncCompleted is not called; only the failure flag is set.
            syncCompletion.setSyncSuccess(false)
        } finally {
            // Runs on success, on failure and on the early return alike.
            progressSignal.cancel()
        }
    }
}
