/*
 * Rebinds Compose's process-wide main dispatcher by writing private fields of
 * AndroidUiDispatcher.Main and its frame clock through reflection. A field name that does not
 * exist makes reset throw NoSuchFieldException.
 */
package com.ralvotia.waterminder

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose runs the main thread's work (effects, recomposition, frames) on one dispatcher made
 * once per process (AndroidUiDispatcher.Main) with the Choreographer of its first test. Robolectric
 * gives each test a new Choreographer and empties the main looper between tests, so a dispatch
 * still pending when an earlier test ended is dropped while the dispatcher counts it as posted, and
 * from then on nothing runs. Called before a test's screens start: the dispatcher takes this
 * test's Choreographer and posts its queued work again.
 */
object ComposeMainDispatcher {
    fun reset() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // getInstance returns the calling thread's Choreographer, so reset must run on the main
        // thread to pick up the one this test's screens use.
        val choreographer = Choreographer.getInstance()
        // The helper looks the field up only among the object's own class's declared fields, not
        // its superclasses'.
        fun set(target: Any, name: String, value: Any) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
    }
}
