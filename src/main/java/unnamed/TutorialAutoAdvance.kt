/*
 * Suspend helpers that drive timed screen behaviour by reading and writing Compose state handed in
 * by the caller. The pager helper auto-advances and wraps. The flag helper reveals four flags in a
 * staged order. The timer helper replays a Lottie progress animation with a pause between runs. It
 * keeps the pause deadline in nextPlayAtMs, so a restarted loop resumes the remaining wait. The
 * sync helper finishes a health sync, reports any changes on the main thread and then clears them.
 */
package unnamed

import android.os.SystemClock
import android.view.View

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.airbnb.lottie.LottieComposition
import java.util.Date
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// region Coroutine Logic
private suspend fun runPagerLoop(
    view: View, pagerState: PagerState, templates: SnapshotStateList<*>,
    isVisible: State<Boolean>, isReady: Boolean
) {
    if (isReady && isVisible.value && templates.size > 1) {
        // Visibility is rechecked only after each delay and scroll, so hiding the view stops the
        // loop on its next pass.
        while (isVisible.value) {
            delay(7000)
            performHapticClick(view)
            // Wraps around after the last page; with 3 templates, page 2 goes to page 0.
            val nextPage = if (pagerState.currentPage == templates.size - 1) 0 else pagerState.currentPage + 1
            pagerState.animateScrollToPage(
                page = nextPage,
                animationSpec = tween(durationMillis = 700, easing = FastOutSlowInEasing)
            )
        }
    }
}

private suspend fun runFlagSequence(
    isReady: Boolean, showFlat: MutableState<Boolean>, showPointed: MutableState<Boolean>,
    showCircle: MutableState<Boolean>, showAtlas: MutableState<Boolean>
) {
    if (isReady) {
        // All four flags are hidden first so the reveal replays from scratch.
        showFlat.value = false; showPointed.value = false; showCircle.value = false; showAtlas.value = false
        // Cumulative timing: circle and atlas appear at 80ms, flat at 260ms and pointed at 400ms.
        delay(80)
        showCircle.value = true; showAtlas.value = true
        delay(180)
        showFlat.value = true
        delay(140)
        showPointed.value = true
    } else {
        showFlat.value = false; showPointed.value = false; showCircle.value = false; showAtlas.value = false
    }
}

private suspend fun runTimerLoop(
    composition: LottieComposition?, loopDelay: Long?, animatable: Animatable<Float, AnimationVector1D>,
    nextPlayAtMs: MutableLongState, isReady: Boolean
) {
    if (composition == null || !isReady) return

    while (true) {
        // Wait out any pending pause before replaying from the start
        if (nextPlayAtMs.longValue != 0L) {
            // The wait is clamped to between 0 and loopDelay. A deadline 500ms ahead waits 500ms,
            // and a past deadline waits 0.
            val waitMs = (nextPlayAtMs.longValue - SystemClock.elapsedRealtime()).coerceIn(0L, loopDelay ?: 0L)
            delay(waitMs)
            nextPlayAtMs.longValue = 0L
            animatable.snapTo(0f)
        }
        if (animatable.value < 1f) {
            val remainingProgress = 1f - animatable.value
            // Scales the duration by the progress still left, so a resumed run keeps its speed;
            // 2000ms at 0.25 progress gives 1500ms.
            val playbackDurationMs = (composition.duration * remainingProgress).toInt().coerceAtLeast(1)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = playbackDurationMs, easing = LinearEasing)
            )
        }
        val currentDelay = loopDelay
        if (currentDelay != null) {
            // Stores an absolute deadline, kept nonzero because 0 means no pause is pending.
            nextPlayAtMs.longValue = SystemClock.elapsedRealtime() + currentDelay.coerceAtLeast(1L)
        } else {
            // A null loopDelay plays the animation once.
            break
        }
    }
}

private suspend fun runHealthSync(
    viewModel: HealthSyncManager,
    initialWriteAllowance: Ref.BooleanRef,
    newWriteAllowance: Ref.BooleanRef,
    initialFirstSyncFlag: Boolean,
    onSyncCompleted: (Boolean) -> Unit
) {
    viewModel.syncRunning = false

    // The sync time is saved only when all three flags are true.
    if (
        initialFirstSyncFlag &&
        newWriteAllowance.element &&
        initialWriteAllowance.element
    ) {
        val currentTime = Date().time
        AppPreferences.instance.setLastHCSyncTime(currentTime)
    }

    withContext(Dispatchers.Main) {
        onSyncCompleted(viewModel.isChanges)
    }

    // Cleared only after the callback has read it.
    viewModel.setIsChanges(false)
}
// endregion
