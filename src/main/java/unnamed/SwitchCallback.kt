package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.graphics.DashPathEffect
import android.net.Uri
import android.util.TypedValue
import android.view.OrientationEventListener
import androidx.activity.result.ActivityResult
import androidx.appfunctions.AppFunctionUriGrant
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Dp
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext
import com.superwall.sdk.billing.BillingError
import com.superwall.sdk.billing.GetStoreProductsCallback
import com.superwall.sdk.billing.GoogleBillingWrapper

/**
 * A single callback that picks its behaviour by kind. contextArg and extraArg are fixed at
 * construction, and arg is the value passed on each call. Every branch casts all three, so a kind
 * paired with the wrong types throws ClassCastException when called, not when built.
 */
class SwitchCallback(
    val kind: Int,
    val contextArg: Any?,
    val extraArg: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Read on every call, but only kinds 10 and 11 use it.
        val prefs = AppPreferences.instance
        when (kind) {
            0 -> {
                val context = contextArg as Context
                val onOrientationChanged = extraArg as (Int) -> Unit
                arg as DisposableEffectScope
                val listener: OrientationEventListener = OrientationListener(context, onOrientationChanged)
                listener.enable()
                // The listener is enabled before the effect's dispose result is returned, and that
                // result keeps the only reference to it.
                return DisposeAction(listener, 2)
            }

            1 -> return UriHelper.readBytes(contextArg as Context, extraArg as Uri, arg as Long)
            2 -> return EditProcessor.a(
                contextArg as EditCommand,
                extraArg as EditProcessor,
                arg as EditCommand
            )

            // Grants the URI to packageName using the mode flags carried by the grant.
            3 -> {
                val context = contextArg as Context
                val packageName = extraArg as String
                val grant = arg as AppFunctionUriGrant
                context.grantUriPermission(packageName, grant.uri, grant.modeFlags)
                return Unit
            }

            4 -> return Field.a(
                contextArg as Field,
                extraArg as EvaluationContext,
                arg as MutableDocument
            )

            5 -> return FocusableNode.a(
                contextArg as MutableInteractionSource,
                extraArg as Interaction,
                arg as Throwable?
            )

            6 -> return FontFamilyResolverImpl.c(
                contextArg as FontFamilyResolverImpl,
                extraArg as TypefaceRequest,
                arg as (Any?) -> Any?
            )

            7 -> return GoogleBillingWrapper.j(
                contextArg as QueryPurchasesParams,
                extraArg as DeferredValue,
                arg as BillingClient
            )

            8 -> return GoogleBillingWrapper.d(
                contextArg as GoogleBillingWrapper,
                extraArg as GetStoreProductsCallback,
                arg as BillingError
            )

            9 -> {
                val handlerHolder = contextArg as HandlerHolder2
                val runnable = extraArg as MultiTaskRunnable2
                // The Throwable is cast but never read, so the runnable's pending posts are
                // removed whether the job failed or completed.
                arg as Throwable?
                handlerHolder.handler.removeCallbacks(runnable)
                return Unit
            }

            10 -> {
                val viewModel = contextArg as HealthPermissionsViewModel
                val activity = extraArg as PremiumActions
                val permissions = arg as Set<*>
                // Runs before either branch, so the view model is refreshed on both grant and
                // denial.
                viewModel.refreshPermissions()
                // Any non-empty set counts as granted, even if only some permissions were given.
                // An empty set is recorded as DENIED, and no sync is started.
                if (permissions.isNotEmpty()) {
                    prefs.setIsHealthDialogNeeded(false)
                    prefs.healthPermissionStatus = PermissionStatus.GRANTED.rawValue
                    activity.syncHealthConnect()
                } else {
                    prefs.healthPermissionStatus = PermissionStatus.DENIED.rawValue
                }
                return Unit
            }

            11 -> {
                val viewModel = contextArg as HealthPermissionsViewModel
                val callback = extraArg as ActionCallback
                val isSuccess = arg as Boolean
                // Resets the launcher flag and copies the stored sync time whether or not the sync
                // succeeded. The callback fires only on success.
                viewModel._permissionsLauncher.value = false
                viewModel._lastSyncedAt.longValue = prefs.lastHCSyncTime
                if (isSuccess) callback.invoke()
                return Unit
            }

            12 -> {
                val router = contextArg as ResultRouter
                val route = extraArg as String
                val preferences = arg as mx6
                // The route is stored under ROUTE_KEY before routing, so the router receives
                // preferences that already hold it.
                preferences.f(ResultRouter.ROUTE_KEY, route)
                router.route(preferences, route)
                return null
            }

            13 -> {
                val water = contextArg as Water
                val onDeleted = extraArg as ActionFunction0
                val scope = arg as ScopeContext
                // Order matters. The entry is removed from storage and then from the cursor list
                // before onDeleted is dispatched on the scope.
                WaterRepository.delete(water)
                CursorListHelper.remove(water, ChangeAction.DELETE)
                Dispatcher3.dispatch(scope, MultiActionCallback(onDeleted, 3))
                return Unit
            }

            14 -> {
                val context = contextArg as Context
                val onRefresh = extraArg as Function0<*>
                arg as DisposableEffectScope
                val receiver = DispatchReceiver(onRefresh, 5)
                val manager = DeviceInfo.getInstance(context)
                // Only broadcasts with the action "refresh_history_all" reach the receiver. The
                // returned registration holds the manager and the receiver.
                manager.registerReceiver(receiver, IntentFilter("refresh_history_all"))
                return ReceiverRegistration(2, manager, receiver)
            }

            15 -> {
                val model = contextArg as RotationDataModel
                val openModel = extraArg as KeyFrameOpenModel
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Float>
                // Total duration is set first, and each pair is then added as (value, time in ms).
                // For example, (1, 200) gives the value 1.0f at 200 ms.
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
                // The fourth keyframe is read from model.keyFrameOpenModel, not from openModel.
                // The open spec has four keyframes, while the close spec in kind 16 has three.
                val duration4 = model.keyFrameOpenModel.duration4
                with(config) {
                    duration4.first.toFloat() at duration4.second.toInt() using LinearEasing
                }
                return Unit
            }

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

            17 -> {
                val model = contextArg as TransitionDataModel
                val openModel = extraArg as LabelLayout4
                // Same layout as kind 15, but the values are Dp and the times are used as given.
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
                val scope = contextArg as CoroutineScopeImpl
                val listener = extraArg as BooleanListener
                val client = arg as BillingClient
                AppUtils2.launchCoroutine(
                    scope,
                    null,
                    null,
                    SuspendLambdaTask2(client, listener, null, 1),
                    3
                )
                return Unit
            }

            20 -> return IndicatorLineNode.b(
                contextArg as Path,
                extraArg as IndicatorLineNode,
                arg as ContentDrawScope
            )

            21 -> return InfiniteTransitionKt.b(
                contextArg as InfiniteTransition,
                extraArg as InfiniteTransition.TransitionAnimationState<*, *>,
                arg as DisposableEffectScope
            )

            22 -> return LazyGridMeasureKt.d(
                contextArg as LazyGridMeasuredLineProvider,
                extraArg as LazyGridMeasuredItemProvider,
                arg as Int
            )

            23 -> return LazySaveableStateHolder.Companion.a(
                contextArg as SaveableStateRegistry,
                extraArg as SaveableStateHolder,
                arg as Map<*, *>
            )

            24 -> {
                val summary = contextArg as DailyWaterSummary
                val context = extraArg as PremiumActions
                val chart = arg as ChartView
                val entries = ArrayList<Entry>()
                val array: TypedArray =
                    context.obtainStyledAttributes(TypedValue().data, intArrayOf(AttrRes.colorPrimary))
                // If the theme lacks colorPrimary the colour falls back to 0. The array is
                // recycled right after the read.
                val color = array.getColor(0, 0)
                array.recycle()
                val xAxis = chart.getXAxis()
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.setPosition(bnb.BOTTOM)
                // The x axis spans hours 0 to 24 but is hidden. Only the left axis is drawn.
                xAxis.setLabelCount(24)
                xAxis.setAxisMaximum(24.0f)
                xAxis.setAxisMinimum(0.0f)
                xAxis.setEnabled(false)
                val waterLevelChartList = summary.waterLevelChartList
                val size = waterLevelChartList.size
                for (index in 0 until size) {
                    val level = waterLevelChartList[index]
                    val value = level.waterValue
                    // The line starts at zero at the first point's time
                    if (index == 0) {
                        // x is built as the text "hours.min". For example, 9 h 5 min gives "9.5",
                        // which is 9.5f, the same as 9 h 50 min. 9 h 30 min gives 9.3f.
                        entries.add(Entry("${level.hours}.${level.min}".toFloat(), 0.0f))
                    }
                    entries.add(Entry("${level.hours}.${level.min}".toFloat(), value))
                }
                val axisLeft = chart.axisLeft
                axisLeft.setLabelCount(3)
                axisLeft.s = true
                axisLeft.setDrawAxisLine(false)
                axisLeft.z.clear()
                axisLeft.setTextSize(13.0f)
                axisLeft.setDrawGridLines(false)
                axisLeft.setGridLineWidth(1.0f)
                axisLeft.setAxisMaximum(summary.maxCount)
                axisLeft.setAxisMinimum(summary.minCount)
                axisLeft.setEnabled(true)
                axisLeft.setValueFormatter(BufferPool(10))
                val dataSet = ru5(entries)
                dataSet.setMode(qu5.LINEAR)
                dataSet.setLineWidth(2.5f)
                dataSet.setDrawIcons(false)
                dataSet.setColor(color)
                dataSet.setDrawCircles(false)
                dataSet.setDrawCircleHole(false)
                dataSet.setDrawValues(false)
                dataSet.setDrawHighlightIndicators(false)
                dataSet.setDrawFilled(false)
                // Dash pattern is 10 on and 8 off, starting at phase 0.
                dataSet.K = DashPathEffect(floatArrayOf(10.0f, 8.0f), 0.0f)
                val dataSets = ArrayList<ru5>()
                dataSets.add(dataSet)
                val entryListDataSet = EntryListDataSet(dataSets)
                chart.setData(entryListDataSet)
                chart.invalidate()
                return Unit
            }

            25 -> {
                // Each element is a Triple of (Placeable, x, y). Any x or y that is a Number is
                // truncated to Int.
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
                        // The index counts placements in list order. onPlaced receives x and the
                        // width but not y.
                        onPlaced.invoke(index, x, placeable.width)
                    }
                    index++
                }
                return Unit
            }

            26 -> {
                val view = contextArg as BottomNavigationView
                val activity = extraArg as MainActivity
                val height = arg as Int
                val insets = InsetsHelper.getWindowInsets(view)
                // Stays 0 when the view has no window insets. The height is then stored unreduced.
                var inset = 0
                if (insets != null) {
                    val systemInsets = insets.a.h(2)
                    if (systemInsets != null) {
                        inset = systemInsets.d
                    }
                }
                val viewModel = activity.mainViewModel
                // With no view model the height is dropped.
                if (viewModel != null) {
                    viewModel.bottomViewHeight = height - inset
                }
                return Unit
            }

            27 -> return ModalBottomSheetKt.r(
                contextArg as SheetState,
                extraArg as Animatable<*, *>,
                arg as GraphicsLayerScope
            )

            28 -> return androidx.compose.material.ModalBottomSheetKt.j(
                contextArg as ModalBottomSheetState,
                extraArg as e82,
                arg as SemanticsPropertyReceiver
            )

            else -> {
                // Any kind not matched above, including negatives, lands here.
                val onResult = contextArg as (Any?, Any?) -> Any?
                val activity = extraArg as PremiumActions
                val result = arg as ActivityResult
                // Other result codes are ignored. When the result is OK, refresh is false if there
                // is no data or the extra is absent.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val refresh = data != null && data.getBooleanExtra("isRefreshAchievement", false)
                    onResult.invoke(activity, refresh)
                }
                return Unit
            }
        }
    }
}
