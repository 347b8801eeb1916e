/*
 * Draws one cell of a lazy staggered grid by looking up the item at the given index and passing
 * it, with the dependencies captured at construction, to SettingSectionView. The grid calls this
 * once per index, so items must hold at least as many entries as the grid's item count, or the
 * lookup throws.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Renders one item of the staggered settings grid; the first two items are flagged as leading items.
 */
class StaggeredItemRenderer(
    private val items: List<MainSettingDisplayModel>,
    private val outerState: Long,
    private val folderViewModel: SettingsViewModel,
    private val context: WMApplication,
    private val clickHandler: PremiumActions,
    private val stateChangeListener: ProfileState,
    private val containerView: View,
    private val container: CallbackHolder,
    private val entries: List<*>,
    private val nativeAd: NativeAd?
) : @Composable (LazyStaggeredGridItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(lazyGridItemScope: LazyStaggeredGridItemScope, index: Int) {
        val item = items[index]
        val modifierThenFillMaxWidth = Modifier.fillMaxWidth(1.0f)
        // animateItem is a member of LazyStaggeredGridItemScope, so the with block is needed to
        // reach it; it is chained after the full-width modifier.
        val modifierThen = with(lazyGridItemScope) { modifierThenFillMaxWidth.animateItem() }
        // Index 0 gives true, index 1 gives true, and index 2 and later give false.
        val first = index <= 1
        // The color comes from Color(outerState.toULong()), which reinterprets the Long's bits as
        // the packed value Compose Color stores, so a negative Long keeps its bit pattern.
        SettingSectionView(
            item,
            first,
            Color(outerState.toULong()),
            folderViewModel,
            context,
            clickHandler,
            stateChangeListener,
            containerView,
            container,
            nativeAd,
            modifierThen,
            false
        )
    }
}
