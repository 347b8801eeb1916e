/*
 * Builds the top section of the add-shortcut screen as a full-width column that is only as tall as
 * its content. The column stacks the assistant image, a bold title and a regular-weight subtitle,
 * all centred horizontally. Sizes and gaps go through getDpValue, and fonts come from the given
 * application.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Takes the application only to load the two font faces used by the title and subtitle.
 */
@Composable
fun AddShortcutTopView(application: WMApplication) {
    // wrapContentHeight makes the column just as tall as its children, so Arrangement.Top matters
    // only if a parent forces more height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top, // Align to the top
        horizontalAlignment = Alignment.CenterHorizontally, // Center horizontally
    ) {
        // Google Assistant image
        Image(
            modifier = Modifier.size(getDpValue(100)),
            painter = painterResource(Drawables.google_assitant),
            contentDescription = "Image Google Assistant"
        )
        // This 16 dp gap sets the image apart from the title, wider than the 6 dp gap below, which
        // keeps the subtitle close to the title.
        VerticalSpace(getDpValue(16))

        // Title TextView
        ComposeTextView(
            s = stringResource(StringResourceIds.str_add_to_google_assistant),
            baseFontSize = 19,
            typeface = application.loadFont(R.font.rounded_bold),
            color = colorResource(id = ColorResources.dark_grey_text),
            textAlign = TextAlign.Center,
        )
        VerticalSpace(getDpValue(6))

        // Subtitle TextView
        ComposeTextView(
            s = stringResource(StringResourceIds.str_shortcut_desc),
            baseFontSize = 17,
            typeface = application.loadFont(R.font.rounded_regular),
            color = colorResource(id = ColorResources.dark_grey_subheader),
            textAlign = TextAlign.Center,
        )
    }
}
