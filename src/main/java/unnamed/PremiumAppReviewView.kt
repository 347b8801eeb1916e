/*
 * Shows one AppReview as a rounded card with the reviewer's name, a rating image, and then the
 * review's title and description, stacked top to bottom in a single Column. The card tint is
 * derived from backgroundColor. Each text is drawn through ComposeTextView with a font loaded from
 * the passed WMApplication.
 */
package unnamed

import com.ralvotia.waterminder.vo.AppReview
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun PremiumAppReviewView(appReview: AppReview, backgroundColor: Color, application: WMApplication) {

    // blendARGB with ratio 0.8 takes 80% of whiteColor and 20% of backgroundColor on each ARGB
    // channel, so the card shows only a light tint of the incoming color. A ratio of 1 would drop
    // backgroundColor from the result entirely.
    Card(
        colors = CardDefaults.cardColors(
            // Card background is the given color blended at 80% with the base color
            containerColor = Color(
                ColorUtils.blendARGB(
                    backgroundColor.toArgb(),
                    whiteColor.toArgb(),
                    0.8f
                )
            )
        ),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        // The card's 10 by 8 dp padding sits outside the card, while this 16 dp padding insets the
        // content inside it. heightIn(min = 80.dp) on the card keeps short reviews from shrinking
        // below that height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The user name is capped at two lines, while the title and description below have no
            // line limit.
            ComposeTextView(
                s = appReview.userName,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = colorResource(ColorResources.dark_grey_text),
                baseFontSize = 14,
                maxLines = 2,
                textAlign = TextAlign.Start
            )
            VerticalSpace(3.dp)

            // The offset is applied at placement, so the image is drawn 4 dp to the left without
            // changing the space it takes in the Column. roundToPx converts the dp to whole pixels
            // for the current density inside the offset lambda.
            Image(
                painter = painterResource(Drawables.ic_rating),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .offset { IntOffset(x = -4.dp.roundToPx(), y = 0) }
            )

            VerticalSpace(16.dp)

            ComposeTextView(
                s = appReview.title,
                typeface = application.loadFont(R.font.rounded_bold),
                color = colorResource(ColorResources.dark_grey_text),
                baseFontSize = 15,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Start
            )
            VerticalSpace(3.dp)
            ComposeTextView(
                s = appReview.description,
                typeface = application.loadFont(R.font.rounded_regular),
                color = colorResource(ColorResources.dark_grey_text),
                baseFontSize = 15,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Start
            )
        }
    }

}
