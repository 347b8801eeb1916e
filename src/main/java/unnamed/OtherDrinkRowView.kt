/*
 * Draws one draggable drink card: the row's measured height and the live drag offset are kept as
 * state, the offset moves the card while the finger drags, and on release the offset becomes a
 * whole number of rows for onMove before onDragStopped runs.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlin.math.roundToInt

/**
 * One drink of the other-drinks list: its name and hydration impact; a tap opens it. A long press
 * and a drag move it by as many rows as it was dragged (onMove with its place in the list), and
 * onDragStopped saves the order.
 */
@Composable
fun OtherDrinkRowView(
    application: WMApplication,
    otherDrinkModel: OtherDrinkModel,
    color: Color,
    position: Int,
    onMove: (Int, Int) -> Unit,
    onDragStopped: () -> Unit,
    onClick: () -> Unit
) {
    // Starts at 1 and never drops below it, so the division on drag end never divides by zero,
    // even before the first measure.
    var rowHeight by remember { mutableIntStateOf(1) }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // rowHeight is the card's own height without the spacer below it, so a 120 px drag on 100 px
    // rows gives 1.2, which rounds to one row: onMove(3, 4) for position 3. A 40 px drag rounds to
    // 0, so only onDragStopped runs, and a cancelled drag just resets the offset.
    BorderCardItemWrapperWithBg(
        modifier = Modifier
            .onSizeChanged { rowHeight = maxOf(1, it.height) }
            .offset { IntOffset(0, dragOffset.roundToInt()) }
            .pointerInput(position) {
                // The gesture block restarts whenever position changes, so onDragEnd reports the
                // row's current place, not the one it had when first composed; consuming each
                // change keeps enclosing scrollers from taking the drag.
                detectDragGesturesAfterLongPress(
                    onDrag = { change, amount ->
                        change.consume()
                        dragOffset += amount.y
                    },
                    onDragEnd = {
                        val rows = (dragOffset / rowHeight).roundToInt()
                        dragOffset = 0f
                        if (rows != 0) onMove(position, position + rows)
                        onDragStopped()
                    },
                    onDragCancel = { dragOffset = 0f }
                )
            },
        roundTop = true,
        roundBottom = true
    ) {
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = application,
            headerText = OtherDrinkModel.getDrinkNameForDisplay(otherDrinkModel.name, application),
            selected = color,
            trailingText = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL).format(otherDrinkModel.hydrationFactor),
            onRowClick = onClick
        )
    }
    // The spacer sits outside the card, so it neither counts in rowHeight nor moves with the drag.
    VerticalSpace(getDpValue(8))
}
