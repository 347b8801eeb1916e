/*
 * Fills a lazy list with a water log, one section per day in the view model's order, and ends the
 * list with optional and fixed trailing rows. Each section adds a header row, then an ad row when
 * the conditions allow, then one row per log entry. String keys are built from the day key, so
 * each day's header and ad rows get their own keys. The view model supplies all state, and its
 * methods are handed to the row content as callbacks.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import android.view.View

class LazyDayListContent(
    val viewModel: WaterLogsViewModel,
    val handler: PremiumActions,
    val app: WMApplication,
    val timestamp: Long,
    val scrollState: OpenKeyHolder,
    val showAds: Boolean,
    val content: (Water) -> Unit,
    val view: View,
    val bottomInset: Dp,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        for (day in viewModel.days) {
            val adDayKey = day.key
            val isAdIndex = (day.key in viewModel.adDayKeys)
            val adGetter = viewModel::nativeAdFor
            val adLoader = viewModel::loadNativeAd
            val isCaffeine = viewModel.isCaffeine
            val removeLog = viewModel::deleteLog
            val removeCaffeine = viewModel::removeCaffeine

            scope.item(
                key = ("header_$adDayKey"),
                content = composableLambdaInstance(-1452472099, true, AppReviewContentLambda(5, day, app))
            )

            // The ad row appears only when this day is listed in adDayKeys, adsVariant is exactly
            // 1, and REMOVE_ADS is not locked; if any of these fails, the header is followed
            // directly by the logs.
            if (isAdIndex && FeatureGate.adsVariant == 1L
                && !FeatureGate.isFeatureLocked(Feature2.REMOVE_ADS)) {
                scope.item(
                    key = ("ad_$adDayKey"),
                    content = composableLambdaInstance(-682659080, true, SearchPlaceholderLambda(day, adLoader, adGetter, 6))
                )
            }

            val logs = day.logs
            val keyFn = ContentTransformFactory(1)
            val itemKey = ConsumerCallback(11, keyFn, logs)
            val itemType = ListItemGetter(logs, 11)
            // One row is added per log, and each row's key and content type come from the same
            // logs list.
            scope.items(
                logs.size,
                itemKey,
                itemType,
                composableLambdaInstance(802480018, true, WaterListItemContent(logs, isCaffeine, handler, app, day, scrollState, removeCaffeine, timestamp, showAds, content, removeLog))
            )
        }

        // The load-more row goes after every day section and appears only while hasMore is true.
        if (viewModel.hasMore) {
            scope.item(
                key = "loadMore",
                content = composableLambdaInstance(112662736, true, CalculateGoalBoxContent(viewModel, timestamp, app, view))
            )
        }

        // The bottom inset row is always added last, even when there are no days.
        scope.item(
            key = "bottomInset",
            content = composableLambdaInstance(210468107, true, ClearIconVisibilityLambda(bottomInset, 6))
        )
    }
}
