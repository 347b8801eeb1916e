/*
 * Turns each GestureType from a flow into a haptic pulse, waiting 200 ms before a long-press pulse
 * and 100 ms before a handle-move pulse. Because emit suspends during that wait, the next value is
 * not handled until the pulse has fired.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.FlowCollector

class HapticFeedbackCollector(
    private val hapticFeedback: HapticFeedback
) : FlowCollector<GestureType> {
    override suspend fun emit(value: GestureType) {
        when (value) {
            GestureType.LongPress -> {
                kotlinx.coroutines.delay(200L)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            GestureType.HandleMove -> {
                kotlinx.coroutines.delay(100L)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
        }
    }
}
