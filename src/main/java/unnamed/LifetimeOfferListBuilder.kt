/*
 * Fills a LazyListScope for the lifetime offer screen with three sections in order. First comes a
 * header item. Next is a sticky header built by lifeTimeOfferStickyItem from the captured
 * activity, state and view model. Last is one row per feature item in the current state. The
 * captured click value goes to both the header and the feature rows.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity

class LifetimeOfferListBuilder(
    val application: WMApplication,
    val boxScope: BoxScope,
    val click: Long,
    val activity: NewLifetimeOfferActivity,
    val longPress: Long,
    val state: State<LifetimeOfferState?>,
    val boxScope1: View,
    val viewModel: LifeTimeOfferViewModel
) : Function1<Any?, Any?> {


    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        val headerContent = OfferHeaderContent(
            ctx = application,
            scope = boxScope,
            modifier = click, 3
        )
        // Added first, so this item sits above the sticky header in the list.
        scope.item(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(-945840823, true, headerContent)
        )
        scope.stickyHeader(
            null,
            null,
            ComposableLambdaKt.composableLambdaInstance(
                702980437,
                true,
                { itemScope: Any?, itemIndex: Any?, composer: Any?, changed: Any? ->
                    lifeTimeOfferStickyItem(
                        activity,
                        longPress,
                        application,
                        click,
                        state,
                        boxScope1,
                        viewModel,
                        itemScope as LazyItemScope,
                        itemIndex as Int,
                        composer as Composer,
                        changed as Int
                    )
                }
            )
        )
        // state.value is cast without a null check, so the builder must run only after the offer
        // state is set; a null value throws.
        val featureItemList: List<FeatureItem> = (state.value as LifetimeOfferState).featureItemList
        val key: Function1<Any?, Any?> =
            SizedCache(26)
        // Each row's key comes from ConsumerCallback wrapping the SizedCache function, and its
        // content type from ListItemGetter. Both read the same list, so indexes agree with the
        // count and the row content.
        scope.items(
            featureItemList.size,
            ConsumerCallback(
                15,
                key,
                featureItemList
            ),
            ListItemGetter(featureItemList, 15),
            ComposableLambdaKt.composableLambdaInstance(
                2039820996,
                true,
                FeatureItemContent(
                    featureItems = featureItemList,
                    context = application,
                    dragStartDistance = click
                )
            )
        )
        return Unit
    }
}
