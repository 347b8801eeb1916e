/*
 * Reads the effective goal, then today's per-type totals from WaterLogDao, and maps each total to
 * its parsed cup colour and its amount divided by the goal. For example, 500 logged against a goal
 * of 2000 gives 0.25. Shares are not capped, so past the goal they add up to more than 1.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel

/**
 * Today's intake as coloured segments for the widgets' layered progress: one segment per drink
 * type and cup colour, in the order they were first logged today, each as its share of the
 * daily goal.
 */
object ColoredProgressProvider {
    @JvmStatic
    fun loadColoredProgressModels(): ArrayList<ColoredProgressWidgetModel> {
        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
        val models = ArrayList<ColoredProgressWidgetModel>()
        // Without a goal there is nothing to measure the intake against.
        if (goal <= 0f) return models
        for (item in WaterLogDao.getTodayDrinkTypeTotals()) {
            val water = item as Water
            models.add(ColoredProgressWidgetModel(AppUtils2.parseHexColor(water.getcupColor()), water.amount / goal))
        }
        return models
    }
}
