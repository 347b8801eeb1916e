/*
 * Runs as a suspend function value on a coroutine scope: it reads the saved profile, derives the
 * goal from it and the app data, syncs that goal, and only then updates the holder's goal and its
 * formatted text.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs after a gender, activity level or weather change has been saved: works the daily goal out
 * again from the saved profile, stores it (today's water row and the profile) and shows it on the
 * profile screen.
 */
internal class ProfileSavedBlock(
    private val holder: ProfileStateHolder,
    private val activity: PremiumActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no saved profile a default ProfileModel is used, so a goal is still derived.
        val profile = ProfileSettingsRepository.instance.getProfile() ?: ProfileModel()
        val goal = ProfileModel.calculateDailyGoal(profile, holder.appData)
        profile.dailyWaterGoal = goal.toDouble()
        // The sync runs on the IO dispatcher, and the holder is updated only after it returns,
        // back on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            WaterGoalUpdater.syncDailyGoal(profile, holder.appData, activity)
        }
        holder.waterGoalInUsOz = goal.toDouble()
        holder.updateFormattedGoal()
    }
}
