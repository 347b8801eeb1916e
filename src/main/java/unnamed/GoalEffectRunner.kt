/*
 * Suspend helpers, meant to be run from composition effects, drive Compose state, animations, a
 * cup save or a database cleanup, with timing or branches chosen by an enabled flag. State arrives
 * as MutableState objects, so each write here recomposes its readers. Progress kept in that state
 * lets an interrupted sequence skip steps already done.
 */
package unnamed

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun updatePlacement(view: View, source: MutableState<Placement>, target: MutableState<Placement>, enabled: Boolean) {
    val from = source.value
    // Only three placements advance, and only when source is later than target in enum declaration
    // order.
    if (from !in listOf(Placement.LEFT_TOP, Placement.RIGHT_CENTER, Placement.ABOVE_GOAL) || !enabled || from <= target.value) return
    delay(50)
    // Source is read again after the delay, so a change made during the 50 ms wait is what gets
    // copied.
    target.value = source.value
    ViewUtils.performHapticClick(view)
}

suspend fun runAnimationSequence(animatable: Animatable<Float, *>, state: MutableIntState, enabled: Boolean, viewModel: CalculateGoalViewModel) {
    if (enabled) {
        state.intValue = 0
        animatable.animateTo(0f, animationSpec = tween(0))
        return
    }
    // The previous job is cancelled first, so only one text animation job runs at a time.
    viewModel.job?.cancel()
    viewModel.job = viewModel.viewModelScope.launch(block = GoalTextAnimationJob(0, null, viewModel))
    // The counter records finished steps, so a restarted sequence resumes: at 2, only the final
    // settle to 0.6 runs, after a 0.63 overshoot and a 0.592 dip.
    if (state.intValue >= 3) return
    if (state.intValue < 1) {
        animatable.animateTo(targetValue = 0.63f, animationSpec = tween(450, easing = FastOutSlowInEasing))
        state.intValue = 1
    }
    if (state.intValue < 2) {
        animatable.animateTo(targetValue = 0.592f, animationSpec = tween(200, easing = LinearOutSlowInEasing))
        state.intValue = 2
    }
    animatable.animateTo(targetValue = 0.6f, animationSpec = tween(400, easing = FastOutSlowInEasing))
    state.intValue = 3
}

suspend fun blinkSatellites(satellites: MutableState<List<*>>, visible: MutableState<Boolean>, list: List<*>, enabled: Boolean) {
    if (!enabled) return
    // Loops until cancelled: 5.2 s shown, then 1 s hidden while the list is rebuilt.
    while (true) {
        delay(5200)
        visible.value = false
        delay(1000)
        satellites.value = buildSatelliteList(list)
        visible.value = true
    }
}

suspend fun refreshCup(scope: CoroutineScope, av: AddCupViewModel, enabled: Boolean, onResult: (Boolean) -> Unit) {
    // The cup fields are copied before the sync job starts, so that job sees them.
    av.commonCupObj.setCupIcon(av.cupIconName)
    av.commonCupObj.setCupName(av.cupInputName)
    av.commonCupObj.setCupColor(av.cupColorName)
    av.commonCupObj.setCupsize(av.cupSize.toFloat())
    scope.async(block = CupSyncJob(av, enabled, null, 4)).await()
    onResult(!enabled)
}

suspend fun refreshDatabase(database: RoomDatabase, txn: yra, tableNames: Array<String>, enabled: Boolean) {
    if (!txn.c()) { database.invalidationTracker.e() }
    txn.b(xra.IMMEDIATE, DeleteTablesCoroutine(enabled, tableNames, null))
    // The checkpoint and VACUUM run only after the tables are deleted.
    if (!txn.c()) {
        txn.l("PRAGMA wal_checkpoint(FULL)")
        txn.l("VACUUM")
        val tracker = database.invalidationTracker
        tracker.c.e(tracker.f, tracker.g)
    }
}

suspend fun hideTimers(first: MutableState<Boolean>, second: MutableState<Boolean>, last: MutableState<Boolean>, enabled: Boolean) {
    // A flag that is already true skips its delay; if none is set, the total wait is 2.6 s when
    // enabled and 3.2 s otherwise.
    if (!first.value) {
        delay(if (enabled) 1300L else 3000L)
        first.value = true
    }
    if (!second.value) {
        delay(100)
        second.value = true
    }
    if (!last.value) {
        delay(if (enabled) 1200L else 100L)
        last.value = true
    }
}
