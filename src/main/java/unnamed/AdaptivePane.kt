/*
 * Gives a pane's content its measured size limits through BoxWithConstraints.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * One pane of the two-pane (tablet) home layouts: a box that hands its content the pane's size
 * limits (maxWidth, maxHeight), so the content can size itself to the pane.
 */
@Composable
fun AdaptivePane(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    // Content is placed at the top-left of the pane. The modifier passed in sets the pane's own
    // size and position.
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()
    }
}
