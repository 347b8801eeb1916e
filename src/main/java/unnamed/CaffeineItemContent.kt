/*
 * Renders one row of a lazy caffeine-source list by wrapping CaffeineSourceRowView in a bordered
 * card. It takes its data from caffeineModels by position, and passes the shared view model,
 * colour, view and callbacks through unchanged to every row.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel

class CaffeineItemContent(
    private val caffeineModels: SnapshotStateList<CaffeineModel>,
    private val viewModel: CaffeineSearchViewModel,
    private val application: WMApplication,
    private val backgroundColor: Long,
    private val view: View,
    private val onSelect: PremiumActions,
    private val onAction: Function2<Any?, Any?, Any?>,
) : LazyItemContent2 {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing the snapshot list here throws if index is past its end. Reading it also records
        // a state read, so the row recomposes when that entry changes.
        val item = caffeineModels[index]
        // The first-item flag checks position 0, but the last-item flag uses the size of
        // viewModel.caffeineSourceList, not caffeineModels.
        BorderCardItemWrapperWithBg(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            isFirstItem = index == 0,
            isLastItem = index == viewModel.caffeineSourceList.size - 1,
            content = {
                CaffeineSourceRowView(application, viewModel, item, backgroundColor, view, onSelect, onAction, index)
            },
        )
    }
}
