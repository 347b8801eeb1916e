/*
 * Builds the caffeine settings block: a bordered card holding the tracking row and, when the view
 * model asks for it, a health permission prompt, followed by guideline text under the card. The
 * view model is only read here. Row clicks, switch changes and prompt taps are passed to the
 * caller's callbacks, so any state change happens outside this view. The guideline string is
 * computed once, inside remember, from the current unit setting.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/** Caffeine tracking switch row, optional health permission prompt and the caffeine guideline text. */
@Composable
fun CaffeineRowView(
    application: WMApplication,
    am: WaterSettingsViewModel,
    color: Color,
    onToggle: () -> Unit,
    onPermissionRequest: () -> Unit,
) {
    // Guideline text with a default serving size matching the selected water unit.
    val caffeineGuideline =
        remember {
            // Any unit other than liters or milliliters gets "8 oz". For example, with the unit
            // set to L, the first check is false, so the else branch gives "250 ml". Because
            // remember has no keys, a unit change while this view stays composed does not update
            // the text.
            val defaultUnit =
                if (!ProfileSettingsRepository.instance
                        .isCurrentUnit(WMApplication.WaterUnit.WaterUnitL) &&
                    !ProfileSettingsRepository.instance
                        .isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)
                ) {
                    "8 oz"
                } else {
                    "250 ml"
                }
            // The text comes from WaterUtils.getString rather than stringResource because
            // remember's block does not allow composable calls. The unit text fills the template's
            // format argument.
            String.format(WaterUtils.getString(StringResourceIds.str_caffeine_guideline), defaultUnit)
        }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BorderCardItemWrapperWithBg(
            roundTop = true,
            roundBottom = true,
        ) {
            // animateContentSize smooths the card's height change when the permission prompt row
            // appears or disappears.
            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With caffeinePromptFlag off, the row is drawn as a LockView cell instead of a
                // switch. The guideline text below is hidden in that case too.
                val rowType = if (am.caffeinePromptFlag) CellKind.Switch else CellKind.LockView
                // Both onRowClick and onSwitchStateChange call onToggle, so tapping the row and
                // flipping the switch follow one path. isChecked only mirrors
                // am.caffeineTrackingEnabled as read during composition.
                SettingRowCellView(
                    cellStyle = rowType,
                    application = application,
                    selected = color,
                    onRowClick = { onToggle() },
                    showForward = false,
                    headerText = stringResource(StringResourceIds.str_caffeine_tracking),
                    isChecked = am.caffeineTrackingEnabled,
                    font = application.loadFont(R.font.rounded_regular),
                    onSwitchStateChange = { onToggle() },
                )

                // The prompt row's visibility depends only on getShowCaffeinePermissionPrompt,
                // independent of the flag and tracking state used elsewhere.
                if (am.getShowCaffeinePermissionPrompt()) {
                    HealthPermissionPromptRow(
                        application = application,
                        onClick = onPermissionRequest,
                        color = color,
                        titleText = stringResource(StringResourceIds.str_allow_caffeine_health_title),
                        bodyText = stringResource(StringResourceIds.str_allow_caffeine_health_body),
                    )
                }
            }
        }

        // This gap is added even when the guideline text below is not shown.
        VerticalSpace(getDpValue(10))

        // Both conditions must hold. For example, the flag on with tracking off shows nothing
        // here.
        if (am.caffeinePromptFlag && am.caffeineTrackingEnabled) {
            ComposeTextView(
                s = caffeineGuideline,
                modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(8)),
                baseFontSize = 14,
                typeface = application.loadFont(R.font.rounded_regular),
                color = colorResource(ColorResources.grey_sub_header),
                textAlign = TextAlign.Start,
            )
        }
    }
}
