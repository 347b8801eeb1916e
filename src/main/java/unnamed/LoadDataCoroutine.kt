package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds one of two achievement lists, chosen by type, and publishes it with loading finished.
 */
class LoadDataCoroutine(
    private val owner: AchievementsViewModel,
    private val type: Int
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) 
    {
        // The list is built off the main thread, then published to the matching state
        val achievements = withContext(Dispatchers.Default, AchievementListTask(owner, type))
        // Type 0 fills the primary list and never shows an ad. Any other type fills the secondary
        // list and copies the current ad flag, which must hold a Boolean or the cast throws.
        if (type == 0) 
        {
            owner.primaryListState.value = AchievementsUiState(
                isLoading = false,
                achievements = achievements,
                isEmpty = achievements.isEmpty(),
                showAd = false
            )
            
        } // if (type == 0)
        else 
        {
            owner.secondaryListState.value = AchievementsUiState(
                isLoading = false,
                achievements = achievements,
                isEmpty = achievements.isEmpty(),
                showAd = owner.showAdState.value as Boolean
            )
        } // else -> if (type == 0)
    } // override suspend fun invoke(scope: CoroutineScope)
} // class LoadDataCoroutine
