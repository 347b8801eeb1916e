/*
 * Shows a section title for the achievement screens as a full-width text of up to two lines,
 * marked as a heading for accessibility services. The vertical padding grows with the factor from
 * responsiveFontSize, while the side padding stays fixed.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AchievementCategoryHeader(
    title: String,
    waterMinderApp: WMApplication,
    modifier: Modifier = Modifier
) {
    // Only the top and bottom padding use this factor. A factor of 1.5 gives 54dp above and 12dp
    // below, and the sides stay at 9dp.
    val fontScale = responsiveFontSize()

    ComposeTextView(
        s = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 9.dp,
                top = (36f * fontScale).dp,
                end = 9.dp,
                bottom = (8f * fontScale).dp
            )
            .semantics { heading() },
        maxLines = 2,
        baseFontSize = 19,
        typeface = waterMinderApp.loadFont(R.font.rounded_bold),
        color = colorResource(id = R.color.dark_grey_text)
    )

}
