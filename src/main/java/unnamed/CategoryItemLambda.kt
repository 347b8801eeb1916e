/*
 * A function object that implements a composable BoxScope content lambda by hand. It holds the
 * row's inputs as fields and, when invoked with the caller's Composer, delegates to the stored
 * composable body.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The row inside one "By category" card of the caffeine content screen
 * (SettingsCategoryItemContent): the category's title; a tap hands its rawValue to callbacks.
 */
class CategoryItemLambda(
    val application: WMApplication,
    val item: CaffeineSource,
    val ripple: Long,
    val view: View,
    val callbacks: (String) -> Unit,
    val index: Int
) : (BoxScope, Composer, Int) -> Unit {

    /**
     * ripple holds the colour as a packed value, which Color(ULong) rebuilds as is. A tap gives
     * the haptic click first, then passes rawValue, for example "coffee", to callbacks.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = application,
            headerText = item.title,
            selected = Color(ripple.toULong()),
            onRowClick = {
                performHapticClick(view)
                callbacks(item.rawValue)
            }
        )
    }

    /**
     * changed carries the caller's change bits; passing them through unchanged lets the body skip
     * recomposition when its inputs are the same.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The composable body is compiled to a ComposableLambda that takes the caller's composer
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
