/*
 * Shows a modal caffeine picker: a centered title followed by one rounded, tappable row per string
 * in the list. Picking a row passes that row's index to onSelect, while a back press or a tap
 * outside the dialog calls onDismiss. The dialog does not close itself on selection, so the caller
 * must decide whether to hide it after onSelect.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun CaffeineEntryOptionDialog(
    backgroundColor: Color,
    textColor: Color,
    application: WMApplication,
    onDismiss: () -> Unit = {},
    onSelect: (Int) -> Unit = {},
    list: List<String>
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // The width is the smaller of 85% of the screen width and getDpValue(360). For example, on a
    // 400 dp wide screen the first term is 340 dp.
    val dialogWidth = minOf(screenWidth * 0.85f, getDpValue(360))

    // usePlatformDefaultWidth is false, so the platform's default dialog width does not apply and
    // the width modifier below sets the size.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // The background is drawn before the padding, so the 16-unit padding sits inside the
        // rounded, 95% opaque panel.
        Box(
            modifier = Modifier
                .width(dialogWidth)
                .background(backgroundColor.copy(alpha = 0.95f), RoundedCornerShape(getDpValue(16)))
                .padding(getDpValue(16)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ComposeTextView(stringResource(StringResourceIds.str_caffeine),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(16)),
                    baseFontSize = 16,
                    typeface = application.loadFont(R.font.rounded_semi_bold),
                    color = colorResource(ColorResources.dark_grey_text),
                    textAlign = TextAlign.Center)
                // The index passed to onSelect is the item's position in the list. An empty list
                // shows only the title.
                list.forEachIndexed { index, string ->
                    if (index == 0) {
                        VerticalSpace(getDpValue(16))
                    }
                    // The font is loaded inside the text lambda, so each row loads it on its own
                    // composition.
                    DropdownMenuItem(
                        text = {
                            val font = application.loadFont(R.font.rounded_semi_bold)
                            ComposeTextView(string, modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(16)), baseFontSize = 16, typeface = font, color = textColor, textAlign = TextAlign.Center)
                        },
                        onClick = { onSelect(index) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(CircleShape)
                            .background(colorResource(ColorResources.dark_grey_text).pink(0.6f).alpha(0.5f))
                    )
                    // This spacer follows every row, including the last one.
                    VerticalSpace(10.dp)
                }
            }
        }
    }
}
