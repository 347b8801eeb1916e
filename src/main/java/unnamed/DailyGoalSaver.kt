/*
 * Loads the stored profile, sets its daily water goal to the given value and returns the result of
 * ProfileStore.saveProfile.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DailyGoalSaver(
    repository: GoalProgressState,
    application: WMApplication,
    dailyWaterGoal: Double,
): Any? {
    var profileModel: ProfileModel =
        withContext(Dispatchers.IO) {
            // Only the load runs on Dispatchers.IO. The save runs on the caller's dispatcher.
            ProfileStore.loadProfile(application)
        }
    profileModel.setDailyWaterGoal(dailyWaterGoal)
    profileModel.dailyWaterGoal
    return ProfileStore.saveProfile(profileModel, application)
}
