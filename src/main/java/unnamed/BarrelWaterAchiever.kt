/*
 * A ListCollector step that runs one SQL sum over the live water rows and converts it to fluid
 * ounces. It then updates the barrel entries of the achievement list in place. Each newly unlocked
 * id is appended to arrayList as a string.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.achivements.models.Achievements
import java.util.Date
import kotlin.math.roundToInt

/**
 * Unlocks the barrel achievements from the total water ever logged (live rows only). Each barrel
 * target (Achievement.getBarrelAmount) is in fluid ounces; the stored amounts are millilitres.
 */
class BarrelWaterAchiever : ListCollector {

    val barrelAchievements: List<Achievement> = listOf(
        Achievement.barrelWater1, Achievement.barrelWater5, Achievement.barrelWater10,
        Achievement.barrelWater20, Achievement.barrelWater50,
    )

    override fun collectInto(arrayList: ArrayList<Any?>, list: MutableList<Any?>) {
        // 29573.5 ml divided by 29.5735 gives 1000 oz.
        val totalOunces = totalLoggedMillilitres() / ML_PER_FLUID_OUNCE
        for (achievement in barrelAchievements) {
            val id = achievement.achievementId
            // List positions are indexed by achievementId; a missing slot, or a slot without an
            // Achievements entry, is skipped.
            val entry = list.getOrNull(id) as? Achievements ?: continue
            // Once unlocked an achievement stays unlocked.
            if (entry._isAchieved) continue
            val target = achievement.barrelAmount.toFloat()
            if (totalOunces >= target) {
                entry._isAchieved = true
                entry._PartialProgress = 100
                entry._Achieved_date = Date()
                arrayList.add(id.toString())
            } else {
                // 250 oz toward a 1000 oz target gives 25. The 99 cap keeps 999.9 oz, which rounds
                // to 100, at 99 until the target is actually reached.
                entry._PartialProgress = (totalOunces / target * 100f).roundToInt().coerceIn(0, 99)
            }
            list[id] = entry
        }
    }

    private fun totalLoggedMillilitres(): Float {
        val dbHelper = WMApplication.getInstatnce().getDataBaseManager()
        val sql = "SELECT SUM(" + dbHelper.getKEY_AMOUNT() + ") FROM " + dbHelper.getTABLE_WATER() +
            " WHERE (" + dbHelper.getKEY_ISARCHIVED() + " IS NULL OR " + dbHelper.getKEY_ISARCHIVED() + " = 0)"
        // use closes the cursor on both the return and an exception.
        dbHelper.readableDatabase.rawQuery(sql, null).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
        }
    }

    companion object {
        const val ML_PER_FLUID_OUNCE = 29.5735f
    }
}
