/*
 * Sets a Boolean Compose state to true after a pause whose length depends on variant. Variants 1
 * and 4 return at once when the state is already true; every other variant always waits and then
 * sets it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedStateSetter(
    private val variant: Int,
    private val state: MutableState<Boolean>,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                delay(50)
                state.value = true
            }

            1 -> {
                // An already-true state is left as it is, with no 300 ms wait; variant 4 does the
                // same check before its 200 ms wait.
                if (state.value) return
                delay(300)
                state.value = true
            }

            2 -> {
                delay(50)
                state.value = true
            }

            3 -> {
                delay(500)
                state.value = true
            }

            4 -> {
                if (state.value) return
                delay(200)
                state.value = true
            }

            5 -> {
                delay(100)
                state.value = true
            }

            6 -> {
                delay(50)
                state.value = true
            }

            7 -> {
                delay(50)
                state.value = true
            }

            else -> {
                // Any variant outside 0 to 7, negative ones included, ends up here and waits 100
                // ms, the same as variant 5.
                delay(100)
                state.value = true
            }
        }
    }
}
