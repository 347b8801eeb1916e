/*
 * Recomputes today's hydration progress and publishes it. After a 100 ms pause, it sums today's
 * log amounts and weighs them against the effective goal. It then chooses whether the reminder
 * indicator shows and writes a single HydrateProgressData into the view model's homeProgressData.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

class WaterIndicatorRefresher(
    private val viewModel: HydrateButtonState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    suspend fun refresh() {
        delay(100)
        val waterLogs = WaterLogDao.INSTANCE.getTodayWaterLogs()
        val totalAmount = waterLogs.sumOf { it.amount.toDouble() }
        val totalAmountFloat = totalAmount.toFloat()
        val goal: Float = ProfileSettingsRepository.instance.getEffectiveGoal()
        val (qText, qMax) = WaterUtils.formatWaterRangeDefaults(
            viewModel.appData,
            totalAmountFloat,
            goal, 0
        )
        val ratio = (totalAmountFloat * 100) / goal
        // A NaN ratio, as with 0 drunk against a 0 goal, becomes 0. For example, 1500 of 2000
        // gives 75.
        val pct = if (ratio.isNaN()) 0 else ratio.roundToInt()
        // Progress is capped at 1, so 3000 of 2000 gives a pct of 150 but a progress of 1.0.
        val progress =
            if (pct > 0) (pct / 100f).coerceAtMost(1f) else 0f

        val preferences = WMApplication.getInstatnce().preferences
        // A true manual flag defers to isWaterIndicatorEnabled. Otherwise takeIf yields null and
        // the reminder type decides.
        val showIndicator = preferences.getBoolean("isWaterIndicatorEnabledManually", false)
            .takeIf { it }
            ?.let { preferences.getBoolean("isWaterIndicatorEnabled", false) }
            ?: DispatcherSchedule.isWaterLevelReminderType()
        val proReminder = if (showIndicator) {
            DispatcherSchedule.getCurrentReminderPercentage(false).toFloat()
        } else {
            0f
        }

        viewModel.homeProgressData.value = HydrateProgressData(
            pct,
            progress,
            qMax,
            qText,
            showIndicator,
            proReminder
        )
    }

    override suspend fun invoke(scope: CoroutineScope) {
        refresh()
    }
}
