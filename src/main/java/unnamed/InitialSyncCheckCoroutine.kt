package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Checks the initial RevenueCat subscription sync and updates the onboarding state accordingly.
 * Always resets the view model's running flag when done.
 */
suspend fun InitialSyncCheckCoroutine(
    viewModel: OnboardingViewModel,
    onSubscriptionFound: PagerScrollInvoker
) {
    // Read before the try so the finally block can always clear the flag.
    val isRunning = viewModel.isInitialSyncRunning
    val uiState = viewModel.uiState

    try {
        val initialSyncCompleted = WMApplication.revenueCatHelper.initialSyncCompleted

        // Show the loading state while the sync is still pending
        if (!viewModel.setupCompleted.isCompleted || !initialSyncCompleted.isCompleted) {
            uiState.value = uiState.value.copy(isInitialSyncLoading = true)
        }

        // Timeout: 8 seconds; a timeout is treated as unknown
        val subscriptionStatus = withTimeoutOrNull(8000L) {
            initialSyncCompleted.join()
            viewModel.resolveSubscriptionStatus()
        } ?: SubscriptionStatus.Unknown

        // This mapping follows the enum's declaration order, so reordering SubscriptionStatus
        // changes which branch runs.
        when (subscriptionStatus.ordinal) {
            0, 3 -> {
                uiState.value = uiState.value.copy(isInitialSyncLoading = false)
                onSubscriptionFound.invoke()
            }
            1 -> {
                uiState.value = uiState.value.copy(
                    isInitialSyncLoading = false,
                    isRestoring = false,
                    isPurchasing = false
                )
            }
            // Loading stays true here while the already-subscribed state is shown.
            2 -> {
                uiState.value = uiState.value.copy(
                    isInitialSyncLoading = true,
                    isAlreadySubscribed = true
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } finally {
        isRunning.set(false)
    }
}
