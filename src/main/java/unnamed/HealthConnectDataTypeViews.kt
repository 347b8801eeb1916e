/*
 * Draws cards that show whether read and write permissions are granted for one data type.
 * HCDataTypeCardView reads a PermissionState and picks the header text, the trailing label and
 * whether the card gets a Manage row. HCDataTypeOffCardView takes all its text and icons from the
 * caller. Both build on HeaderRow and ActionRow, which set up SettingRowCellView with fixed fonts,
 * sizes and colours.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.toColorInt

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The card has one of two layouts. When both permissions are granted, it shows a fixed green
 * granted badge and a Manage row. Otherwise it shows a single clickable header that passes the
 * state it was drawn with back through onIconClick.
 */
@Composable
fun HCDataTypeCardView(
    app: WMApplication,
    iconBg: Color,
    iconResId: Int,
    title: String,
    permissionsGranted: PermissionState,
    onIconClick: (PermissionState) -> Unit,
    onManageClick: () -> Unit
) {
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        // animateContentSize smooths the height change when the state switches between the taller
        // granted layout, which has a divider and a row, and the single-row layout.
        Column(modifier = Modifier.animateContentSize()) {

            val readGranted = permissionsGranted.readGranted
            val writeGranted = permissionsGranted.writeGranted

            // No onActionClick is passed here, so the header is not clickable. Changes go only
            // through the Manage row.
            if (readGranted && writeGranted) {
                // ── Both granted ──────────────────────────────────────────────────
                HeaderRow(
                    app = app,
                    circleColor = iconBg,
                    iconResId = iconResId,
                    iconTint = iconBg,
                    title = title,
                    statusTextColor =colorResource(R.color.dark_grey_text),
                    statusText = stringResource(R.string.str_hc_read_write_allowed),
                    actionLabel = stringResource(R.string.str_granted),
                    actionIcon =R.drawable.ic_hc_status_granted,
                    actionIconTint =  Color("#008000".toColorInt())
                )

                DividerView()

                ActionRow(
                    iconBg = iconBg,
                    label = stringResource(R.string.str_manage),
                    app = app,
                    onClick = onManageClick
                )
            } else {
                // The branches are checked in order, and the case where both are granted has
                // already been handled above. So reaching writeGranted means read is false. For
                // example, read=true and write=false falls to else and gives
                // str_hc_write_not_allowed with str_hc_allow_write.
                val (statusTextRes, actionLabelRes) = when {
                    // ── Neither granted ───────────────────────────────────────────────
                    !readGranted && !writeGranted ->
                        R.string.str_hc_read_write_not_allowed to R.string.str_allow

                    // ── Write only ────────────────────────────────────────────────────
                    writeGranted ->
                        R.string.str_hc_read_not_allowed to R.string.str_hc_allow_read

                    // ── Read only ─────────────────────────────────────────────────────
                    else ->
                        R.string.str_hc_write_not_allowed to R.string.str_hc_allow_write
                }

                // actionIcon is 0 here rather than a drawable id, and the trailing tint is iconBg
                // instead of the green used in the granted branch.
                HeaderRow(
                    app = app,
                    circleColor = iconBg,
                    iconResId = iconResId,
                    iconTint = iconBg,
                    title = title,
                    statusTextColor = colorResource(R.color.dark_grey_text),
                    statusText = stringResource(statusTextRes),
                    actionLabel = stringResource(actionLabelRes),
                    actionIcon = 0,
                    actionIconTint = iconBg,
                    onActionClick = { onIconClick(permissionsGranted) }
                )
            }
        }
    }
}

/**
 * Every string and the trailing icon come from the caller. The left icon and both header texts use
 * the dark grey subheader colour instead of iconBg. No header click handler is given, so only the
 * bottom action row responds to taps.
 */
@Composable
 fun HCDataTypeOffCardView(
    app: WMApplication,
    iconBg: Color,
    iconResId: Int,
    title: String,
    subtitle: String,
    actionLabel: String,
    actionIcon: Int,
    actionIconTint: Color,
    actionRowLabel: String,
    onActionClick: () -> Unit
) {
        val titleColor= colorResource(R.color.dark_grey_subheader)
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        Column {
            HeaderRow(
                app = app,
                circleColor = iconBg,
                iconResId = iconResId,
                iconTint =  titleColor,
                title = title,
                statusTextColor =titleColor,
                statusText = subtitle,
                actionLabel = actionLabel,
                actionIcon = actionIcon,
                actionIconTint = actionIconTint
            )

            DividerView()

            ActionRow(
                iconBg = iconBg,
                label = actionRowLabel,
                app = app,
                onClick = onActionClick
            )
        }
    }
}

/**
 * clickable is true only when a handler is supplied. onRowClick uses a safe call, so a row built
 * without a handler does nothing when tapped. Header and status text share statusTextColor.
 */
@Composable
private fun HeaderRow(
    app: WMApplication,
    circleColor: Color,
    iconResId: Int,
    iconTint: Color,
    title: String,
    statusTextColor: Color,
    statusText: String,
    actionLabel: String,
    actionIcon: Int,
    actionIconTint: Color,
    onActionClick: (() -> Unit)? = null){
    SettingRowCellView(
        application = app,
        cellStyle = CellKind.Text,
        clickable = onActionClick != null,
        selected = circleColor,
        tintColor = iconTint,
        leftIcon = iconResId,
        headerText = title,
        headerFont = app.loadFont(R.font.rounded_medium),
        headerTextColor = statusTextColor,
        subText = statusText,
        subTextSize = 14,
        textColor = statusTextColor,
        trailingText = actionLabel,
        trailingIconColor = actionIconTint,
        trailingTextIcon = actionIcon,
        showForward = false,
        onRowClick = { onActionClick?.invoke() }
    )
}

/**
 * The label is drawn in the same colour as the icon background, without a forward arrow, and a tap
 * anywhere on the row calls onClick.
 */
@Composable
private fun ActionRow(
    iconBg: Color,
    label: String,
    app: WMApplication,
    onClick: () -> Unit
) {
    SettingRowCellView(
        application = app,
        cellStyle = CellKind.None,
        selected = iconBg,
        headerText = label,
        headerTextColor = iconBg,
        showForward = false,
        onRowClick = onClick
    )

}
