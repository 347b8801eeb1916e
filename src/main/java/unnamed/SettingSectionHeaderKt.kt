/*
 * Draws a settings section header: a full-width column with a top gap, an optional bold title and
 * an optional regular subtitle, with gaps that depend on which texts are present.
 */
@file:JvmName("SettingSectionHeaderKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Sizes are whole numbers converted by getDpValue. A title alone gives the top gap, the title,
 * then a gap of 5. A subtitle alone gives the top gap, a gap of 1, the subtitle, then 5. Both give
 * the top gap, the title, 1, the subtitle, then 5. With both empty, only the top gap is drawn.
 */
@Composable
fun SettingSectionHeaderView(title: String, subtitle: String = "", topPadding: Int = 25, horizontalPadding: Int = 5) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = getDpValue(horizontalPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpace(getDpValue(topPadding))
        // An empty title skips the bold text and its trailing gap.
        if (title.length > 0) {
            val instance = WMApplication.getInstatnce()
            val typeface = instance.loadFont(R.font.rounded_bold)
            ComposeTextView(
                s = title,
                modifier = Modifier.wrapContentSize(),
                baseFontSize = 19,
                typeface = typeface,
                color = colorResource(R.color.dark_grey_text),
                textAlign = TextAlign.Start
            )
        }
        if (subtitle.length > 0) {
            VerticalSpace(getDpValue(1))
            val instance = WMApplication.getInstatnce()
            val typeface = instance.loadFont(R.font.rounded_regular)
            ComposeTextView(
                s = subtitle,
                modifier = Modifier.wrapContentSize(),
                baseFontSize = 15,
                typeface = typeface,
                color = colorResource(R.color.setting_onColor),
                textAlign = TextAlign.Start
            )
            // The closing gap of 5 is added here only when there is no title, because the title
            // check below adds it otherwise. This way the gap never appears twice.
            if (title.length == 0) {
                VerticalSpace(getDpValue(5))
            }
        }
        if (title.length > 0) {
            VerticalSpace(getDpValue(5))
        }
    }
}
