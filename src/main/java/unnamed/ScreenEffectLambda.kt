package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the state used by the add-drink screen's effects. resetSearch always restores the full
 * item list. While a search is active it also clears both maps, scrolls to the top and bumps a
 * counter. observeLifecycle registers a CoroutineLifecycleObserver built from the up-to and
 * down-from events for the given state, then suspends on its continuation. Its finally block
 * cancels any job left in the holder and removes the observer, including when the wait is
 * cancelled.
 */
class ScreenEffectLambda(
    private val addDrinkState: AddDrinkUiState,
    private val items: List<*>,
    private val searchMap: SnapshotStateMap<*, *>,
    private val filteredMap: SnapshotStateMap<*, *>,
    private val scrollState: ScrollState,
    private val itemsState: MutableState<List<*>>,
    private val counterState: MutableState<Int>
) {
    suspend fun resetSearch() {
        if (!addDrinkState.isSearching) {
            itemsState.value = items
            return
        }
        // Clear the search results, show the full list again and scroll back to the top.
        searchMap.clear()
        filteredMap.clear()
        itemsState.value = items
        scrollState.scrollTo(0)
        // The increment changes the counter state, so anything reading counterState sees that a
        // reset happened.
        counterState.value = counterState.value + 1
    }

    suspend fun observeLifecycle(
        lifecycle: Lifecycle,
        state: LifecycleState3,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // A destroyed lifecycle returns at once, and no observer is added.
        if (lifecycle.currentState == LifecycleState3.DESTROYED) {
            return
        }

        val job = SyncResultHolder()
        val observer = SyncResultHolder()
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startAction = LifecycleEvent.upTo(state)
                val stopAction = LifecycleEvent.downFrom(state)
                val lock = CupFunctions.create()
                val lifecycleObserver = CoroutineLifecycleObserver(
                    startAction,
                    job,
                    scope,
                    stopAction,
                    cont,
                    lock,
                    block
                )
                // The observer is stored before addObserver, so the finally block can remove it
                // even when cancellation arrives during registration or suspension.
                observer.value = lifecycleObserver
                lifecycle.addObserver(lifecycleObserver)
            }
        } finally {
            (job.value as CoroutineJob?)?.cancel(null)
            (observer.value as StateChangeListener?)?.let { lifecycle.removeObserver(it) }
        }
    }
}
