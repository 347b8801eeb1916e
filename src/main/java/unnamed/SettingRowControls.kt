/*
 * Compose controls for the right edge of a settings row: a switch, a check box and a radio button,
 * coloured from the caller's accent and one shared unchecked colour resource. Each only reports
 * user changes through its callback and keeps no state of its own, so the caller must feed the new
 * value back as isChecked for the control to move.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource


/**
 * The right-side controls of a settings row (SettingRowCellView). SwitchView follows the app's
 * compiled switch (SwitchViewComponents): 32 high, white thumbs, the accent colour for the checked
 * track and border, switchUnCheckColor for the unchecked track and border.
 */
@Composable
fun SwitchView(
    isChecked: Boolean,
    backgroundColor: Color,
    onCheckedChange: (Boolean) -> Unit
) {
    // Read once and used for both the unchecked track and its border, so the two always match.
    val uncheckedColor = colorResource(ColorResources.switchUnCheckColor)
    // The 32 height is passed through getDpValue rather than used as plain dp.
    Switch(
        checked = isChecked,
        onCheckedChange = { onCheckedChange(it) },
        modifier = Modifier.height(getDpValue(32)),
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = backgroundColor,
            checkedBorderColor = backgroundColor,
            checkedIconColor = backgroundColor,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = uncheckedColor,
            uncheckedBorderColor = uncheckedColor
        )
    )
}

/**
 * A check box in the row's accent colour; a tap reports the new checked state.
 */
@Composable
fun CheckBoxView(
    isChecked: Boolean,
    iconsColor: Color,
    onCheckedChange: (Boolean) -> Unit
) {
    // The unchecked box uses the same colour resource as the switch's unchecked track.
    Checkbox(
        checked = isChecked,
        onCheckedChange = { onCheckedChange(it) },
        colors = CheckboxDefaults.colors(
            checkedColor = iconsColor,
            uncheckedColor = colorResource(ColorResources.switchUnCheckColor),
            checkmarkColor = Color.White
        )
    )
}

/**
 * A radio button in the row's accent colour. A tap on an unchecked button reports true; a checked
 * one stays checked. Without a transparent background the button sits on a faint disc of the
 * accent colour.
 */
@Composable
fun RadioButtonComponents(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isTransparentBackground: Boolean = true,
    iconsColor: Color
) {
    // With isTransparentBackground false, alpha 0.1 puts a 10% tint of iconsColor behind the
    // button, clipped to a circle.
    Box(
        modifier = Modifier.background(
            if (isTransparentBackground) Color.Transparent else iconsColor.copy(alpha = 0.1f),
            CircleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        // onClick acts only on an unchecked button, so the callback always receives true; clearing
        // this button is left to the caller when another option is chosen.
        RadioButton(
            selected = isChecked,
            onClick = { if (!isChecked) onCheckedChange(true) },
            colors = RadioButtonDefaults.colors(
                selectedColor = iconsColor,
                unselectedColor = colorResource(ColorResources.switchUnCheckColor)
            )
        )
    }
}
