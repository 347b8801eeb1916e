/*
 * Draws one row of a lazy water log list from its index. The Water entry at that index is shown in
 * a full-width, 65dp-high animated row. A native ad is added under the second row when it is
 * enabled. The callbacks, swipe flag and open key holder are passed to WaterLogItemView unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

class WaterLogListItem(
    private val waterList: List<Water>,
    private val actions: PremiumActions,
    private val application: WMApplication,
    private val date: Date,
    private val accentColor: Color,
    private val openKeyHolder: OpenKeyHolder,
    private val swipeEnabled: Boolean,
    private val onDelete: (Water) -> Unit,
    private val onEdit: (Water) -> Unit,
    private val onUndo: (Water) -> Unit,
    private val showNativeAd: Boolean,
    private val nativeAd: NativeAd,
) : LazyItemContent2 {
    @Composable
    override fun invoke(
        lazyItem: LazyItemScope,
        itemIndex: Int,
    ) {
        // itemIndex must be within waterList's bounds; an index past the end throws.
        val item = waterList[itemIndex]
        // animateItem is an extension on LazyItemScope, so the modifier is built inside
        // with(lazyItem) to let the row animate when it is added, removed or moved.
        val modifier = with(lazyItem) {
            Modifier
                .fillMaxWidth()
                .height(65.dp)
                .animateItem()
        }
        WaterLogItemView(
            actions = actions,
            application = application,
            item = item,
            date = date,
            accentColor = accentColor,
            openKeyHolder = openKeyHolder,
            swipeEnabled = swipeEnabled,
            modifier = modifier,
            onDelete = onDelete,
            onEdit = onEdit,
            onUndo = onUndo
        )
        // the native ad is shown right after the second log entry
        if (showNativeAd && itemIndex == 1) {
            // The ad is composed only for index 1, so a list with fewer than two entries never
            // shows it.
            VerticalSpace(5.dp)
            NativeAdMob(nativeAd)
        }
    }
}
