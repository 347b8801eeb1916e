/*
 * Renders one row of a lazy list by taking the Water at the given index and wrapping
 * WaterItemDefaultModifier in a full-width Box that animates placement changes. The constructor
 * fixes the data and collaborators that every row shares, and invoke is then called once per index
 * from a LazyItemScope.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity

import java.util.Date

class WaterListItemContent2(
    val waters:        List<Water>,
    val dailyLogs:     List<Water>,
    val app:           WMApplication,
    val date:          Date,
    val activity:      ImportCSVActivity,
    val itemSpacing:   Dp,
    val itemCallbacks: ImportState,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within waters, otherwise this throws IndexOutOfBoundsException.
        val item = waters[index]
        Box(
            modifier = with(scope) {
                // animateItem is an extension on LazyItemScope, so it needs the scope receiver
                // supplied by with(scope).
                Modifier.fillMaxWidth().wrapContentHeight().animateItem()
            }
        ) {
            // lastItemIndex comes from dailyLogs, not waters: with 5 daily logs it is 4 whatever
            // the size of waters.
            WaterItemDefaultModifier(
                item            = item,
                app             = app,
                date            = date,
                activity        = activity,
                itemSpacing     = itemSpacing,
                index           = index,
                lastItemIndex   = dailyLogs.lastIndex,
                callbacks       = itemCallbacks
            )
        }
    }
}
