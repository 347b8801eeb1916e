/*
 * Serves as a one-argument callback that writes the value it receives into a shared state,
 * converted according to type. Type 0 stores a Boolean, type 1 a width in dp, type 2 the value
 * unchanged, and any other type the window bounds.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WaterUtils

class SelectionUpdateListener(private val type: Int, private val state: MutableState<Any?>) : Function1<Any?, Unit>
{
    override fun invoke(anyValue: Any?)
    {
        when (type)
        {
            0 -> {
                state.value = anyValue as Boolean
            }
            1 -> {
                val layoutCoordinates = anyValue as LayoutCoordinates;
                // The pixel width is converted by WaterUtils and then wrapped as a Dp; a
                // non-LayoutCoordinates argument throws ClassCastException.
                state.value = WaterUtils.pixelsToDp(layoutCoordinates.size.width).dp;
            }
            2 -> {
                // Compose foundation's text selection (its Selection type is internal to the library).
                state.value = anyValue
            }

            else -> {
                state.value = (anyValue as LayoutCoordinates).boundsInWindow()
            }

        }
    }
}
