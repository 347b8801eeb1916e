/*
 * Runs the unlock checks in one pass and saves the result. Every checker gets the same achievement
 * list and the shared id buffer, in list order. The whole list is then written to preferences as
 * JSON, and the collected ids are turned back into entries by list index.
 */
package unnamed

import com.google.gson.Gson
import com.ralvotia.waterminder.screen.achivements.models.Achievements

/**
 * Runs each achiever over the stored achievements (a list indexed by achievement id), stores the
 * updated list and returns the achievements unlocked by this run.
 */
class AchievementsHolder(
    val achievementStore: AchievementRepository,
    val checkers: List<ListCollector>,
) {
    fun check(): List<Achievements> {
        val allAchievements = achievementStore.getAllAchievements()
        // Without stored achievements nothing is checked or saved.
        if (allAchievements.isEmpty()) return emptyList()
        val unlockedIds = ArrayList<String>()
        for (checker in checkers) {
            checker.collectInto(unlockedIds, allAchievements)
        }
        AppPreferences.instance.setAchievements(Gson().toJson(allAchievements))
        // An id past the end of the list is dropped by getOrNull.
        return unlockedIds.mapNotNull { id -> allAchievements.getOrNull(id.toInt()) }
    }
}
