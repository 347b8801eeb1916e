/*
 * Removes history logs and draws them. removeHistoryLog changes a log row in place, writes it and
 * broadcasts the change. LogItem and PremiumLogItem both lead into HistoryLogRow and differ only
 * in their swipe holder and whether nutrients show. DrinkLogSectionView wires up edit and delete
 * for the day page, and loadHistoryDayAd fills a per-day ad cache held in the view model. In a row
 * delete, the view model's removeWater runs before the row is written.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * Removes a log the way the history lists do: a drink log ([drinkLog], the drink lists) and a
 * type 1 record are archived and drop out of the history; from the caffeine list any other type
 * keeps its record and only has its caffeine set to 0.0. The record is marked updated but not
 * synced, stamped with the current time and written back, and the screens are told.
 */
fun removeHistoryLog(water: Water, drinkLog: Boolean = false) {
    // Example: a type 2 log removed from the caffeine list (drinkLog false) only loses its
    // caffeine, while the same log removed from a drink list is archived.
    if (drinkLog || water.drinkRecordType == 1) {
        water.setisArchived(1)
    } else {
        water.caffeineValue = 0.0
    }
    // These flags are set on both paths, so an archived row and a row with zeroed caffeine are
    // both marked as updated and unsynced.
    water._isCloudKitupdate = 1
    water._isCloudKitSync = 0
    water.setupdatedDate("" + WaterUtils.getNowDateTime())
    WaterLogDao.updateWater(water)
    // The operation is chosen from the archived flag after the change, so an already archived row
    // that only had its caffeine zeroed is still reported as a DELETE.
    CursorListHelper.notifyChange(water, if (water.getisArchived() == 1) RowOperation.DELETE else RowOperation.UPDATE)
}

/**
 * One log of the view-all list without nutrient access. Tapping the row or its swipe edit action
 * calls onEdit; with a null onEdit the row only offers delete. Each row has its own swipe holder.
 */
@Composable
fun LogItem(
    act: PremiumActions,
    app: WMApplication,
    view: View,
    meal: Water,
    primary: Color,
    viewModel: WaterLogsViewModel,
    onEdit: ((Water) -> Unit)?
) {
    val openKeyHolder = rememberSwipeRevealController()
    // Passes false for nutrientTrackingEnabled, where PremiumLogItem passes true; apart from the
    // swipe holder, that flag is the only difference between the two.
    HistoryLogRow(act, app, meal, primary, openKeyHolder, false, viewModel, onEdit)
}

/**
 * One log of the view-all list with nutrient access: the row also shows the count of logged
 * nutrients. All premium rows share controller, so only one row is open at a time.
 */
@Composable
fun PremiumLogItem(
    controller: OpenKeyHolder,
    ml: Water,
    primary: Color,
    app: WMApplication,
    view: View,
    viewModel: WaterLogsViewModel,
    onEdit: ((Water) -> Unit)?
) {
    // The current context must be an activity that implements PremiumActions, otherwise this cast
    // throws.
    val act = LocalContext.current as PremiumActions
    HistoryLogRow(act, app, ml, primary, controller, true, viewModel, onEdit)
}

@Composable
private fun HistoryLogRow(
    act: PremiumActions,
    app: WMApplication,
    water: Water,
    primary: Color,
    openKeyHolder: OpenKeyHolder,
    nutrientTrackingEnabled: Boolean,
    viewModel: WaterLogsViewModel,
    onEdit: ((Water) -> Unit)?
) {
    // The start of the day is recomputed only when the log's date changes.
    val day = remember(water.date) { SettingsHolder.startOfDay(water.date) }
    // Tapping the row and the edit action both go to onEdit and do nothing when it is null; delete
    // always works and needs nothing from the caller.
    WaterLogItemView(
        act,
        app,
        water,
        day,
        primary,
        openKeyHolder,
        nutrientTrackingEnabled,
        Modifier,
        onWaterClick = { onEdit?.invoke(it) },
        onEdit = { onEdit?.invoke(it) },
        onDelete = {
            viewModel.removeWater(it)
            removeHistoryLog(it, true)
        }
    )
}

/**
 * The day's drink logs in the history tab (mirrors CaffeineSectionView; the header is drawn by the
 * caller). Editing opens the log screen for the history tab; deleting reloads the day.
 */
@Composable
fun DrinkLogSectionView(
    activity: MainActivity,
    application: WMApplication,
    wm: DailyWaterSummary,
    mo: Color,
    bn: GestureState,
    mas: OpenKeyHolder,
    ad: NativeAd?
) {
    // Both lambdas are remembered against the object they capture, so WaterList gets the same
    // handlers across recompositions.
    val onEdit: (Water) -> Unit = remember(activity) { { water -> activity.editLog2(water, RefreshTarget.History) } }
    val onDelete: (Water) -> Unit = remember(bn) {
        { water ->
            removeHistoryLog(water, true)
            // Reloads the day through the shared day view model once the row has been written.
            bn.getDaySyncDataNow()
        }
    }
    WaterList(wm.waterList, activity, application, wm.selectedDate, mo, ad, mas, onEdit, onEdit, onDelete)
}

/**
 * Requests the native ad shown under a day of the view-all list, once per day key, for ads
 * variant 1 while REMOVE_ADS is not reported locked (the same test as WaterList). A loaded ad is
 * kept in viewModel.nativeAds until the view model is cleared.
 */
fun loadHistoryDayAd(context: Context, viewModel: WaterLogsViewModel, dayKey: String) {
    // A day whose ad is already cached is never requested again.
    if (viewModel.adFor(dayKey) != null) return
    // Example: variant 2 loads nothing, and neither does variant 1 while REMOVE_ADS is locked.
    if (AppPreferences.instance.getAdsVariant() != 1L || AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)) return
    // The ad listener is empty, so a failed load stores nothing, and a later call for the same day
    // tries again.
    AdLoader.Builder(context, AdPlacement.HISTORY_NATIVE_ADS.`getAdsLiveId$app`())
        .forNativeAd { ad -> viewModel.nativeAds[dayKey] = ad }
        .withAdListener(object : AdListener() {})
        .build()
        .loadAd(AdRequest.Builder().build())
}
