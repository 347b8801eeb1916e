/*
 * Draws one row of a lazy list: the row index selects a Water, which CaffeineItemView shows along
 * with the shared settings, application, date, list state and item callback.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Date

class WaterListItemRenderer(
    val waters: List<Water>,
    val settings: PremiumActions,
    val application: WMApplication,
    val date: Date,
    val listState: OpenKeyHolder,
    val itemActions: (Water) -> Unit
) : LazyItemContent2 {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within waters, or this lookup throws.
        val water = waters[index]
        // animateItem is only reachable inside LazyItemScope, hence the with(scope).
        val modifier = with(scope) { Modifier.animateItem() }

        CaffeineItemView(
            settings,
            application,
            water,
            date,
            listState,
            itemActions,
            modifier
        )
    }
}
