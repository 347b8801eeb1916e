/*
 * Empties the queues and scheduling flags of Compose's process-wide main dispatcher and resets a
 * static tap time, all through reflection, so each Robolectric test starts with a dispatcher that
 * posts again.
 */
package com.ralvotia.waterminder.screen.settings.subScreens

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric clears the main looper between tests. Compose's main dispatcher (one per process)
 * posts a single message to run its queued work and waits for it; when a test ends with that
 * message still queued, the message is dropped and the dispatcher never posts again, so the next
 * test's LaunchedEffects never run. Called before and after a test: forgets the dropped message
 * and the work of the previous test's screens, and the time of the last accepted tap.
 */
object ComposeMainDispatch {
    fun reset() {
        // AndroidUiDispatcher.Main is a coroutine context whose ContinuationInterceptor element is
        // the shared dispatcher instance.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val cls = AndroidUiDispatcher::class.java
        // The dispatcher's own lock is held so the queues and both flags change together, never
        // half-reset while a dispatch runs.
        synchronized(cls.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)!!) {
            (cls.getDeclaredField("toRunTrampolined").apply { isAccessible = true }.get(dispatcher) as MutableCollection<*>).clear()
            (cls.getDeclaredField("toRunOnFrame").apply { isAccessible = true }.get(dispatcher) as MutableList<*>).clear()
            cls.getDeclaredField("scheduledTrampolineDispatch").apply { isAccessible = true }.setBoolean(dispatcher, false)
            cls.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        // blockMultiTaps keeps the time of the last accepted tap; the next test's clock starts
        // again near 0, so a time left from this test would block its taps.
        Class.forName("unnamed.CustomTopBar").getDeclaredField("lastAcceptedTapTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }
}
