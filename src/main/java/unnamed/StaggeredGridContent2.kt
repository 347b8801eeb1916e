/*
 * Builds the content of a lazy staggered grid in a fixed order: a full-width hero header, then one
 * single-lane cell per entry of itemsState, then a full-width footer. invoke takes the grid scope
 * as an untyped argument and casts it. Any other argument fails with a ClassCastException.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.State
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.ads.nativead.NativeAd

class StaggeredGridContent2(
    val seedId: Long,
    val colors: SettingsViewModel,
    val app: WMApplication,
    val viewModel: PremiumActions,
    val view: View,
    val navigator: CallbackHolder,
    val items: List<*>,
    val nativeAd: NativeAd?,
    val theme: PremiumViewModel,
    val itemsState: State<List<MainSettingDisplayModel>>,
    val filterState: State<ProfileState>,
) : c44 {
    override fun invoke(o: Any?): Any? {
        val scope = o as LazyStaggeredGridScope

        // Header spanning the full width
        scope.item(span = StaggeredGridItemSpan.FullLine) {
            HeroSection(colors, viewModel, theme, 0)
        }

        // Both states are read once here. Every cell gets this same list and filter value, and the
        // cell count is this list's size.
        val list = itemsState.value
        val filter = filterState.value
        // Keys come from each entry's hashCode, so entries must hash differently to keep keys
        // unique within the grid. Every cell has a null content type.
        scope.items(
            count = list.size,
            key = { index -> list[index].hashCode() },
            contentType = { null },
            span = { StaggeredGridItemSpan.SingleLane },
        ) { index ->
            StaggeredItemRenderer(
                items = list,
                outerState = seedId,
                folderViewModel = colors,
                context = app,
                clickHandler = viewModel,
                stateChangeListener = filter,
                containerView = view,
                container = navigator,
                entries = items,
                nativeAd = nativeAd,
            )(this, index)
        }

        // Footer spanning the full width
        scope.item(span = StaggeredGridItemSpan.FullLine) {
            StaggeredFooter()
        }
        return vxa.a
    }
}
