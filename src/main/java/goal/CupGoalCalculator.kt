/*
 * Divides the daily goal by the size of the first cup with a size and rounds up. A goal of 64 with
 * an 8 cup gives 8; with a 10 cup, ceil(6.4) gives 7.
 */
package goal

import com.ralvotia.waterminder.common.util.WMApplication
import repository.CupRepository
import unnamed.ProfileSettingsRepository
import kotlin.math.ceil

/** The daily goal counted in the user's first cup: how many of it reach the goal. */
object CupGoalCalculator {
    /** 0 when there is no cup with a size. */
    fun cupGoal(app: WMApplication): Int {
        val cupSize = CupRepository.getCups(app).firstOrNull { it.cupSize > 0f }?.cupSize ?: return 0
        val goalOz = ProfileSettingsRepository.instance.getDailyGoal().toFloat()
        return ceil(goalOz / cupSize).toInt()
    }
}
