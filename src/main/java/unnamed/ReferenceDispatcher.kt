/*
 * Maps an index fixed at construction to one of many unrelated one-argument operations, so a
 * single class can serve as every such function value. Each call casts the receiver to the type
 * its branch expects. It then either passes the receiver to a library or app function, builds an
 * animation transform, derives a key string, sets a JSON option, or just returns Unit.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.widget.large.LogCupAction
import com.google.firebase.firestore.pipeline.evaluation.LogicalKt
import com.google.firebase.firestore.pipeline.evaluation.MapsKt
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.material.ListItemKt as MaterialListItemKt
import androidx.compose.material.ModalBottomSheetKt as MaterialModalBottomSheetKt

/** Shared body of several one-argument lambdas, selected by index. */
class ReferenceDispatcher(val index: Int) : (Any?) -> Any? {
    /**
     * Dispatch happens on every call. A receiver of the wrong type, or a null for a non-null cast,
     * throws instead of returning. Any index outside 0 to 28, including negatives, falls to the
     * else branch.
     */
    override fun invoke(receiver: Any?): Any? = when (index) {
        0 -> LazyGridMeasureKt.c(receiver as Placeable.PlacementScope)
        1 -> LazyGridState.d(receiver as List<*>)
        2 -> LazyGridStateKt.d(receiver as Int)
        3 -> LazyGridStateKt.b(receiver as Int)
        4 -> LazyListMeasureKt.a(receiver as Placeable.PlacementScope)
        5 -> LazyListScope.b(receiver as Int)
        6 -> LazyListState.a(receiver as List<*>)
        7 -> LazyStaggeredGridMeasureKt.b(receiver as Placeable.PlacementScope)
        8 -> LazyStaggeredGridState.b(receiver as List<*>)
        9 -> LegacyTextFieldState.d(receiver as TextFieldValue)
        10 -> LegacyTextInputMethodRequest.c(receiver as List<*>)
        11 -> LegacyTextInputMethodRequest.b(receiver as ImeAction)
        // Returns a plain cross-fade as the ContentTransform for an AnimatedContent change, and
        // the receiver is only type-checked.
        12 -> { receiver as AnimatedContentTransitionScope<*>; fadeIn() togetherWith fadeOut() }
        13 -> ListItemKt.a(receiver as SemanticsPropertyReceiver)
        14 -> MaterialListItemKt.f(receiver as SemanticsPropertyReceiver)
        15 -> {
            val builder = receiver as JsonBuilder
            LogCupAction.Companion
            // With ignoreUnknownKeys set, Json decoding skips keys that have no matching property
            // instead of failing.
            builder.ignoreUnknownKeys = true
            Unit
        }
        // Branches 16 and 17 give the same result, since both call pieChartContentTransform with
        // 100.
        16 -> { receiver as AnimatedContentTransitionScope<*>; pieChartContentTransform(100) }
        17 -> { receiver as AnimatedContentTransitionScope<*>; pieChartContentTransform(100) }
        // Builds a key from isCustom and an id. For example, isCustom true with databaseId "abc"
        // gives "true:abc", and an empty databaseId falls back to drinkId.
        18 -> (receiver as CupItem).let { "${it.isCustom}:${it.databaseId.ifEmpty { it.drinkId }}" }
        // Only checks the receiver's type and returns Unit.
        19 -> { receiver as Placeable.PlacementScope; Unit }
        20 -> LogicalKt.g(receiver as List<*>)
        21 -> LogicalKt.h(receiver as List<*>)
        22 -> LogicalKt.e(receiver as List<*>)
        23 -> LogicalKt.f(receiver as List<*>)
        24 -> MapsKt.b(receiver as List<*>)
        25 -> ModalBottomSheetKt.g(receiver as SheetValue)
        26 -> MaterialModalBottomSheetKt.n(receiver as ModalBottomSheetValue)
        27 -> ModalBottomSheetState.c(receiver as ModalBottomSheetValue)
        28 -> ModalWideNavigationRailState.a(receiver as Float)
        else -> { receiver as SemanticsPropertyReceiver; Unit }
    }
}
