/*
 * Scrolls continuously in one coroutine launched in the given scope, using short linear
 * animations. Callers post steps to this loop, and it reuses the last step it received until a
 * newer one arrives, a Null step is posted, or the direction can no longer scroll.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollStepper(private val scrollableState: ScrollableState, private val scope: CoroutineScope, private val pageSize: () -> Float) {
    /**
     * The channel is conflated, so a new step replaces any step not yet taken, and trySend never
     * fails for lack of room.
     */
    private val scrollQueue: Channel<ScrollStep> = Channel(Channel.CONFLATED)
    private var scrollJob: Job? = null

    fun canScrollIn(direction: ScrollDirection) = when(direction) {
        ScrollDirection.BACKWARD -> scrollableState.canScrollBackward
        ScrollDirection.FORWARD -> scrollableState.canScrollForward
    }

    fun enqueueScroll(
        direction: ScrollDirection,
        pageFraction: Float,
        onScroll: () -> Float,
        onBeforeScroll: suspend () -> Unit
    ): Boolean {
        if (!canScrollIn(direction)) return false
        // Only one scroll loop runs at a time; a new one starts when none has been launched or the
        // last one has ended.
        if(scrollJob?.isActive != true) {
            scrollJob = scope.launch {
                runScrollSteps()
            }
        }
        scrollQueue.trySend(
            ScrollStep(direction, pageFraction, onScroll, onBeforeScroll)
        )

        return true
    }

    private suspend fun runScrollSteps() {
        var latestScrollStep: ScrollStep? = null
        while(true) {
            // Take the newest queued step, otherwise keep repeating the last one
            scrollQueue.tryReceive()
                .getOrNull()
                ?.let { latestScrollStep = it }
            val scrollStep = latestScrollStep
            if (scrollStep == null || scrollStep == ScrollStep.Null) return
            // pageFraction is pages per second: a 1000 px page with a fraction of 0.5 gives 0.5 px
            // per ms.
            val pixelsPerMs = pageSize() * scrollStep.pageFraction / 1000f
            scrollStep.onBeforeScroll()
            if (!canScrollIn(scrollStep.direction)) return
            val scrollPixels = scrollStep.onScroll()
            if(scrollPixels <= 0){
                delay(100)
                continue
            }
            // At 0.5 px per ms, a step of 30 px takes 60 ms and all 30 px are scrolled. A step of
            // 100 px would take 200 ms, is capped at 100 ms, and scrolls 100 / 200 * 100 = 50 px.
            val durationFactor = scrollPixels / pixelsPerMs
            val durationMs = durationFactor.toLong().coerceIn(1L, 100L) // minimum 1 ms, maximum 100 ms
            val scrolledPixels = durationMs / durationFactor * scrollPixels
            val tween = tween<Float>(durationMillis = durationMs.toInt(), easing = LinearEasing)
            scrollableState.animateScrollBy(if(scrollStep.direction == ScrollDirection.BACKWARD) -scrolledPixels else scrolledPixels, tween)
        }
    }

    suspend fun awaitScrollJob() {
        // The Null step makes the loop return at its next check before the job is cancelled and
        // joined.
        scrollQueue.send(ScrollStep.Null)
        scrollJob?.cancelAndJoin()
        scrollJob = null
    }
}
