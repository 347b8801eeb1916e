/*
 * After 100 ms, plays one long-press haptic, but only if a press is in progress and none has fired
 * yet. hasTriggered is set before the haptic, which keeps it one-shot.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LongPressHapticCoroutine(
    private val haptic: HapticFeedback,
    private val isPressed: MutableState<Boolean>,
    private val hasTriggered: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isPressed is checked only before the delay, so a release during the 100 ms still leads
        // to the haptic.
        if (isPressed.value && !hasTriggered.value) {
            delay(100L)

            // Triggers long-press haptic feedback once
            hasTriggered.value = true
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}
