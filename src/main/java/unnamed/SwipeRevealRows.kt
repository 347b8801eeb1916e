/*
 * Builds swipeable rows from shared pieces: one OpenKeyHolder records the open key, a pointer
 * handler on the surface clears it on any touch, and each row compares its key with the holder to
 * animate between closed and open, adding the live drag distance on top.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Log rows that slide aside to show their actions (edit, delete). One OpenKeyHolder per list keeps
// at most one row open.

/** The open-row holder of a list of swipe rows, kept across recompositions. */
@Composable
fun rememberSwipeRevealController(): OpenKeyHolder = remember { OpenKeyHolder() }

/** Any touch on the surface closes the open row (a row swiped again opens itself anew). */
suspend fun PointerInputScope.handleSwipeRevealTouch(holder: OpenKeyHolder) {
    awaitEachGesture {
        // The Initial pass reaches this handler ahead of Main-pass detectors such as the rows'
        // drag handling, and requireUnconsumed false accepts a down that is already consumed.
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        if (holder.openKey != null) holder.clearOpenKey()
    }
}

/**
 * A row that slides left by [swipeWidth] to show [frontContent] (the actions) at its end. The row
 * opens when dragged past half of [swipeWidth] and is open while [openKeyHolder] holds [key]. The
 * actions get: close the row; and run an edit or delete after closing it. With [isClickEnabled]
 * false the row does not slide.
 */
@Composable
fun SwipeToRevealRow(
    key: Any,
    openKeyHolder: OpenKeyHolder,
    swipeWidth: Dp,
    frontModifier: Modifier,
    isClickEnabled: Boolean,
    frontContent: @Composable RowScope.(closeRow: () -> Unit, editHandler: (() -> Unit) -> Unit, deleteHandler: (() -> Unit) -> Unit) -> Unit,
    backContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val widthPx = with(density) { swipeWidth.toPx() }
    // Keyed on key, so a composition slot reused for another item starts with no drag left over.
    val dragOffset = remember(key) { mutableFloatStateOf(0f) }
    val isOpen = openKeyHolder.isKeyOpen(key)
    // When another row takes the holder, this row's isOpen turns false and it animates back to 0.
    val settled by animateDpAsState(if (isOpen) -swipeWidth else 0.dp, label = "swipeRow")
    // Clears only when this row is the open one, so closing a row never shuts a different open
    // row.
    val closeRow: () -> Unit = { if (openKeyHolder.isKeyOpen(key)) openKeyHolder.clearOpenKey() }
    val runAfterClose: (() -> Unit) -> Unit = { action ->
        closeRow()
        action()
    }
    Box(modifier = frontModifier.fillMaxWidth()) {
        // Composed first, so the sliding box below draws over these actions and uncovers them as
        // it moves left.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rows that are closed and still compose no actions; the same close-first handler
            // serves both edit and delete.
            if (isOpen || dragOffset.floatValue != 0f) frontContent(closeRow, runAfterClose, runAfterClose)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    val base = settled.roundToPx()
                    // Example with a 200 px width: an open row (-200) dragged 50 px right sits at
                    // -150, and a closed row dragged right stays at 0 because of the clamp.
                    IntOffset((base + dragOffset.floatValue).coerceIn(-widthPx, 0f).roundToInt(), 0)
                }
                .pointerInput(key, isClickEnabled, isOpen) {
                    // The pointerInput keys restart this block when isOpen changes, so onDragEnd
                    // below always sees the current state; disabled rows return here and never
                    // slide.
                    if (!isClickEnabled) return@pointerInput
                    // Release rule with 200 px: a closed row dragged 120 px left ends at -120,
                    // past -100, and opens; dragged 80 px left it ends at -80 and closes; an open
                    // row dragged 60 px right ends at -140 and stays open.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            val start = if (isOpen) -widthPx else 0f
                            val end = (start + dragOffset.floatValue).coerceIn(-widthPx, 0f)
                            if (end < -widthPx / 2f) openKeyHolder.updateOpenKey(key) else closeRow()
                            dragOffset.floatValue = 0f
                        },
                        onDragCancel = { dragOffset.floatValue = 0f }
                    ) { change, amount ->
                        change.consume()
                        // Consumed so that ancestors ignore the movement; the sum starts at 0 in
                        // each gesture because drag end and cancel both reset it.
                        dragOffset.floatValue += amount
                    }
                }
        ) {
            backContent()
        }
    }
}

/**
 * A round action of a swipe row: the icon in [borderColor] inside a ring of that colour. [size] is
 * the ring; the icon takes [containerSize] of it. A tap runs [onClick] (the rows close themselves
 * there) and then the action, [onLongClick]; a long press runs the action alone.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeCircleAction(
    iconRes: Int,
    borderColor: Color,
    contentDescription: String,
    size: Dp,
    containerSize: Float,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .combinedClickable(onClick = { onClick(); onLongClick() }, onLongClick = onLongClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon measures size times containerSize: a 40 dp ring at 0.5 holds a 20 dp icon.
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(size * containerSize),
            colorFilter = ColorFilter.tint(borderColor)
        )
    }
}
