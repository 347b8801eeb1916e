/*
 * Runs one of many small coroutine bodies chosen by typeId, with arg as the object the body acts
 * on and label as an integer parameter that only tasks 21 and 27 read. Most branches are timed
 * sequences on a view model: they wait with delay, set state or call a preparation step, and start
 * further work through launchIn. Other branches collect a flow, animate an Animatable, request
 * frames until cancelled, log a drink from a widget cup, or fetch an offering and store its first
 * package in the UI state. Values with no branch of their own, such as 7, 11 and 15, reach the
 * else branch and treat arg as a FlowViewModel. Callers get Unit, except where a branch returns
 * early: 10 on a caught SessionException, 18 and 20.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCupIngredientModel
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The tasks of [MultiTaskSuspendLambda] whose types (ConfettiView, OtherDrinkViewModel,
 * ShortcutViewModel, SummaryData, RemoveAdsViewModel, ...) are not in the tree under these names
 * and whose callers are all outside the build. They are kept here, as recovered, until their real
 * classes are found; the build leaves this file out (build-excluded.txt, "not compiling yet").
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun MultiTaskSuspendLambda.runPendingTask(): Any? {
    // arg and label are read once into locals, so task 13 can clear the field and still use its
    // local copy of the collector.
    val arg = this.arg
    val label = this.label
    // Only tasks 21 and 27 use these settings.
    val settings = AppSettings.INSTANCE
    // Each branch casts arg itself; if typeId and arg disagree, the cast throws
    // ClassCastException, after any delay that comes before it in the branch.
    when (typeId) {
        0 -> {
            // Confetti starts 400 ms after the task begins.
            delay(400L)
            val c = arg as ConfettiView
            val water = DrinkTypes.fromKey("Water")
            // If a drink type is not found, the fallback colour string is used.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            val waterColor = Color.parseColor(water?.color ?: "#3498db")
            val coconutWater = DrinkTypes.fromKey("Coconut_Water")
            val coconutWaterColor = Color.parseColor(coconutWater?.color ?: "#3498db")
            val skimMilk = DrinkTypes.fromKey("Skim_Milk")
            val skimMilkColor = Color.parseColor(skimMilk?.color ?: "#3498db")
            // The colours keep the order water, coconut water, skim milk, and each of the three
            // lookups falls back on its own.
            val colors = listOf(waterColor, coconutWaterColor, skimMilkColor)
            val emitter = EmitterSettings()
            emitter.duration = 2000L
            // 0.016666668f equals 1/60.
            emitter.emissionRate = 0.016666668f
            val start = RelativePoint(0.0, 0.0)
            val end = RelativePoint(1.0, 1.0)
            // The range runs from relative point (0,0) to (1,1), which covers the whole
            // relative area.
            val position = PointRange(start, end)
            val sizeOptions = ParticleSize.Companion
            val sizes = listOf(sizeOptions.SMALL, sizeOptions.MEDIUM, sizeOptions.LARGE)
            val shapes = listOf<ParticleShape>(SquareShape.INSTANCE, CircleShape.INSTANCE)
            val rotation = RotationSettings()
            // The arguments are positional and match the fields read back below in the same order:
            // angle 90, spread 30, speed 0, maxSpeed 5, damping 0.9, then sizes, colors, shapes,
            // timeToLive 1000, fadeOut true, position, delay 2, rotation and emitter.
            val config = ConfettiConfig(
                90, 30, 0.0f, 5.0f, 0.9f, sizes, colors, shapes, 1000L, true, position, 2, rotation, emitter
            )
            val systems = c.systems
            // The shapes are copied into a new list, so the system's config does not share its
            // shapes list with config. Sizes and colors are passed as the same lists.
            val copiedShapes = ArrayList<ParticleShape>(config.shapes)
            val copy = ConfettiConfig(
                config.angle,
                config.spread,
                config.speed,
                config.maxSpeed,
                config.damping,
                config.sizes,
                config.colors,
                copiedShapes,
                config.timeToLive,
                config.fadeOut,
                config.position,
                config.delay,
                config.rotation,
                config.emitter
            )
            // Density is read from the system display metrics, not from the view's own
            // context.
            val density = Resources.getSystem().displayMetrics.density
            // The copy is appended to the view's systems list, so any systems already in it stay
            // there.
            systems.add(ConfettiSystem(copy, density))
            // Requests a redraw so the newly added system is drawn.
            c.invalidate()
        }
        1 -> {
            val c = arg as OtherDrinkViewModel
            // The timeline is 20 ms, the one-time launch, 80 ms, then the follow-up launch:
            // about 100 ms in total.
            delay(20L)
            // The started flag limits DelayedJobLambda to one launch per view model, even if
            // this task runs again.
            if (!c.started) {
                c.started = true
                launchIn(c, DelayedJobLambda(c, null, 2))
            }
            delay(80L)
            // FollowUpJobLambda is not guarded by started, so every run of this task launches one
            // more follow-up job.
            launchIn(c, FollowUpJobLambda(c, null, 6))
        }
        2 -> {
            // The shortcut job is launched 100 ms after the task begins.
            delay(100L)
            val c = arg as ShortcutViewModel
            launchIn(c, ShortcutJobLambda(c, null, 1))
        }
        3 -> {
            val c = arg as Animatable<Float, AnimationVector1D>
            // Damping ratio 0.5 and stiffness 200, as in Compose's spring(dampingRatio,
            // stiffness).
            val spec: SpringSpec<Float> = spring(0.5f, 200.0f)
            // animateTo suspends until the value reaches 1.0 or the animation is cancelled, so
            // this task lasts as long as the animation.
            c.animateTo(1.0f, spec)
        }
        4 -> {
            val c = arg as ChartViewModel
            // The sequence is 20 ms, the scheduled job, 50 ms, then the chart job.
            delay(20L)
            launchIn(c, ScheduledJobLambda(c, null, 7))
            delay(50L)
            launchIn(c, ChartJobLambda(c, null, 1))
        }
        5 -> {
            val c = arg as RefreshingViewModel
            delay(20L)
            if (!c.stopped) {
                val job = c.refreshJob
                // A new refresh job is launched only while not stopped and when no job exists
                // or the previous one is no longer active. This keeps at most one refresh job
                // running from this path.
                if (job == null || !job.isActive) {
                    c.refreshJob = launchIn(c, ScheduledJobLambda(c, null, 9))
                }
            }
            delay(80L)
            // RefreshJobLambda is not guarded and is launched on every run, even when stopped is
            // true or a refresh job is still active.
            launchIn(c, RefreshJobLambda(c, null, 1))
        }
        6 -> {
            delay(20L)
            (arg as DelayedFlag).ready = true
        }
        8 -> {
            val c = arg as StartupViewModel
            // The scheduled job is launched before the 50 ms delay. LoadJobLambda follows
            // after that delay.
            launchIn(c, ScheduledJobLambda(c, null, 18))
            delay(50L)
            launchIn(c, LoadJobLambda(c, null, 4))
        }
        // Collects the flow to completion and drops every value, so the task lasts as long as the
        // flow does.
        9 -> (arg as Flow<*>).collect()
        10 -> {
            val c = arg as ListSessionStarter
            // The session is started for the key built from this starter's widgetId. A
            // SessionException is logged; any other exception type propagates.
            try {
                ListSessionStarter.startSession(c, WidgetKey(c.widgetId))
            } catch (e: SessionException) {
                return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
            }
        }
        12 -> {
            // Keeps requesting frames; each frame time goes to the state. It ends only through
            // cancellation.
            val state = arg as MutableLongState
            while (true) {
                // withFrameNanos suspends until the next frame and hands its time in nanoseconds
                // to the callback built around the state.
                withFrameNanos(FrameTimeCallback(state, 26) as (Long) -> Any?)
            }
        }
        13 -> {
            val c = arg as FlowCollector<Unit>
            // arg is cleared before emitting so this instance no longer holds the collector
            // once emission begins. A single Unit is emitted.
            this.arg = null
            c.emit(Unit)
        }
        14 -> {
            val c = arg as ObservingViewModel
            // Every value of c.updates is passed to this action in turn, and the collect ends only
            // when the flow completes.
            val action = SharedActionLambda(c, null, 19) as suspend (Any?) -> Any?
            (c.updates as Flow<Any?>).collect { action(it) }
        }
        16 -> {
            val c = arg as PreparingViewModel
            // The sequence is 100 ms, prepare(), 100 ms, then the reload job: 200 ms in total.
            delay(100L)
            c.prepare()
            delay(100L)
            launchIn(c, ReloadJobLambda(c, null, 2))
        }
        // The action's own result is not passed on.
        17 -> (arg as SuspendAction).invoke()
        18 -> {
            // Only the first value of the data store's flow is read, then collection stops; a flow
            // that completes without a value gives null.
            val snapshot = (arg as PreferencesRepository).dataStore.data.firstOrNull() as PreferenceSnapshot?
            // A missing first value yields EmptyValues.INSTANCE instead of null, so the caller
            // always gets a value.
            return if (snapshot != null) snapshot.asMap() else EmptyValues.INSTANCE
        }
        19 -> {
            val app = WMApplication.getInstatnce()
            val widgetCup = arg as WidgetCommonCup
            var logged = false
            // When restricted or when widgets are unavailable, nothing is logged and the
            // widget refresh is skipped.
            if (!AppSettings.hasRestriction() && AppSettings.isFeatureAvailable(AppFeature.WIDGETS)) {
                DrinkLogHelper.prepare(app)
                // The widget cup is rebuilt as a CommonCup field by field, including uniqueId and
                // both flags, so it can be matched against stored cups and logged like one.
                val cup = CommonCup()
                cup.cupColor = widgetCup.cupColor
                cup.cupIcon = widgetCup.cupIcon
                cup.cupName = widgetCup.cupName
                cup.cupsize = widgetCup.cupsize
                cup.drinkType = widgetCup.drinkType
                cup.hydrationFactor = widgetCup.hydrationFactor
                cup.index = widgetCup.index
                cup.id = widgetCup.id
                cup.isArchived = widgetCup.isArchived
                cup.isCloudKitSync = widgetCup.isCloudKitSync
                cup.isCloudKitUpdate = widgetCup.isCloudKitUpdate
                cup.uniqueId = widgetCup.uniqueId
                cup.caffeineValue = widgetCup.caffeineValue
                cup.cupType = widgetCup.cupType
                // Ingredients are copied field by field into new models.
                val widgetIngredients: ArrayList<WidgetCupIngredientModel> = widgetCup.ingriedients
                val ingredients = ArrayList<CupIngredientModel>()
                for (model in widgetIngredients) {
                    val ingredient = CupIngredientModel()
                    ingredient.hydrationFactor = model.hydrationFactor
                    ingredient.drinkType = model.drinkType
                    ingredient.drinkAmount = model.drinkAmount
                    ingredient.caffeineValue = model.caffeineValue
                    ingredients.add(ingredient)
                }
                cup.ingredients = ingredients
                var savedCup: CommonCup? = null
                try {
                    // loadCups is called with true; any exception from it, or from the cast in the
                    // loop, is swallowed and leaves savedCup null.
                    val savedCups = CupRepository.loadCups(app, true)
                    for (item in savedCups) {
                        // Example: a widget cup with uniqueId "u1" matches only a stored cup of
                        // the same cupType with uniqueId "u1"; with an empty uniqueId and id 5, it
                        // matches a stored cup of that type with id 5.
                        val candidate = item as CommonCup
                        // A stored cup matches when the cupType agrees and, if this cup has a
                        // uniqueId, the uniqueId agrees. Otherwise the id must agree. The
                        // first match wins.
                        if (candidate.cupType == cup.cupType &&
                            (if (cup.uniqueId.length > 0) candidate.uniqueId == cup.uniqueId else candidate.id == cup.id)
                        ) {
                            savedCup = candidate
                            break
                        }
                    }
                } catch (e: Exception) {
                    // Without a stored match the new cup is logged instead.
                }
                // The stored cup is preferred over the one rebuilt from the widget. Data is
                // refreshed, and the widget later, only when logging succeeds.
                if (DrinkLogHelper.logDrink(savedCup ?: cup)) {
                    app.refreshData()
                    logged = true
                }
            }
            // logged turns true only after logDrink returns true and refreshData has run, so a
            // skipped or failed log leaves the widgets alone.
            if (logged) {
                WidgetRefresher.refreshSuspend()
            }
        }
        // Unlike the other tasks, this one passes the task's own result through.
        20 -> return (arg as TaskHolder).task.execute()
        21 -> {
            val c = arg as NotificationMessageViewModel
            // The dialog is hidden first. The message type is then persisted, shown in the
            // selection state, and applied.
            c.isDialogVisible.value = false
            // label carries the chosen message type as an int; the same value is stored in
            // settings and converted with fromValue for the selection state.
            val messageType = label
            settings.setNotificationMessageType(messageType)
            c.selectedMessageType.value = NotificationMessageTypes.fromValue(messageType)
            NotificationMessageViewModel.applySelection(c)
        }
        22 -> ContextJob(arg as Context).run()
        23 -> {
            delay(30L)
            (arg as DelayedShowState).shown.value = true
        }
        24 -> {
            val c = arg as LoadingViewModel
            // The sequence is 50 ms, prepare(), 100 ms, then the post-init job: 150 ms in
            // total.
            delay(50L)
            c.prepare()
            delay(100L)
            launchIn(c, PostInitJobLambda(c, null, 1))
        }
        25 -> {
            val c = arg as RemoveAdsViewModel
            // Loading is shown before the fetch starts.
            c.setLoading(true)
            // The result is cast to OfferingResult and split over its three cases; the loading
            // flag is cleared in every case that stores no package.
            val offeringResult = RevenueCatHelper.fetchOffering(ProductOffering.RemoveOnlyAds) as OfferingResult
            // Every non-success outcome, and a success with no packages, clears the loading
            // flag before returning.
            when (offeringResult) {
                is OfferingUnavailable -> c.setLoading(false)
                is OfferingFailure -> c.setLoading(false)
                is OfferingSuccess -> {
                    if (offeringResult.packages.isEmpty()) {
                        c.setLoading(false)
                    } else {
                        // Only the first package is used.
                        val selected = offeringResult.packages.first() as com.revenuecat.purchases.Package
                        val details = PackageDetails.from(selected)
                        val state = c.uiState
                        var current: Any?
                        do {
                            current = state.value
                        } while (!state.compareAndSet(
                                current,
                                PurchaseUiState.copyWith(current as PurchaseUiState, details.price, false, false, selected, 4)
                            )
                        )
                    }
                }
            }
        }
        26 -> {
            delay(100L)
            (arg as RevealController).revealed.value = true
        }
        27 -> {
            val c = arg as SnoozeViewModel
            c.showPicker.value = false
            val snoozeTime = label
            // A snooze time of -1 only closes the picker. Nothing is stored in that case.
            if (snoozeTime != -1) {
                // Example: a label of 15 sets snoozeMinutes to 15 and stores 15 as the reminder
                // snooze time.
                c.snoozeMinutes.intValue = snoozeTime
                settings.setReminderSnoozeTime(snoozeTime)
            }
        }
        28 -> {
            val c = arg as StartupStateViewModel
            // The sequence is 50 ms, start(), 50 ms, ready.
            delay(50L)
            c.start()
            delay(50L)
            c.isReady.value = true
        }
        // At most two events are collected.
        else -> (arg as FlowViewModel).events.take(2).collect()
    }
    // Branches that end without their own return reach this line, so the call then yields Unit.
    return Unit
}
