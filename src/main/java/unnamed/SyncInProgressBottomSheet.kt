/*
 * Shows a modal bottom sheet telling the user a backup sync is in progress, with a tinted icon, a
 * title, a message and one button that closes it. Both ways out, the system dismiss request and
 * the button, hide the sheet in a coroutine on the composition's scope and call onDismiss from the
 * job's completion handler. The button path also plays a haptic click and reports dismissal only
 * if the sheet really ended hidden. The sheet state and scope are remembered once and shared by
 * both paths.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import android.view.View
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
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SyncInProgressBottomSheet(
    application: WMApplication,
    accentColor: Color,
    sheetBg: Color,
    onDismiss: () -> Unit
) {
    // The hosting View serves only as the target for the button's haptic click.
    val haptic = LocalView.current
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height with no
    // half-open stop, so a hide goes directly to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope follows this composition, so a pending hide is cancelled if the sheet leaves
    // composition.
    val scope = rememberCoroutineScope()

    // invokeOnCompletion runs whether hide finishes or is cancelled, so this path calls onDismiss
    // without checking visibility, unlike the button path.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        containerColor = sheetBg,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDpValue(24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpace(getDpValue(8))

            // Icon
            Box(
                modifier = Modifier
                    .size(getDpValue(72))
                    .clip(CircleShape)
                    .background(accentColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                // Passing null as the content description marks the icon as decorative. Its tint
                // matches the circle behind it, which is the accent colour at 12% alpha.
                Image(
                    painterResource(R.drawable.icloud_sync),
                    null,
                    modifier = Modifier.size(getDpValue(38)),
                    colorFilter = ColorFilter.tint(accentColor)
                )
            }

            VerticalSpace(getDpValue(16))

            // The title is held to one line.
            ComposeTextView(
                s = stringResource(R.string.str_backup_sync_title),
                maxLines = 1,
                typeface = application.getTypeface(R.font.rounded_bold),
                baseFontSize = 22,
                color = colorResource(R.color.dark_grey_text),
                textAlign = TextAlign.Center
            )

            VerticalSpace(getDpValue(8))

            // fillMaxWidth lets the centred text use the full padded width, wrapping to at most
            // four lines.
            ComposeTextView(
                s = stringResource(R.string.str_backup_sync_message),
                modifier = Modifier.fillMaxWidth(),
                maxLines = 4,
                baseFontSize = 15,
                typeface = application.getTypeface(R.font.rounded_regular),
                color = colorResource(R.color.dark_grey_subheader),
                textAlign = TextAlign.Center
            )

            VerticalSpace(getDpValue(24))

            // Got it button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = getDpValue(52))
                    .clip(RoundedCornerShape(getDpValue(16)))
                    .background(buttonGradient(accentColor, accentColor))
                    .clickable {
                        // The button delegates to dismissWithHaptic, which adds feedback and a
                        // visibility check on top of the plain hide.
                        dismissWithHaptic(haptic = haptic,
                            sheetState = sheetState,
                            scope = scope,
                            onDismiss = onDismiss)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The 13 dp vertical padding around 18-size text sets the button's natural height.
                // heightIn keeps it at least 52 dp even if that comes out smaller.
                ComposeTextView(
                    modifier = Modifier.padding(vertical = getDpValue(13)),
                    s = stringResource(R.string.str_backup_got_it),
                    maxLines = 1,
                    typeface = application.getTypeface(R.font.rounded_bold),
                    baseFontSize = 18,
                    color = buttonTextColor(),
                    textAlign = TextAlign.Center
                )
            }

            // The sheet's own content insets are zero, so this spacer adds the navigation bar
            // height to keep the button clear of the system bar.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            VerticalSpace(getDpValue(8))
        }
    }
}

/**
 * Closes the sheet from its button: the click haptic on haptic, then the hide animation, and
 * onDismiss once the sheet is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun dismissWithHaptic(haptic: View, sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit) {
    // The haptic click fires before the hide starts, so the feedback is immediate rather than
    // after the animation.
    performHapticClick(haptic)
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        // If the hide was cancelled or the sheet stayed visible, onDismiss is skipped, and the
        // caller keeps treating the sheet as open.
        if (!sheetState.isVisible) onDismiss()
    }
}
