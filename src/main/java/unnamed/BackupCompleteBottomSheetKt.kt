/*
 * Shows a modal bottom sheet that confirms a finished backup export, with a check badge, a title,
 * a caller-supplied message, a Share button and a Done action. The sheet has two exit paths that
 * behave alike: the system dismiss request and the Done tap both animate the sheet closed and only
 * then call onDone. Share calls onShare and leaves the sheet open. The sheet's own window insets
 * are zeroed, and a navigation-bar spacer at the bottom of the column takes their place.
 */
@file:JvmName("BackupCompleteBottomSheetKt")

package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupCompleteBottomSheet(
    application: WMApplication,
    accentColor: Color,
    containerColor: Color,
    message: String,
    onShare: () -> Unit,
    onDone: () -> Unit
) {
    val view = LocalView.current
    // skipPartiallyExpanded makes the sheet open straight to full height, so hide() moves from
    // expanded to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Fixed fill for the check badge, kept separate from accentColor so it does not follow the
    // caller's theme.
    val successCircle = Color(0xFF34C759)
    // Keyed on scope, sheetState and onDone, so a new onDone from the caller replaces the cached
    // lambda instead of calling a stale one.
    val dismiss = remember(scope, sheetState, onDone) {
        {
            // invokeOnCompletion runs when the hide coroutine finishes, including when it is
            // cancelled, so onDone still fires if the animation is interrupted.
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDone() }
            // The trailing Unit makes the lambda a () -> Unit that fits onDismissRequest, instead
            // of returning the DisposableHandle from invokeOnCompletion.
            Unit
        }
    }
    // Zero contentWindowInsets stop the sheet from padding its content itself; the navigationBars
    // spacer near the end of the column adds that bottom space instead.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = containerColor,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDpValue(22)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpace(height = getDpValue(8))

            // clip comes before background, so the fill is painted inside the circle and not as a
            // square.
            Box(
                modifier = Modifier
                    .size(getDpValue(72))
                    .clip(CircleShape)
                    .background(successCircle),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the check as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(getDpValue(38)),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.white))
                )
            }
            VerticalSpace(height = getDpValue(16))
            // The !! on getFont throws if the font resource resolves to null, so all three fonts
            // used here must be loadable.
            ComposeTextView(
                s = stringResource(id = StringResourceIds.str_backup_export_success_title),
                maxLines = 1,
                baseFontSize = 22,
                color = colorResource(id = R.color.dark_grey_text),
                typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                textAlign = TextAlign.Center
            )
            VerticalSpace(height = getDpValue(8))
            // The message may wrap to at most two lines, while the title is held to one.
            ComposeTextView(
                s = message,
                maxLines = 2,
                baseFontSize = 14,
                color = colorResource(id = R.color.dark_grey_subheader),
                modifier = Modifier.fillMaxWidth(),
                typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                textAlign = TextAlign.Center
            )
            VerticalSpace(height = getDpValue(24))
            // The tap plays haptic feedback before onShare and leaves the sheet visible, so the
            // user can still press Done afterwards.
            val shareOnClick = remember(view, onShare) {
                {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onShare()
                    Unit
                }
            }
            // clip is applied before clickable, so the ripple is cut to the same rounded corners
            // as the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = getDpValue(52))
                    .clip(RoundedCornerShape(getDpValue(16)))
                    .background(buttonGradient(startColor = accentColor, endColor = accentColor))
                    .clickable(onClick = shareOnClick),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(vertical = getDpValue(13)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon and label share the buttonTextColor() value, so they always match each
                    // other on the button.
                    Image(
                        painter = painterResource(id = Drawables.ic_share),
                        contentDescription = null,
                        modifier = Modifier.size(getDpValue(20)),
                        colorFilter = ColorFilter.tint(color = buttonTextColor())
                    )
                    HorizontalSpace(width = getDpValue(10))
                    ComposeTextView(
                        s = stringResource(id = StringResourceIds.str_backup_share),
                        maxLines = 1,
                        baseFontSize = 18,
                        color = buttonTextColor(),
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                        textAlign = TextAlign.Center
                    )
                }
            }
            VerticalSpace(height = getDpValue(6))
            // Hides the sheet first, then reports completion
            val doneOnClick = remember(view, scope, sheetState, onDone) {
                {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // This is the same hide-then-onDone sequence as dismiss, with haptic feedback
                    // added first.
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDone() }
                    Unit
                }
            }
            // clickable comes before padding, so the touch target covers the 18 by 12 padding as
            // well as the text.
            ComposeTextView(
                s = stringResource(id = StringResourceIds.str_backup_done),
                maxLines = 1,
                baseFontSize = 17,
                color = accentColor,
                modifier = Modifier
                    .clip(RoundedCornerShape(getDpValue(16)))
                    .clickable(onClick = doneOnClick)
                    .padding(horizontal = getDpValue(18), vertical = getDpValue(12)),
                typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                textAlign = TextAlign.Center
            )
            // Its height equals the navigation bar inset, which keeps Done above the system bar
            // now that the sheet's own insets are zero.
            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
            )
            VerticalSpace(height = getDpValue(8))
        }
    }
}
