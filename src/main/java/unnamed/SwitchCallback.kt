/*
 * Implements many small callbacks as one function object: the kind set at construction picks a
 * branch in invoke, and that branch casts the two constructor arguments and the single invoke
 * argument to the types it needs. The branches cover Compose effects that start an orientation
 * listener or a local broadcast receiver and undo it on dispose, keyframe animation specs, custom
 * layout placement, Health Connect permission and sync results, soft deletion of a water entry, a
 * purchase query, a daily intake line chart, the bottom bar height, and activity results. The only
 * state the branches share is the AppPreferences instance read at the top of invoke. If a kind is
 * given arguments of other types, it throws ClassCastException at its first cast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ContentValues
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.OrientationEventListener
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import com.android.billingclient.api.BillingClient
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kind value must match one of the branches below, or the callback falls into the
 * activity-result branch; contextArg and extraArg mean different things in each branch.
 */
class SwitchCallback(
    val kind: Int,
    val contextArg: Any?,
    val extraArg: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Preferences are fetched on every call, even by branches that never use them.
        val prefs = AppPreferences.instance
        when (kind) {
            // Builds an orientation listener that forwards angles to the callback and enables it
            // at once; the returned DisposeAction, built with the listener and 2, is the effect's
            // dispose result.
            0 -> {
                val context = contextArg as Context
                val onOrientationChanged = extraArg as (Int) -> Unit
                arg as DisposableEffectScope
                val listener: OrientationEventListener = OrientationListener(context, onOrientationChanged)
                listener.enable()
                return DisposeAction(listener, 2)
            }

            // Any non-empty set of granted permissions counts as granted, which clears the health
            // dialog flag and starts a Health Connect sync; an empty set records DENIED without
            // syncing.
            10 -> {
                val viewModel = contextArg as HealthPermissionsViewModel
                val activity = extraArg as PremiumActions
                val permissions = arg as Set<*>
                // The view model refreshes its permission state before the stored status changes,
                // whatever the outcome.
                viewModel.refreshPermissions()
                if (permissions.isNotEmpty()) {
                    prefs.setIsHealthDialogNeeded(false)
                    prefs.healthPermissionStatus = PermissionStatus.GRANTED.rawValue
                    activity.syncHealthConnect()
                } else {
                    prefs.healthPermissionStatus = PermissionStatus.DENIED.rawValue
                }
                return Unit
            }

            // Ends a sync request: the request flag is cleared and the shown sync time is copied
            // from preferences even on failure, but the callback runs only when the sync
            // succeeded.
            11 -> {
                val viewModel = contextArg as HealthPermissionsViewModel
                val callback = extraArg as ActionCallback
                val isSuccess = arg as Boolean
                viewModel.permissionsRequested.value = false
                viewModel.lastSyncedAt.longValue = prefs.lastHCSyncTime
                if (isSuccess) callback.invoke()
                return Unit
            }

            13 -> {
                val water = contextArg as Water
                val onDeleted = extraArg as Function0<*>
                val scope = arg as CoroutineScope
                // Order matters. The entry is archived in storage (so the deletion syncs) and the
                // screens are told of the change before onDeleted runs on the scope.
                scope.launch {
                    // The row is not removed. It is flagged as archived and marked for a cloud
                    // update with its sync flag cleared and a new update time, so a later cloud
                    // sync can pick up the deletion.
                    withContext(Dispatchers.IO) {
                        val db = WMApplication.getInstatnce().getDataBaseManager()
                        val values = ContentValues()
                        values.put(db.getKEY_ISARCHIVED(), 1)
                        values.put(db.getKEY_ISCLOUDKITUPDATE(), 1)
                        values.put(db.getKEY_ISCLOUDKITSYNC(), 0)
                        values.put(db.getKEY_UPDATEDATE(), WaterUtils.getNowDateTime())
                        // Rows are matched by unique id; if none match, zero rows change and the
                        // change notice and onDeleted still run.
                        db.writableDatabase.update(db.getTABLE_WATER(), values, db.getKEY_UNIQUEID() + " = ?", arrayOf(water.getuniqueid()))
                    }
                    CursorListHelper.notifyChange(water, RowOperation.DELETE)
                    onDeleted.invoke()
                }
                return Unit
            }

            // Registers a local receiver for the history refresh broadcast that runs onRefresh,
            // and unregisters that same receiver instance when the effect leaves composition, so
            // registrations never pile up across recompositions.
            14 -> {
                val context = contextArg as Context
                val onRefresh = extraArg as Function0<*>
                val effectScope = arg as DisposableEffectScope
                val receiver = DispatchReceiver(onRefresh, 5)
                val manager = LocalBroadcastManager.getInstance(context)
                manager.registerReceiver(receiver, IntentFilter("refresh_history_all"))
                return with(effectScope) { onDispose { manager.unregisterReceiver(receiver) } }
            }

            // Fills the opening keyframes: the total duration comes from the model, and each pair
            // gives a value (first) reached at a time in milliseconds (second), with linear easing
            // between them. For example, a pair of (90, 300) puts 90f at 300 ms.
            15 -> {
                val model = contextArg as RotationDataModel
                val openModel = extraArg as KeyFrameOpenModel
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Float>
                config.durationMillis = model.openTotalDuration
                val duration1 = openModel.duration1
                val entity = with(config) {
                    duration1.first.toFloat() at duration1.second.toInt() using LinearEasing
                }
                val duration2 = openModel.duration2
                val entity1 = with(config) {
                    duration2.first.toFloat() at duration2.second.toInt() using LinearEasing
                }
                val duration3 = openModel.duration3
                val entity2 = with(config) {
                    duration3.first.toFloat() at duration3.second.toInt() using LinearEasing
                }
                // The fourth keyframe is read from the model's own keyFrameOpenModel, not from the
                // extraArg model used above.
                val duration4 = model.keyFrameOpenModel.duration4
                with(config) {
                    duration4.first.toFloat() at duration4.second.toInt() using LinearEasing
                }
                return Unit
            }

            // Closing version of the rotation spec: it uses the close total duration and only
            // three keyframes.
            16 -> {
                val model = contextArg as RotationDataModel
                val closeModel = extraArg as CloseAnimationModel
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Float>
                config.durationMillis = model.closeTotalDuration
                val duration1 = closeModel.duration1
                val entity = with(config) {
                    duration1.first.toFloat() at duration1.second.toInt() using LinearEasing
                }
                val duration2 = closeModel.duration2
                val entity1 = with(config) {
                    duration2.first.toFloat() at duration2.second.toInt() using LinearEasing
                }
                val duration3 = closeModel.duration3
                val entity2 = with(config) {
                    duration3.first.toFloat() at duration3.second.toInt() using LinearEasing
                }
                return Unit
            }

            // Same keyframe pattern as the rotation specs but with Dp values; times are passed
            // through as they are, without conversion.
            17 -> {
                val model = contextArg as TransitionDataModel
                val openModel = extraArg as LabelLayout4
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Dp>
                config.durationMillis = model.openTotalDuration
                val duration1 = openModel.duration1
                val entity =
                    with(config) { duration1.first at duration1.second using LinearEasing }
                val duration2 = openModel.duration2
                val entity1 =
                    with(config) { duration2.first at duration2.second using LinearEasing }
                val duration3 = openModel.duration3
                val entity2 =
                    with(config) { duration3.first at duration3.second using LinearEasing }
                val duration = model.keyFrameOpenModel.duration4
                with(config) { duration.first at duration.second using LinearEasing }
                return Unit
            }

            // Closing Dp spec with three keyframes and the close total duration.
            18 -> {
                val model = contextArg as TransitionDataModel
                val closeModel = extraArg as BarLabelLayout
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Dp>
                config.durationMillis = model.closeTotalDuration
                val duration1 = closeModel.duration1
                val entity =
                    with(config) { duration1.first at duration1.second using LinearEasing }
                val duration2 = closeModel.duration2
                val entity1 =
                    with(config) { duration2.first at duration2.second using LinearEasing }
                val duration3 = closeModel.duration3
                val entity2 =
                    with(config) { duration3.first at duration3.second using LinearEasing }
                return Unit
            }

            19 -> {
                val scope = contextArg as CoroutineScope
                val listener = extraArg as BooleanListener
                val client = arg as BillingClient
                // The purchases are queried on the ready client; the listener hears the result.
                scope.launch { PurchaseManager.purchaseManager.queryAllPurchases(client, listener) }
                return Unit
            }

            24 -> {
                // Draws the day's intake as a dashed line whose x axis spans 0 to 24 hours and is
                // hidden; the y range comes from the summary's min and max counts.
                val summary = contextArg as DailyWaterSummary
                val context = extraArg as PremiumActions
                val chart = arg as LineChart
                val entries = ArrayList<Entry>()
                val array: TypedArray =
                    context.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
                // Falls back to color 0 when the attribute cannot be resolved; the array is
                // recycled right after reading.
                val color = array.getColor(0, 0)
                array.recycle()
                val xAxis = chart.xAxis
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setLabelCount(24)
                xAxis.setAxisMaximum(24.0f)
                xAxis.setAxisMinimum(0.0f)
                xAxis.setEnabled(false)
                val waterLevelChartList = summary.waterLevelChartList
                val size = waterLevelChartList.size
                // With levels at 8:00 of 250 and 9:30 of 500, the entries are (8, 0), (8, 250),
                // (9.5, 500). An empty list yields an empty data set.
                for (index in 0 until size) {
                    val level = waterLevelChartList[index]
                    val value = level.waterValue
                    // The line starts at zero at the first point's time
                    if (index == 0) {
                        // x is the time in hours, with minutes as a fraction. For example,
                        // 9 h 30 min gives 9.5f.
                        entries.add(Entry(level.hours.toFloat() + level.min.toFloat() / 60.0f, 0.0f))
                    }
                    entries.add(Entry(level.hours.toFloat() + level.min.toFloat() / 60.0f, value))
                }
                val axisLeft = chart.axisLeft
                axisLeft.setLabelCount(3)
                axisLeft.setDrawAxisLine(false)
                axisLeft.removeAllLimitLines()
                axisLeft.setTextSize(13.0f)
                axisLeft.setDrawGridLines(false)
                axisLeft.setGridLineWidth(1.0f)
                axisLeft.setAxisMaximum(summary.maxCount)
                axisLeft.setAxisMinimum(summary.minCount)
                axisLeft.setEnabled(true)
                // Left axis labels are shown through WholeNumberFormatter, three of them, with no
                // axis line or grid.
                axisLeft.setValueFormatter(WholeNumberFormatter())
                val dataSet = LineDataSet(entries, "")
                dataSet.mode = LineDataSet.Mode.LINEAR
                dataSet.setLineWidth(2.5f)
                dataSet.setDrawIcons(false)
                dataSet.setColor(color)
                dataSet.setDrawCircles(false)
                dataSet.setDrawCircleHole(false)
                dataSet.setDrawValues(false)
                dataSet.setDrawHighlightIndicators(false)
                dataSet.setDrawFilled(false)
                // Dashes are 10 units on and 8 off, starting with no phase offset.
                dataSet.enableDashedLine(10.0f, 8.0f, 0.0f)
                val entryListDataSet = LineData(dataSet)
                chart.setData(entryListDataSet)
                // The chart redraws only after invalidate, so new data stays unseen without it.
                chart.invalidate()
                return Unit
            }

            // Places each (placeable, x, y) triple in list order; placeRelative mirrors x in
            // right-to-left layouts.
            25 -> {
                val placeables = contextArg as ArrayList<*>
                val onPlaced = extraArg as ((Int, Int, Int) -> Unit)?
                arg as Placeable.PlacementScope
                val iterator = placeables.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next() as Triple<*, *, *>
                    val placeable = item.first as Placeable
                    val x = (item.second as Number).toInt()
                    val y = (item.third as Number).toInt()
                    with(arg) { placeable.placeRelative(x, y) }
                    if (onPlaced != null) {
                        // The optional callback gets the item's index, its x and its measured
                        // width, for example to track where each item sits.
                        onPlaced.invoke(index, x, placeable.width)
                    }
                    index++
                }
                return Unit
            }

            // Stores the bottom bar height minus the navigation bar inset, so 200 px with a 48 px
            // inset stores 152. With no root insets the inset is 0, and with no view model nothing
            // is stored.
            26 -> {
                val view = contextArg as BottomNavigationView
                val activity = extraArg as MainActivity
                val height = arg as Int
                val insets = ViewCompat.getRootWindowInsets(view)
                var inset = 0
                if (insets != null) {
                    inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
                val viewModel = activity.mainViewModel
                if (viewModel != null) {
                    viewModel.setBottomViewHeight(height - inset)
                }
                return Unit
            }

            else -> {
                // Every kind not matched above lands here, and it treats the call as an activity
                // result.
                val onResult = contextArg as (Any?, Any?) -> Any?
                val activity = extraArg as PremiumActions
                val result = arg as ActivityResult
                // Results other than RESULT_OK are ignored, so onResult never runs for a cancelled
                // activity.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // The refresh flag is true only when the result carries data and its
                    // isRefreshAchievement extra is true; a missing extra reads as false.
                    val refresh = data != null && data.getBooleanExtra("isRefreshAchievement", false)
                    onResult.invoke(activity, refresh)
                }
                return Unit
            }
        }
    }
}
