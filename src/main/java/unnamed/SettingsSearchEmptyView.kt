/*
 * Renders what a settings search shows when nothing matches. A horizontally centered, padded
 * column holds an hourglass image, a bold headline that inserts searchTerm into a formatted
 * string, and a smaller hint line. Both fonts are loaded from the application's resources each
 * time this composes, and the !! throws NullPointerException if a font is missing.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun SettingsSearchEmptyView(application: WMApplication, searchTerm: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = getDpValue(32)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has a null contentDescription, so accessibility services skip it.
        Image(
            painter = painterResource(id = Drawables.ic_search_empty_hourglass),
            contentDescription = null,
            modifier = Modifier.size(getDpValue(56)),
        )

        VerticalSpace(height = getDpValue(20))

        // The search term fills the format argument of the string resource, so the text shown
        // depends on that string's placeholder.
        ComposeTextView(
            s = stringResource(id = StringResourceIds.str_no_results_for, searchTerm),
            modifier = Modifier.fillMaxWidth(),
            baseFontSize = 22,
            color = colorResource(id = ColorResources.dark_grey_text),
            typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
            textAlign = TextAlign.Center,
        )

        VerticalSpace(height = getDpValue(8))

        // The hint uses a smaller base size and the regular font weight, setting it below the
        // headline.
        ComposeTextView(
            s = stringResource(id = StringResourceIds.str_check_spelling_or_search),
            modifier = Modifier.fillMaxWidth(),
            baseFontSize = 16,
            color = colorResource(id = ColorResources.grayish),
            typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
            textAlign = TextAlign.Center,
        )
    }
}
