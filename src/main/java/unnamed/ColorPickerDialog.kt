/*
 * Shows a modal HSV colour picker that starts from a colour string and reports the chosen Color.
 * The string is split into hue, saturation and value once per distinct string. Those three numbers
 * live in saveable state that the hue wheel and two gradient sliders write to. Each recomposition
 * rebuilds a clamped preview colour from that state, which feeds the swatch, the hex label and the
 * slider gradients. Cancel, back press and outside taps go to onDismiss, while OK hands the
 * preview colour to onConfirm.
 */
package unnamed

import com.ralvotia.waterminder.R
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralvotia.waterminder.common.util.WMApplication
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * Callers own visibility: the dialog never hides itself, so both callbacks are where the caller
 * stops showing it.
 */
@Composable
fun ColorPickerDialog(
    accentColor: Color,
    backgroundColor: Color,
    application: WMApplication,
    colorString: String,
    onDismiss: () -> Unit,
    onConfirm: (Color) -> Unit,
) {
    // Captured so the button click handlers can fire haptic feedback on the host view.
    val view = LocalView.current
    // Keyed on colorString, so the string is parsed again only when it changes. colorToHSV fills
    // the array as hue in degrees, then saturation and value as 0..1 fractions.
    val initialHsv = remember(colorString) {
        FloatArray(3).also { hsv ->
            android.graphics.Color.colorToHSV(Color.replaceColor(colorString).toArgb(), hsv)
        }
    }

    // Keyed on colorString like initialHsv, so edits survive configuration changes but restart
    // from the new colour when the caller passes a different string.
    val hue = rememberSaveable(colorString) { mutableFloatStateOf(initialHsv[0]) }
    val saturation = rememberSaveable(colorString) { mutableFloatStateOf(initialHsv[1]) }
    val value = rememberSaveable(colorString) { mutableFloatStateOf(initialHsv[2]) }

    // Color.hsv rejects components outside hue 0..360 and saturation/value 0..1, so each is
    // clamped before building the colour. It is recomputed on every recomposition, so the swatch,
    // hex text and OK result always match the current state.
    val previewColor = Color.hsv(
        hue.floatValue.coerceIn(0f, 360f),
        saturation.floatValue.coerceIn(0f, 1f),
        value.floatValue.coerceIn(0f, 1f),
    )

    // Back press and taps outside both route to onDismiss, the same path as the Cancel button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            color = backgroundColor
        ) {
            // Scrolls vertically so the fixed 240dp wheel plus sliders and buttons stay reachable
            // on short screens or in landscape.
            Column(
                modifier = Modifier
                    .verticalScroll(
                        state = rememberScrollState()
                    )
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 20.dp,
                        bottom = 24.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ComposeTextView(
                    s = stringResource(R.string.str_select_color),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    color = colorResource(R.color.dark_grey_text),
                    baseFontSize = 20,
                    typeface = application.loadFont(R.font.rounded_bold)!!,
                    textAlign = TextAlign.Center,
                )

                // Gap between the centred title and the wheel.
                Spacer(modifier = Modifier.height(12.dp))

                // Fixed square area; the wheel fills it and the preview column is stacked over its
                // centre by the Box alignment.
                Box(
                    modifier = Modifier
                        .size(240.dp)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center
                ) {
                    // Hue state is written only through onHueChangeFinished, so the swatch and
                    // slider gradients follow the wheel only when that callback delivers a value.
                    ColorPickerWheel(
                        hue = hue.floatValue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        strokeWidth = 11.dp,
                        onHueChangeFinished = { newHue ->
                            hue.floatValue = newHue
                        },
                    )
                    // Preview swatch and hex code, centred inside the wheel
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shadow comes before clip so it is drawn outside the circular clip, and
                        // border comes after background so the white ring sits on top of the
                        // colour.
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .shadow(
                                    elevation = 4.dp,
                                    shape = CircleShape,
                                )
                                .clip(CircleShape)
                                .background(previewColor)
                                .border(
                                    width = 2.dp,
                                    color = Color.White,
                                    shape = CircleShape,
                                ),
                        )

                        // Separates the swatch from the hex label below it.
                        Spacer(modifier = Modifier.height(8.dp))

                        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads to six hex
                        // digits. For example, pure blue 0xFF0000FF becomes 0x0000FF and prints as
                        // #0000FF rather than #FF.
                        val colorHex = String.format("#%06X", 0xFFFFFF and previewColor.toArgb())
                        ComposeTextView(
                            s = colorHex,
                            color = colorResource(R.color.dark_grey_text),
                            baseFontSize = 14,
                            typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                        )
                    }
                }
                // Gap between the wheel block and the saturation slider.
                Spacer(modifier = Modifier.height(20.dp))

                // Saturation slider: its gradient runs from white (saturation 0 at full value) to
                // the fully saturated current hue, and dragging writes straight into saturation
                // state.
                ColorGradientSlider(
                    fraction = saturation.floatValue,
                    colors = listOf(
                        Color.hsv(hue.floatValue.coerceIn(0f, 360f), 0f, 1f),
                        Color.hsv(hue.floatValue.coerceIn(0f, 360f), 1f, 1f),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onFractionChange = {
                        saturation.floatValue = it
                    }
                )

                // Gap between the saturation and value sliders.
                Spacer(modifier = Modifier.height(14.dp))

                // Value slider: its gradient runs from black to the current hue and saturation at
                // full brightness, so its end shows what value 1 would give.
                ColorGradientSlider(
                    fraction = value.floatValue,
                    colors = listOf(
                        Color.Black,
                        Color.hsv(hue.floatValue.coerceIn(0f, 360f), saturation.floatValue.coerceIn(0f, 1f), 1f),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onFractionChange = {
                        value.floatValue = it
                    }
                )
                // Gap above the action buttons.
                Spacer(modifier = Modifier.height(24.dp))

                // Each button takes weight 1f, so both get half the row width after the 12dp
                // spacing.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Cancel button. copy(.12f) sets alpha to 12%, giving a faint accent tint, and
                    // RoundedCornerShape(50) means 50 percent corners, which makes a pill shape.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(50))
                            .background(accentColor.copy(.12f))
                            .clickable(
                                onClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                    onDismiss()
                                }
                            )
                            .padding(
                                vertical = 14.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label uses the full accent colour so it stands out against the faint
                        // tinted fill.
                        ComposeTextView(
                            s = stringResource(R.string.str_cancel),
                            color = accentColor,
                            baseFontSize = 16,
                            typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                        )
                    }
                    // OK button: it passes the clamped preview colour to onConfirm but does not
                    // call onDismiss.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(50))
                            .background(accentColor)
                            .clickable(
                                onClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                    onConfirm(previewColor)
                                }
                            )
                            .padding(
                                vertical = 14.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // White label on the solid accent fill.
                        ComposeTextView(
                            s = stringResource(R.string.str_ok),
                            color = colorResource(R.color.white),
                            baseFontSize = 16,
                            typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                        )
                    }
                }
            }
        }
    }
}
