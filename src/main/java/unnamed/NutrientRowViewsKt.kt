/*
 * Builds the nutrient tracking row of the water settings screen. Beneath it, a card can ask the
 * user to allow health data access. NutrientRowView reads flags from WaterSettingsViewModel to
 * pick the row's cell style and to decide whether to show HealthPermissionPromptRow. Every tap is
 * passed to callbacks supplied by the caller. Neither function keeps state of its own; what they
 * show depends only on the view model's values and the arguments passed in.
 */
@file:JvmName("NutrientRowViewsKt")

package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun HealthPermissionPromptRow(
    application: WMApplication,
    color: Color,
    titleText: String,
    bodyText: String,
    onClick: () -> Unit
) {
    val view = LocalView.current
    // Modifier order matters here: the first padding is an outer margin on start, end and bottom
    // only, outside the tinted area. The background is the given color at 7% alpha with 14dp
    // corners, and the second padding insets the content 14dp inside that tint.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = getDpValue(12),
                end = getDpValue(12),
                bottom = getDpValue(12)
            )
            .background(color.copy(alpha = 0.07f), RoundedCornerShape(getDpValue(14)))
            .padding(getDpValue(14)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 36dp circle with a 22dp image centered in it, which leaves 7dp of background
            // around the image on each side.
            Box(
                modifier = Modifier
                    .size(getDpValue(36))
                    .background(colorResource(R.color.row_background), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.health_connect_heart),
                    contentDescription = null,
                    modifier = Modifier.size(getDpValue(22))
                )
            }
            HorizontalSpace(getDpValue(10))
            // weight(1f) gives the title whatever width remains after the 36dp icon and the 10dp
            // gap.
            ComposeTextView(
                s = titleText,
                modifier = Modifier.weight(1f),
                baseFontSize = 15,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = colorResource(R.color.dark_grey_text)
            )
        }
        VerticalSpace(getDpValue(8))
        ComposeTextView(
            s = bodyText,
            modifier = Modifier.fillMaxWidth(),
            baseFontSize = 13,
            typeface = application.loadFont(R.font.rounded_regular),
            color = colorResource(R.color.dark_grey_subheader)
        )
        VerticalSpace(getDpValue(12))
        // clip comes before background and clickable, so both the fill and the press feedback stay
        // inside the rounded corners. padding comes after clickable, so the 11dp above and below
        // the label also counts as tap area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(getDpValue(12)))
                .background(color)
                .clickable {
                    onClick()
                }
                .padding(vertical = getDpValue(11)),
            contentAlignment = Alignment.Center
        ) {
            // The button label is a fixed string resource, so callers can change only the title
            // and body text.
            ComposeTextView(
                s = stringResource(id = R.string.str_allow_access),
                baseFontSize = 14,
                typeface = application.loadFont(R.font.rounded_semi_bold),
                color = Color.White
            )
        }
    }
}

@Composable
fun NutrientRowView(
    application: WMApplication,
    am: WaterSettingsViewModel,
    color: Color,
    onNutrientClick: () -> Unit,
    onPermissionClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        BorderCardItemWrapperWithBg(
            roundTop = true,
            roundBottom = true,
            content = {
                Column(
                    modifier = Modifier.animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The order of the branches sets priority. If selectedDrinkType is false, the
                    // row is LockView even when onboarding is needed. With selectedDrinkType true
                    // and needsNutrientOnboarding true the style is None. With
                    // needsNutrientOnboarding false it is Switch.
                    val rowType = when {
                        !am.selectedDrinkType -> CellKind.LockView
                        am.needsNutrientOnboarding -> CellKind.None
                        else -> CellKind.Switch
                    }
                    // Both a row tap and a switch change call the same onNutrientClick, and any
                    // value the switch passes is ignored. The handler must therefore work out the
                    // new state itself, for example from nutrientTrackingEnabled.
                    SettingRowCellView(
                        cellStyle = rowType,
                        application = application,
                        isChecked = am.nutrientTrackingEnabled,
                        font = application.loadFont(R.font.rounded_regular),
                        headerText = stringResource(id = R.string.str_nutrient_tracking),
                        selected = color,
                        onRowClick = { onNutrientClick() },
                        showForward = false,
                        onSwitchStateChange = { onNutrientClick() }
                    )
                    // Uses the same selectedDrinkType flag as the lock check, so the prompt never
                    // appears under a locked row. The parent column's animateContentSize animates
                    // the height change when the prompt appears or disappears.
                    if (am.selectedDrinkType && am.getShowNutrientPermissionPrompt()) {
                        HealthPermissionPromptRow(
                            application = application,
                            color = color,
                            titleText = stringResource(id = R.string.str_allow_nutrients_health_title),
                            bodyText = stringResource(id = R.string.str_allow_nutrients_health_body),
                            onClick = onPermissionClick
                        )
                    }
                }
            }
        )
        // Adds a 10dp gap below the card, outside its border.
        VerticalSpace(getDpValue(10))
    }
}
