/*
 * Shows a blocking dialog while an account is being deleted. It is a rounded card with a progress
 * indicator and a one-line title on one row, and a short message below them. Nothing inside the
 * dialog can close it; it stays up for as long as the caller keeps it in composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun DeleteAccountProgressOverlay(
    application: WMApplication,
    indicatorColor: Color,
    surfaceColor: Color
) {
    // Back press and outside taps are turned off and the dismiss callback does nothing, so the
    // user cannot close the dialog while deletion runs.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The card fills the dialog's width less a margin of getDpValue(12) on each side, with
        // getDpValue(20) rounded corners in surfaceColor.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDpValue(12)),
            shape = RoundedCornerShape(getDpValue(20)),
            color = surfaceColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = getDpValue(22),
                        vertical = getDpValue(24)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The indicator and the title sit side by side, centred vertically.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomProcessIndicator(color = indicatorColor, size = 20, strokeWidth = 2)
                    HorizontalSpace(width = getDpValue(14))
                    // weight(1f) gives the title whatever width the indicator and the spacer
                    // leave, and the title is held to one line.
                    ComposeTextView(
                        s = stringResource(R.string.str_deleting_account),
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        baseFontSize = 19,
                        typeface = application.loadFont(
                            R.font.rounded_bold

                        ),
                        color = colorResource(R.color.dark_grey_text),
                        textAlign = TextAlign.Start
                    )
                }

                VerticalSpace(height = getDpValue(14))

                // The message spans the card's full inner width and may wrap to three lines, set
                // in the regular rounded font against the title's bold.
                ComposeTextView(
                    s = stringResource(R.string.str_deleting_account_message),
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 3,
                    baseFontSize = 15,
                    typeface = application.loadFont(
                        R.font.rounded_regular

                    ),
                    color = colorResource(R.color.dark_grey_subheader),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
