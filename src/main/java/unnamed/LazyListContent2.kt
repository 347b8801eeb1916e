package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.UUID

/**
 * LazyColumn content for the Dashboard screen.
 *
 * This function sets up a LazyColumn with dashboard items and an app banner.
 *
 * @param viewModel The [DashboardViewModel] to retrieve dashboard data.
 */
fun LazyListScope.MainScreen(
    viewModel: DashboardViewModel,
    application: WMApplication,
    headerBackground: Long
) {
    val dashboardDataList = viewModel.dashboardDataList

    // Lazy list keys must be unique within the list. Rows with a startDate are keyed by it, so two
    // rows sharing a startDate would clash.
    items(dashboardDataList.size, key = { index ->
        dashboardDataList[index].startDate ?: UUID.randomUUID()
    }) { index ->
        val item = dashboardDataList[index]
        // The layout depends only on viewType. Every type not listed here is rendered as a history
        // row that receives the item itself.
        when (item.viewType) {
            DashboardItemType.TOP_VIEW -> {
                TopViewItem(application, headerBackground)
            }

            DashboardItemType.DATE_FILTER -> {
                DashboardFilterDateItem(viewModel, application, headerBackground)
            }

            // Both insight types share one view. That view is not given the item.
            DashboardItemType.INSIGHT_VIEW, DashboardItemType.INSIGHT_WITH_NO_DATA_VISIBLE -> {
                DashboardInsightView(application, headerBackground)
            }

            else -> {
                DashboardHistoryItem(
                    item = item,
                    viewmodel = viewModel,
                    application = application,
                    headerBackgroundColor = headerBackground
                )
            }
        }
    }
    // The banner is always the last row, after all dashboard items, including when the list is
    // empty.
    item {
        AppBanner(
            application = application,
            // headerBackground holds a packed Color value, not ARGB bits.
            lightColor = Color(headerBackground.toULong()),
            1
        )
    }
}


/**
 * LazyColumn content for showing the premium offers features.
 *
 * This function sets up a LazyColumn with offer elements to showcase WM premium offers.
 *
 * @param yearlyOfferState The [State] containing premium offer details.
 */
fun LazyListScope.SecondaryView(
    yearlyOfferState: State<YearlyOfferUiState>,
    application: WMApplication,
    headerBackground: Long
) {
    item {
        HeaderItemContent(application, headerBackground)
    }
    // The list is read once, when this builder runs. Later changes to the state only show after
    // the enclosing LazyColumn content is rebuilt.
    val featureItemList = yearlyOfferState.value.featureItemList
    // Keys are positions, so an item keeps its key only while its index stays the same.
    items(
        count = featureItemList.size,
        key = { index -> index }
    ) { index ->
        // The row content is the lazy-item lambda class; it reads featureItemList[index] itself.
        PremiumFeatureItemsContent(featureItemList, application, headerBackground)
            .invoke(this, index, currentComposer, 0)
    }
}
