/*
 * Wraps BasicTextField with the app's rounded font at 30 sp, centred and dark grey, with a cursor
 * of the same colour. The caller owns the state. An edit longer than maxLength, such as a long
 * paste, is dropped whole rather than cut. The grey placeholder is drawn under the inner field in
 * the decoration box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The one-line value field of the input bottom sheets: large centred text, at most maxLength
 * characters (longer input is not taken), and the placeholder while it is empty.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = 36,
    placeholder: String = ""
) {
    val textColor = colorResource(R.color.dark_grey_text)
    // remember keeps the loaded font family across recompositions, so the font is loaded once
    // while the field stays composed.
    val fontFamily = remember { FontFamily(WMApplication.getInstatnce().loadFont(R.font.rounded_semi_bold)) }
    val style = TextStyle(color = textColor, fontSize = 30.sp, fontFamily = fontFamily, textAlign = TextAlign.Center)
    BasicTextField(
        value = value,
        onValueChange = { if (it.text.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        textStyle = style,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                // With the empty default placeholder, nothing is drawn here.
                if (value.text.isEmpty() && placeholder.isNotEmpty()) {
                    androidx.compose.material3.Text(placeholder, style = style.copy(color = colorResource(R.color.grayish)))
                }
                // Drawn after the placeholder, the inner field sits on top in the same centred
                // box.
                innerTextField()
            }
        }
    )
}
