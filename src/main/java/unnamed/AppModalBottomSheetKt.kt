@file:JvmName("AppModalBottomSheetKt")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * App-wide bottom sheet wrapper.
 *
 * Identical layout for every call site: at most [sheetMaxWidth] wide, rounded top corners,
 * [dialogBackColor] fill, no drag handle, sheet drag gestures disabled, and zero WindowInsets
 * so the sheet sits flush against the nav-bar.
 */

private val sheetMaxWidth = 640.dp

/**
 * Only the top corners are rounded because the bottom edge sits against the screen edge.
 */
private val sheetShape = RoundedCornerShape(
    topStart = 29.dp,
    topEnd = 29.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp,
)

/**
 * Content goes in a full-width Box capped at 90% of the sheet's available height. With gestures
 * off the sheet cannot be dragged shut, so other dismiss requests go to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(
    activity: PremiumActions,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Read from the activity on every recomposition.
    val containerColor = dialogBackColor(activity)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        sheetMaxWidth = sheetMaxWidth,
        sheetGesturesEnabled = false,
        shape = sheetShape,
        containerColor = containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f),
                content = content
            )
        },
    )
}
