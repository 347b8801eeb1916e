/*
 * Adds one animated row per Water entry to a lazy list and renders each one with CaffeineItemView.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Date

fun LazyListScope.waterItems(waters: List<Water>, activity: PremiumActions, application: WMApplication, date: Date, openKeyHolder: OpenKeyHolder, itemContent: (Any?) -> Unit) {
    // No key is given, so items are identified by position. animateItem animates their placement
    // changes.
    items(waters) { water ->
        val modifier = Modifier.animateItem()

        CaffeineItemView(activity, application, water, date, openKeyHolder, itemContent, modifier)
    }
}
