/*
 * Shows a modal backup-progress dialog with a title, an animated linear bar, a subtitle and a
 * percentage label. The caller supplies the raw progress fraction, which is animated once. That
 * single animated value drives both the bar and the percentage text, so the two always agree.
 * Colors come from the caller and the app's color resources, and fonts are loaded through the
 * application context.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.DialogProperties

import com.ralvotia.waterminder.R
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun BackupProgressOverlay(
    application: WMApplication,
    accentColor: Color,
    backgroundColor: Color,
    title: String,
    subtitle: String,
    progress: Float,
) {
    // animateFloatAsState eases from the last shown value toward each new progress the caller
    // recomposes with. During the animation, every reader of .value recomposes frame by frame.
    val animatePercentAsState =
        androidx.compose.animation.core.animateFloatAsState(progress, label = "backupProgress")
    // The dismiss callback is empty, and both dismiss properties are off. So the dialog only goes
    // away when the caller stops composing this function.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { },
        // Neither back press nor a tap outside dismisses the overlay.
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDpValue(12)),
            shape = RoundedCornerShape(getDpValue(20)),
            color = backgroundColor,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDpValue(22), vertical = getDpValue(24)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The !! turns a null font lookup into a NullPointerException during composition
                // instead of falling back to a default typeface.
                ComposeTextView(
                    s = title,
                    modifier = Modifier.fillMaxWidth(),
                    baseFontSize = 19,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                    color = colorResource(ColorResources.dark_grey_text),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Start,
                )
                VerticalSpace(height = getDpValue(16))
                // Passing progress as a lambda lets the indicator read the animated value when it
                // draws. The track is the accent color at 15% alpha, so it stays visibly related
                // to the bar.
                LinearProgressIndicator(
                    progress = { animatePercentAsState.value },
                    modifier = Modifier.fillMaxWidth(),
                    color = accentColor,
                    trackColor = accentColor.copy(alpha = 0.15f),
                )
                VerticalSpace(height = getDpValue(14))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // In a Row, weighted children are measured after unweighted ones. The subtitle
                    // therefore gets only the width left after the percentage label, and a long
                    // subtitle wraps instead of pushing the percentage out.
                    ComposeTextView(
                        s = subtitle,
                        modifier = Modifier.weight(1f),
                        baseFontSize = 15,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                        color = colorResource(ColorResources.dark_grey_subheader),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Start,
                    )
                    // toInt truncates rather than rounds, so 0.456 becomes 45.6 and shows as
                    // "45%". Nothing clamps this text, so a progress of 1.2 would read "120%"
                    // while the Material 3 bar stays full.
                    ComposeTextView(
                        s = "${(animatePercentAsState.value * 100).toInt()}%",
                        baseFontSize = 15,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                        color = accentColor,
                        textAlign = androidx.compose.ui.text.style.TextAlign.End,
                    )
                }
            }
        }
    }
}
