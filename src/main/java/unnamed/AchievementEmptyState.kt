/*
 * Shows the no-data achievements message, centered in all the space the caller's modifier allows,
 * in the same bold rounded font and dark grey as the category headers.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun AchievementEmptyState(
    waterMinderApp: WMApplication,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Box, not on the text. Outside size and placement therefore
    // act on the whole area.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The text starts from a fresh Modifier with 20dp side padding, so long messages wrap
        // before the edges. textAlign centers each wrapped line, and the Box centers the block as
        // a whole.
        ComposeTextView(
            s = stringResource(R.string.str_achievements_no_data),
            modifier = Modifier.padding(horizontal = 20.dp),
            baseFontSize = 15,
            typeface = waterMinderApp.loadFont(R.font.rounded_bold),
            color = colorResource(R.color.dark_grey_text),
            textAlign = TextAlign.Center
        )
    }
}
