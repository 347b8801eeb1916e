/*
 * Packs one of eight actions into a zero-argument function: kind picks the branch, flag steers it,
 * and first and second carry the objects it works on. Kinds 3, 4 and 6 return Unit, the last
 * branch returns a Boolean, and kinds 0, 1, 2 and 5 return whatever their called function returns.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.g
import androidx.compose.material.p
import androidx.compose.material.q
import androidx.compose.material3.a
import androidx.compose.ui.focus.FocusManager
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Zero-argument callback shared by several call sites; [kind] selects which action runs.
 */
class DeferredAction4 private constructor(val kind: Int, val flag: Boolean, val first: Any?, val second: Any?) : () -> Any {
    /**
     * Every branch casts first and second to the types its kind expects, so mismatched objects
     * throw ClassCastException when invoked, not when built.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> q(flag, first as androidx.compose.material.BackdropScaffoldState, second as kotlinx.coroutines.CoroutineScope)
            1 -> p(flag, first as androidx.compose.material.BottomDrawerState, second as kotlinx.coroutines.CoroutineScope)
            2 ->  g(flag, first as androidx.compose.material.DrawerState, second as kotlinx.coroutines.CoroutineScope)
            3 -> {
                val itm = first as ListItem
                val it = second as () -> Unit
                // Runs the callback for an item whose id is "1", or for any item when flag is
                // false.
                if (itm.id == "1" || !flag) {
                    it.invoke()
                }
                Unit
            }
            4 -> {
                val app = first as WMApplication
                PurchaseManager.applyPurchaseState(second as BooleanListener, app, flag)
                Unit
            }
            5 -> a(flag, first as androidx.compose.material3.DrawerState, second as CoroutineScope)
            6 -> {
                val it = first as FocusManager
                val focusChanged = second as () -> Unit
                it.clearFocus()
                // Focus is cleared in every case, and the callback follows only when flag is
                // false.
                if (!flag) {
                    focusChanged.invoke()
                }
                Unit
            }

            else -> {
                val firstState = first as LazyStaggeredGridState
                val secondState = second as LazyListState
                // True once the chosen list leaves its top, e.g. index 0 with offset 12 gives
                // true; flag true reads the staggered grid, false the plain list.
                if (flag) {
                    firstState.firstVisibleItemIndex > 0 || firstState.firstVisibleItemScrollOffset > 0
                } else {
                    secondState.firstVisibleItemIndex > 0 || secondState.firstVisibleItemScrollOffset > 0
                }
            }

        }
    }

    /**
     * Both secondary constructors forward the same four values and differ only in whether flag or
     * first comes first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, int: Int) : this(int, flag, first, second)

    constructor(first: Any?, flag: Boolean, second: Any?, int: Int) : this(int, flag, first, second)
}
