/*
 * Draws a single-line label inside a shadowed, pill-shaped box that sits centered across the full
 * width, with small gaps above and below it. The text comes from a string resource and is tinted
 * with a colour resource. It uses a rounded font loaded through the passed application object. The
 * caller chooses only the pill's background colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R.font as FontRes
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun WaterMinderTextView(backgroundColor: Color, application: WMApplication) {
    // The full width gives CenterHorizontally room to place the pill in the middle of the parent.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally){
        VerticalSpace(height = 1.dp)
        // Shadow and background share the same 50dp corner shape, so the shadow follows the pill's
        // rounded outline.
        Box(modifier = Modifier
            .wrapContentSize()
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(50.dp),
                ambientColor = Color.Black.copy(alpha = 0.5f),
                spotColor = Color.Black.copy(alpha = 0.5f)
            )
            .background(backgroundColor, RoundedCornerShape(50.dp)),
            contentAlignment = Alignment.TopStart
        ){
            // Padding sits on the text, inside the Box, so the background extends 16dp on each
            // side and 8dp above and below the text.
            ComposeTextView(
                stringResource(StringResourceIds.str_after_using_waterminder),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                maxLines = 1,
                baseFontSize = 16,
                textAlign = TextAlign.Center,
                color = colorResource(ColorResources.dark_grey_text),
                typeface = application.loadFont(FontRes.rounded_semi_bold)
            )
        }
        // Together with the 1dp gap at the top, this makes the column 6dp taller than the pill
        // itself.
        VerticalSpace(height = 5.dp)
    }
}
