/*
 * Shows a numbered guide for enabling a hydration permission in a separate health app: a wrapping
 * header, then one row per step with a circular number badge beside a title and an optional
 * description. The step list is built once and its order alone sets the numbers shown, since each
 * badge shows the entry's index plus one. Every text goes through ComposeTextView, using a font
 * loaded from the passed application and a color from ColorResources or buttonTextColor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun FitbitStepView(application: WMApplication) {
    // Each step pairs a title string resource with an optional description resource.
    val steps = remember {
        // Since remember has no keys, this list is kept across recompositions. The first entry has
        // no description, so its row shows only a title, and a new entry is numbered automatically
        // by its position.
        listOf<Pair<Int, Int?>>(
            StringResourceIds.str_open_google_health_app to null,
            StringResourceIds.google_health_step_2_title to StringResourceIds.google_health_step_2_desc,
            StringResourceIds.google_health_step_3_title to StringResourceIds.google_health_step_3_desc,
            StringResourceIds.google_health_step_4_title to StringResourceIds.google_health_step_4_desc,
        )
    }

    // Horizontal padding is zero so the content lines up with the parent's edges, and only 16dp is
    // added above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header uses maxLines Int.MAX_VALUE so it can wrap onto as many lines as it needs.
        ComposeTextView(
            s = stringResource(StringResourceIds.str_enable_hydration_permission_in_google_health),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            maxLines = Int.MAX_VALUE,
            baseFontSize = 18,
            typeface = application.loadFont(R.font.rounded_semi_bold),
            color = colorResource(ColorResources.dark_grey_text),
            textAlign = TextAlign.Start,
        )

        Spacer(Modifier.height(20.dp))

        // For example, the third entry has index 2, so its badge reads "3".
        steps.forEachIndexed { index, step ->
            val stepNumber = index + 1
            // CenterVertically centres the badge against the full height of the title and
            // description column. The 20dp bottom padding spaces the rows apart and also follows
            // the last row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clip comes before background, so the fill is painted inside the circle, giving a
                // 28dp round badge with the number centred in it.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(colorResource(ColorResources.dark_grey_subheader)),
                    contentAlignment = Alignment.Center,
                ) {
                    ComposeTextView(
                        s = stepNumber.toString(),
                        maxLines = 1,
                        baseFontSize = 14,
                        typeface = application.loadFont(R.font.rounded_bold),
                        color = buttonTextColor(),
                        textAlign = TextAlign.Start,
                    )
                }

                Spacer(Modifier.width(12.dp))

                // weight(1f) gives this column the width left after the 28dp badge and the 12dp
                // gap, so long text wraps here instead of pushing the badge aside.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The step title is limited to one line, while the description below may wrap
                    // freely.
                    ComposeTextView(
                        s = stringResource(step.first),
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        baseFontSize = 16,
                        typeface = application.loadFont(R.font.rounded_medium),
                        color = colorResource(ColorResources.dark_grey_text),
                        textAlign = TextAlign.Start,
                    )

                    // When the description id is null, both the 2dp spacer and the description
                    // text are skipped, so no empty gap is left under the title.
                    step.second?.let { desc ->
                        Spacer(Modifier.height(2.dp))
                        ComposeTextView(
                            s = stringResource(desc),
                            modifier = Modifier.fillMaxWidth(),
                            maxLines = Int.MAX_VALUE,
                            baseFontSize = 14,
                            typeface = application.loadFont(R.font.rounded_regular),
                            color = colorResource(ColorResources.dark_grey_text),
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }
        }
    }
}
