/*
 * Shows a centered, two-line congratulation block for newly unlocked achievements: a large bold
 * heading, then a smaller line whose wording depends on how many achievements are selected in the
 * state. The count text is rebuilt through remember only when the count changes. Fonts and colors
 * are looked up from app resources on each composition.
 */
@file:JvmName("AchievementCongratulationViewKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AchievementCongratulationView(
   dt: AchievementsState,
   application: WMApplication) {
    // The count is the size of selectedAchievements, so zero and one both take the singular branch
    // below.
    val achievementsCount = dt.selectedAchievements.size
    // Plural text carries the count, singular text is used as is
    val str = remember(achievementsCount) {
        // Example: with three achievements selected, the plural string is formatted with 3.
        if (achievementsCount >= 2)
            application.getString(R.string.new_achievements_unlocked).format(achievementsCount)
        else
            application.getString(R.string.New_achievement_unlocked)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = getDpValue(16)),
        verticalArrangement = Arrangement.spacedBy(getDpValue(8)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Heading at base size 30; getFont is force-unwrapped, so a missing font resource throws
        // here.
        ComposeTextView(
            s = stringResource(R.string.Congratulations),
            baseFontSize = 30,
            typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
            color = colorResource(R.color.dark_grey_text),
            textAlign = TextAlign.Center,
        )
        // Subtitle at base size 14 shows the remembered count text.
        ComposeTextView(
            s = str,
            typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
            baseFontSize = 14,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.dark_grey_subheader),
        )
    }
}
