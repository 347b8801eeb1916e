package unnamed

import android.view.HapticFeedbackConstants
import android.view.View

/** Tapping a shield: haptic feedback, then the achievement's detail sheet. */
class AchievementItemCallback(
    private val activity: PremiumActions,
    private val view: View,
) : (AchievementItemData) -> Unit {
    override fun invoke(item: AchievementItemData) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val dialog = AchievementDetailDialog()
        dialog.setAchievement(item.achievements)
        dialog.show(activity.supportFragmentManager, "AchievementDetailDialog")
    }
}

/** Accent of the achievements tab (selected tab, ad droplet): the theme's primary colour. */
fun getGrayColor(activity: PremiumActions): androidx.compose.ui.graphics.Color =
    achievementThemeColor(activity, com.ralvotia.waterminder.R.attr.colorPrimary)

/** Background of the achievements header: the theme's window background colour. */
fun getBlueColor(activity: PremiumActions): androidx.compose.ui.graphics.Color =
    achievementThemeColor(activity, android.R.attr.colorBackground)

private fun achievementThemeColor(activity: PremiumActions, attr: Int): androidx.compose.ui.graphics.Color {
    val array = activity.obtainStyledAttributes(intArrayOf(attr))
    val color = array.getColor(0, 0)
    array.recycle()
    return androidx.compose.ui.graphics.Color(color)
}
