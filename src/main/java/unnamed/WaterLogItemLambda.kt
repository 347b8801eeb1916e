/*
 * Renders each list index as a full-width, 65dp-high water log row animated through the lazy item
 * scope. All rows share one fixed header date, and swiping is turned on only when caffeineMode is
 * true.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Date

/**
 * Lazy item content for the log list: one water log row per [Water],
 * all rows sharing the same header [date].
 */
class WaterLogItemLambda(
    private val waters: List<Water>,
    private val premiumActions: PremiumActions,
    private val application: WMApplication,
    private val date: Date,
    private val radius: Long,
    private val openKeyHolder: OpenKeyHolder,
    private val caffeineMode: Boolean,
    private val onLogClick: (Water) -> Unit,
    private val onLogLongClick: (Water) -> Unit
) : LazyItemContent2 {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside waters throws, so the lazy list's item count must equal waters.size.
        val water = waters[index]
        // onLogClick serves as both the long-press and the long-click handler, and onLogLongClick
        // is passed as deleteHandler.
        WaterLogItemView(
            premiumActions = premiumActions,
            application = application,
            w = water,
            headerDate = date,
            radius = radius,
            openKeyHolder = openKeyHolder,
            swipeEnabled = caffeineMode,
            modifier = with(scope) { Modifier.fillMaxWidth().height(65.dp).animateItem() },
            longPressHandler = onLogClick,
            onLongClick = onLogClick,
            deleteHandler = onLogLongClick
        )
    }
}
