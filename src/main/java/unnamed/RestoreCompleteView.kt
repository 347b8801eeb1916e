/*
 * Shows a restore-complete screen as a lazy column with a single header item. The header holds a
 * white-tinted check icon inside a circle of bgColor, a one-line bold title and a one-line count
 * of imported records taken from historyTables.totalImported. Padding comes from getDpValue for
 * the top, the bottom and 16-unit sides, and insetBottom is added to the bottom.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R.font as FontRes
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * contentPaddingTop and contentPaddingBottom are plain numbers converted by getDpValue, while
 * insetBottom is already in dp and defaults to zero.
 */
@Composable
fun RestoreCompleteView(
    app: WMApplication,
    bgColor: Color,
    historyTables: HistoryTables,
    contentPaddingTop: Int,
    contentPaddingBottom: Int,
    insetBottom: Dp = 0.dp,
) {
    // A LazyColumn with a single item scrolls vertically when the header is taller than the space
    // left after padding.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            top = getDpValue(contentPaddingTop),
            start = getDpValue(16),
            end = getDpValue(16),
            bottom = insetBottom + getDpValue(contentPaddingBottom),
        ),
    ) {
        //Header
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before background so only the circle is painted, and the reverse
                // order would fill the whole 86-unit square.
                Box(
                    modifier = Modifier
                        .size(size = getDpValue(86))
                        .clip(CircleShape)
                        .background(bgColor),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription marks the icon as decorative, and the tint paints
                    // it white whatever colours the drawable holds.
                    Image(
                        painter = painterResource(id = Drawables.ic_check),
                        contentDescription = null,
                        modifier = Modifier.size(size = getDpValue(44)),
                        colorFilter = ColorFilter.tint(color = colorResource(id = ColorResources.white))
                    )
                }

                VerticalSpace(height = getDpValue(14))
                ComposeTextView(
                    s = stringResource(id = StringResourceIds.str_backup_restore_complete_title),
                    typeface = app.loadFont(
                        FontRes.rounded_bold
                    ),
                    color = colorResource(id = ColorResources.dark_grey_text),
                    textAlign = TextAlign.Center,
                    baseFontSize = 24,
                    maxLines = 1,
                )
                VerticalSpace(height = getDpValue(4))

                // totalImported fills the format argument of the string resource, so a count of 42
                // appears as that number inside the localized sentence.
                ComposeTextView(
                    s = stringResource(
                        id = StringResourceIds.str_backup_records_imported,
                        historyTables.totalImported
                    ),
                    typeface = app.loadFont(FontRes.rounded_regular
                    ),
                    color = colorResource(id = ColorResources.dark_grey_subheader),
                    textAlign = TextAlign.Center,
                    baseFontSize = 15,
                    maxLines = 1,
                )

                // This space after the subtitle keeps a gap between the text and the column's
                // bottom padding.
                VerticalSpace(height = getDpValue(20))
            }
        }
    }
}
