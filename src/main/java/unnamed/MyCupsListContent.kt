/*
 * Builds the My Cups lazy list: it reads the current list from myCups, adds one item per entry
 * with a key, a content type and a composable renderer, then adds one trailing item.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel

class MyCupsListContent(
    val myCups: State<*>,
    val navigator: ReorderState,
    val viewModel: MyCupsViewModel,
    val theme: PremiumActions,
    val isImperial: Boolean,
    val selectedId: Long,
    val app: WMApplication,
    val maxWater: Long,
    val rootView: View,
    val blurContent: (Any) -> Unit,
    val selectedCup: MutableState<*>
) : (Any) -> Unit {

    override fun invoke(lazyListScope: Any) {
        val scope = lazyListScope as LazyListScope
        // This cast is unchecked, so a value that is not a List throws ClassCastException. The
        // same list instance goes to the key, the content type and the renderer, so all three
        // index one snapshot.
        val items = myCups.value as List<*>
        val keySelector = CupKeySelector(29)
        scope.items(
            count = items.size,
            key = CupItemKey(17, keySelector, items),
            contentType = CupItemContentType(items, 16),
            itemContent = composableLambdaInstance(
                2039820996,
                true,
                CupListItemRenderer(
                    items,
                    myCups,
                    navigator,
                    viewModel,
                    theme,
                    isImperial,
                    selectedId,
                    app,
                    maxWater,
                    rootView,
                    blurContent,
                    selectedCup
                )
            )
        )
        // This item is added after the cup items, so it always comes last, even when the list is
        // empty.
        scope.item(content = MyCupInitSingletons.bottomSpacerItem)
    }
}
