package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

class WaterIndicatorRefresher(
    private val mode: Int,
    private val viewModel: HydrateButtonState,
    private var label: Int,
) {

    suspend fun refresh() {
        delay(100)
        val waterLogs = WaterLogRepository.getTodayWaterLogs()
        val totalAmount = waterLogs.sumOf { it.amount.toDouble() }
        val totalAmountFloat = totalAmount.toFloat()
        val goal: Float = RepositoryProvider.getInstance().getEffectiveGoal()
        val (qText, qMax) = WaterUtils.formatWaterRangeDefaults(
            viewModel.getAppData(),
            totalAmountFloat,
            goal
        )
        // Worked example: 1500 logged against a 2000 goal gives 75, so progress 0.75; 2600 gives
        // 130, capped at 1. A zero goal with nothing logged gives NaN, shown as 0.
        val ratio = (totalAmountFloat * 100) / goal
        val pct = if (ratio.isNaN()) 0 else ratio.roundToInt()
        val progress =
            if (pct > 0) (pct / 100f).coerceAtMost(1f) else 0f

        val preferences = WMApplication.preferences
        // The stored preference decides only when the manual flag is set; otherwise the manager's
        // value is used.
        val showIndicator = getBooleanPref(preferences, "isWaterIndicatorEnabledManually", false)
            .takeIf { it }
            ?.let { getBooleanPref(preferences, "isWaterIndicatorEnabled", false) }
            ?: WaterIndicatorManager.isWaterIndicatorEnabled
        val proReminder = if (showIndicator) {
            WaterIndicatorManager.getProReminderShownAtPercentage(false)
        } else {
            0
        }

        viewModel.progress.value = HydrateProgressData(
            pct,
            progress,
            qMax,
            qText,
            showIndicator,
            proReminder
        )
    }

    fun applyLabel() {
        viewModel.labelState.intValue = label
    }
}
