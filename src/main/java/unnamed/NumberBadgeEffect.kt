/*
 * Sequences the badge decoration flags over time for a selected badge, and clears them otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Drives the decorations of NumberBadgeView. On selection, while the badge springs in, the inner
 * pair of stars shows first, then the outer pair, then both leaf Lotties play once. On
 * deselection every trigger is switched off at once, so the next selection plays them again.
 */
suspend fun NumberBadgeEffect(
    selected: Boolean,
    playStarsA: MutableState<Boolean>,
    playStarsB: MutableState<Boolean>,
    playLeaves: MutableState<Boolean>,
    playRightLeaves: MutableState<Boolean>,
) {
    if (!selected) {
        playStarsA.value = false
        playStarsB.value = false
        playLeaves.value = false
        playRightLeaves.value = false
        return
    }
    // The inner stars appear 250 ms after selection, and the outer stars and leaves at 400 ms.
    // delay is cancellable, so cancelling the caller midway leaves the later flags false.
    delay(250)
    playStarsA.value = true
    delay(150)
    playStarsB.value = true
    playLeaves.value = true
    playRightLeaves.value = true
}
