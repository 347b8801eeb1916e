/*
 * Holds the outcome of loading a composition both as Compose state and as a deferred. Only the
 * first call to onValue or onError records a result and completes the deferred. The derived flags
 * for loading, success, failure and finished recompose their readers when either state changes.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred

class ResultState : CompositionResult {
    @JvmField
    val scope: CompletableDeferred<LoadedComposition> = CompletableDeferred()

    @JvmField
    val valueState = mutableStateOf<LoadedComposition?>(null)

    @JvmField
    val errorState = mutableStateOf<Throwable?>(null)

    @JvmField
    val isSuccess: State<Boolean> = derivedStateOf { valueState.value != null }

    @JvmField
    val isFinished: State<Boolean> = derivedStateOf { valueState.value != null || errorState.value != null }

    @JvmField
    val isLoading: State<Boolean> = derivedStateOf { !isFinished.value }

    @JvmField
    val isFailure: State<Boolean> = derivedStateOf { errorState.value != null }

    override val value: LoadedComposition?
        get() = valueState.value
    override val error: Throwable?
        get() = errorState.value

    private fun setValue(v: LoadedComposition) {
        valueState.value = v
    }

    private fun setError(v: Throwable) {
        errorState.value = v
    }

    @Synchronized
    fun onValue(value: LoadedComposition) {
        // Both methods are synchronized and return once finished, so concurrent or repeated
        // results are dropped and the deferred completes at most once.
        if (isFinished.value) return
        setValue(value)
        scope.complete(value)
    }

    @Synchronized
    fun onError(error: Throwable) {
        if (isFinished.value) return
        setError(error)
        scope.completeExceptionally(error)
    }
}
