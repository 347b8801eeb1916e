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
    // Without the check button, SpaceBetween would leave the close button at the start, so End
    // keeps it on the right.
    Row(
        modifier = modifier
            .fillMaxWidth(), horizontalArrangement = if (showCheck) Arrangement.SpaceBetween else Arrangement.End, verticalAlignment = Alignment.CenterVertically
    ) {
        ImageButton(
            itemId = Drawables.close_b, size = 36, tintColor = tint, onClick = { onClose() }
        )

        // With no onCheck given, tapping the check button does nothing.
        if (showCheck) {

            ImageButton(
                itemId = Drawables.check_selection, size = 32, tintColor = tint, onClick = { onCheck() }
            )
        }
    }
}
