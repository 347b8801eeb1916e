/*
 * Shows a full-width row with a close icon button and, only when showCheck is true, a check icon
 * button; each button forwards its click to the matching callback, and the same tint colours both
 * icons.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BottomSheetActionView(
    modifier: Modifier = Modifier,
    showCheck: Boolean = true,
    tint: Color,
    onClose: () -> Unit,
    onCheck: () -> Unit = {},
) {
    // With the check button present, SpaceBetween puts close at the start and check at the end;
    // without it, End pushes the lone close button to the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth(), horizontalArrangement = if (showCheck) Arrangement.SpaceBetween else Arrangement.End, verticalAlignment = Alignment.CenterVertically
    ) {
        ImageButton(
            iconRes = Drawables.close_b, sizeDp = 36, tint = tint, onClick = { onClose() }
        )

        if (showCheck) {

            ImageButton(
                iconRes = Drawables.check_selection, sizeDp = 32, tint = tint, onClick = { onCheck() }
            )
        }
    }
}
