/*
 * Renders the row at a list index in one of two forms: a caffeine item view that uses waterAction
 * for deletion, or a water log item view of fixed size whose swiping follows swipeEnabled. Both
 * read the header date from headerProvider on every composition. Both animate item placement
 * through the lazy item scope.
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

/**
 * Lazy item content for the water log list: one row per [Water], a caffeine
 * row in caffeine mode and a plain log row otherwise.
 */
class WaterListItemContent(
    private val waters: List<Water>,
    private val caffeineMode: Boolean,
    private val premiumActions: PremiumActions,
    private val application: WMApplication,
    private val headerProvider: LogDay,
    private val openKeyHolder: OpenKeyHolder,
    private val waterAction: WaterActionFunction,
    private val radius: Long,
    private val swipeEnabled: Boolean,
    private val onLogClick: (Water) -> Unit,
    private val onLogLongClick: WaterRowCallback,
) : LazyItemContent2 {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside waters throws IndexOutOfBoundsException, so the item count given to the
        // lazy list must equal waters.size.
        val water = waters[index]

        if (caffeineMode) {
            // Caffeine rows get no fixed width or height, only item animation.
            CaffeineViews.CaffeineItemView(
                premiumActions = premiumActions,
                application = application,
                w = water,
                headerDate = headerProvider.getHeaderDate(),
                openKeyHolder = openKeyHolder,
                deleteHandler = waterAction,
                modifier = with(scope) { Modifier.animateItem() }
            )
        } else {
            // The same onLogClick goes to both longPressHandler and onLongClick, and
            // onLogLongClick is handed over as the delete handler. Each row is full width and 65dp
            // high.
            WaterLogItemView(
                premiumActions = premiumActions,
                application = application,
                w = water,
                headerDate = headerProvider.getHeaderDate(),
                radius = radius,
                openKeyHolder = openKeyHolder,
                swipeEnabled = swipeEnabled,
                modifier = with(scope) { Modifier.fillMaxWidth().height(65.dp).animateItem() },
                longPressHandler = onLogClick,
                onLongClick = onLogClick,
                deleteHandler = onLogLongClick
            )
        }
    }
}
