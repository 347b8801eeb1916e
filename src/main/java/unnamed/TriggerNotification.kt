/*
 * Waits 800 ms, shows the mock notification, then hands the sound callback a count of 1 and a 1000
 * ms interval.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

/**
 * Timeline of the onboarding's mock reminder: after a short pause the notification card shows,
 * then the reminder sound plays NOTIFICATION_SOUND_COUNT times, NOTIFICATION_SOUND_INTERVAL_MS
 * apart. Cancelling the caller's coroutine stops it at any point.
 */
suspend fun triggerNotification(
    context: Context,
    onPlaySound: suspend (count: Int, interval: Long) -> Unit,
    onShowNotification: () -> Unit,
) {
    // delay suspends without blocking and throws CancellationException on cancel, so nothing is
    // shown when the caller cancels during the wait.
    delay(NOTIFICATION_SHOW_DELAY_MS)
    onShowNotification()
    onPlaySound(NOTIFICATION_SOUND_COUNT, NOTIFICATION_SOUND_INTERVAL_MS)
}

private const val NOTIFICATION_SHOW_DELAY_MS = 800L
private const val NOTIFICATION_SOUND_COUNT = 1
private const val NOTIFICATION_SOUND_INTERVAL_MS = 1000L
