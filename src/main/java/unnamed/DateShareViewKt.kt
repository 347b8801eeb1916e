/*
 * Draws a one-row header that can show a calendar badge at the start and a round share button at
 * the end, both tinted with the theme's primary color. The composable reads that color from the
 * activity's styled attributes once per composition and converts it to a Compose color. It
 * collects `DateShareViewModel.dateShareView` as state, so each emitted value recomposes the row.
 * The flags in that state decide which of the two parts appear, and the date and day strings fill
 * the badge.
 */
@file:JvmName("DateShareViewKt")

package unnamed

import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun DateAndShareView(
    view: Activity,
    wmApp: WMApplication,
    listener: View,
    viewModel: DateShareViewModel,
) {
    // Create a TypedValue to hold the attributes
    val typedValue = TypedValue()
    // Resolves `colorPrimary` through the activity's styled attributes; `getColor` below falls
    // back to 0 when the attribute is not found.
    val colorTheme = view.obtainStyledAttributes(
        typedValue.data, intArrayOf(
            androidx.appcompat.R.attr.colorPrimary
        )
    )
    val colorPrimary = colorTheme.getColor(0, 0) // Default value is 0 if not found
    // The TypedArray must be recycled only after the color has been read, because it cannot be
    // used once it is recycled.
    colorTheme.recycle()
    // The ARGB int becomes a hex string, e.g. 0xFF2196F3 gives "#ff2196f3"; `toHexString` drops
    // leading zeros, so 0 gives "#0".
    val color = Color.replaceColor("#${Integer.toHexString(colorPrimary)}")

    val state by viewModel.dateShareView.collectAsState()

    // `SpaceBetween` places the calendar badge at the start and the share button at the end; when
    // only one of them is shown, it sits at the start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The badge is 68dp wide, and its rounded panel is tinted with the primary color at 10%
        // alpha.
        if (state.isCalenderView){
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .width(68.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(color.copy(alpha = 0.1f)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The whole badge column is one click target, so tapping either the date or
                    // the day runs `ActionCallback(3, view)`.
                    Column(verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.clickable {
                            ActionCallback(3, view).invoke()
                        }) {

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(vertical = 5.dp, horizontal = 5.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ComposeTextView(
                                state.date, Modifier, 1,
                                36, wmApp.getTypeface(R.font.rounded_medium),
                                colorResource(ColorResources.dark_grey_text),
                                TextAlign.Center
                            )
                        }

                        // The day strip is filled with the primary color at full alpha and is at
                        // least 18dp tall, so its text is drawn in `buttonTextColor()` instead of
                        // the dark grey used for the date.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 18.dp)
                                .background(color)
                                .padding(vertical = 6.dp, horizontal = 0.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ComposeTextView(
                                state.day,
                                Modifier,
                                1, 11,
                                wmApp.getTypeface(R.font.rounded_regular),
                                buttonTextColor(), TextAlign.Center,
                            )

                        }
                    }
                }
            }
        }
        // This check does not depend on the calendar flag, so the row can show both parts, either
        // one or neither.
        if (state.isShareView){
            // The 42dp button is clipped to a circle before its background and click handler are
            // applied, so both take the round shape.
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .width(42.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.1f))
                    .clickable {
                        ShareClickAction2(
                            listener, view, wmApp, 1
                            ).invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                // The 11dp padding inside the 42dp circle leaves a 20dp square for the icon,
                // tinted with the primary color.
                Icon(
                    painter = painterResource(Drawables.share),
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize()
                        .padding(11.dp),
                    tint = color
                )
            }
        }
    }
}
