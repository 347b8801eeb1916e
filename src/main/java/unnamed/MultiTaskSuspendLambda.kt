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
import com.ralvotia.waterminder.common.util.AppLog
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCupIngredientModel
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("UNCHECKED_CAST")
class MultiTaskSuspendLambda : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val typeId: Int

    @JvmField
    var arg: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * This constructor always produces task 13, whose arg is set later by create.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.typeId = 13
    }

    constructor(arg: Any?, completion: Continuation<Any?>?, typeId: Int) : super(2, completion) {
        this.typeId = typeId
        this.arg = arg
    }

    /**
     * For tasks 21 and 27 the label carries a payload (a message type or a snooze time) rather
     * than a resume step. This is why these tasks never use label as a state and invoke reports
     * completion for them.
     */
    constructor(target: BaseViewModel, label: Int, completion: Continuation<Any?>?, typeId: Int) :
            super(2, completion) {
        this.typeId = typeId
        this.arg = target
        this.label = label
    }

    /**
     * Builds a fresh instance for each invoke so state never leaks between runs. Tasks 21 and 27
     * copy label because it holds their payload. Task 13 takes the invoked value as its arg. Every
     * other task keeps the captured arg and ignores the value.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (typeId) {
            21 -> {
                val c = MultiTaskSuspendLambda(arg as BaseViewModel, label, completion as Continuation<Any?>, 21)
                return c
            }
            13 -> {
                val c = MultiTaskSuspendLambda(2, completion as Continuation<Any?>)
                c.arg = value
                return c
            }
            27 -> {
                val c = MultiTaskSuspendLambda(arg as BaseViewModel, label, completion as Continuation<Any?>, 27)
                return c
            }
            else -> {
                val c = MultiTaskSuspendLambda(arg, completion as Continuation<Any?>, typeId)
                return c
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as MultiTaskSuspendLambda).invokeSuspend(Unit)
        // These two tasks never suspend, so they always report completion.
        if (typeId == 21 || typeId == 27) {
            return Unit
        }
        return outcome
    }

    /** Calls a suspending library function with this lambda as its continuation. */
    private fun runSuspending(block: suspend () -> Any?): Any? =
        (block as (Continuation<Any?>) -> Any?).invoke(this)

    /**
     * label is the resume point. Each task sets it before a suspending call so the resume skips
     * the finished step. Any unknown label reports an illegal state and returns null.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Only tasks 21 and 27 use these settings.
        val settings = AppSettings.INSTANCE
        when (typeId) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        // Confetti starts 400 ms after the task begins.
                        if (DelayKt.delay(400L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val c = arg as ConfettiView
                val water = DrinkTypes.fromKey("Water")
                // If a drink type is not found, the fallback colour string is used.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                val waterColor = Color.parseColor(water?.color ?: "#3498db")
                val coconutWater = DrinkTypes.fromKey("Coconut_Water")
                val coconutWaterColor = Color.parseColor(coconutWater?.color ?: "#3498db")
                val skimMilk = DrinkTypes.fromKey("Skim_Milk")
                val skimMilkColor = Color.parseColor(skimMilk?.color ?: "#3498db")
                val colors = ArrayLists.asList(arrayOf(waterColor, coconutWaterColor, skimMilkColor))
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
                val sizes = ArrayLists.asList(arrayOf(sizeOptions.SMALL, sizeOptions.MEDIUM, sizeOptions.LARGE))
                val shapes = ArrayLists.asList(arrayOf<ParticleShape>(SquareShape.INSTANCE, CircleShape.INSTANCE))
                val rotation = RotationSettings()
                val config = ConfettiConfig(
                    90, 30, 0.0f, 5.0f, 0.9f, sizes, colors, shapes, 1000L, true, position, 2, rotation, emitter
                )
                val systems = c.systems
                val configShapes = config.shapes
                // The shapes are copied into a new list, so the system's config does not share its
                // shapes list with config. Sizes and colors are passed as the same lists.
                val copiedShapes = ArrayList<ParticleShape>(CollectionHelpers.sizeOrDefault(configShapes, 10))
                for (shape in configShapes) {
                    copiedShapes.add(shape as ParticleShape)
                }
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
                systems.add(ConfettiSystem(copy, density))
                // Requests a redraw so the newly added system is drawn.
                c.invalidate()
                return Unit
            }
            1 -> {
                val c = arg as OtherDrinkViewModel
                val step = label
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        if (DelayKt.delay(20L, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The step is captured before the label changes. A resume with step 2 comes back
                // from the second delay, so it skips straight to the final launch. A resume with
                // step 1 still runs the middle part. The timeline is 20 ms, the one-time launch,
                // 80 ms, then the follow-up launch: about 100 ms in total.
                if (step != 2) {
                    // The started flag limits DelayedJobLambda to one launch per view model, even
                    // if this task runs again.
                    if (!c.started) {
                        c.started = true
                        CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, DelayedJobLambda(c, null, 2), 3)
                    }
                    this.label = 2
                    if (DelayKt.delay(80L, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, FollowUpJobLambda(c, null, 6), 3)
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        if (DelayKt.delay(100L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val c = arg as ShortcutViewModel
                // The shortcut job is launched 100 ms after the task begins.
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, ShortcutJobLambda(c, null, 1), 3)
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val c = arg as Animatable<Float, AnimationVector1D>
                        // Damping ratio 0.5 and stiffness 200, as in Compose's
                        // spring(dampingRatio, stiffness).
                        val spec: SpringSpec<Float> = spring(0.5f, 200.0f)
                        label = 1
                        // The task completes with Unit whether the animation ran synchronously or
                        // after a resume.
                        if (runSuspending { c.animateTo(1.0f, spec) } === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            4 -> {
                val c = arg as ChartViewModel
                val step = label
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(20L, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step != 2) {
                    // The sequence is 20 ms, the scheduled job, 50 ms, then the chart job.
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, ScheduledJobLambda(c, null, 7), 3)
                    this.label = 2
                    if (DelayKt.delay(50L, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, ChartJobLambda(c, null, 1), 3)
                return Unit
            }
            5 -> {
                val c = arg as RefreshingViewModel
                val step = label
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(20L, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step != 2) {
                    if (!c.stopped) {
                        val job = c.refreshJob
                        // A new refresh job is launched only while not stopped and when no job
                        // exists or the previous one is no longer active. This keeps at most one
                        // refresh job running from this path.
                        if (job == null || !job.isActive) {
                            c.refreshJob = CoroutineBuilders.launch(
                                ViewModelScopes.scopeOf(c), null, null, ScheduledJobLambda(c, null, 9), 3
                            )
                        }
                    }
                    this.label = 2
                    if (DelayKt.delay(80L, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, RefreshJobLambda(c, null, 1), 3)
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(20L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (arg as DelayedFlag).ready = true
                return Unit
            }
            7 -> {
                val c = arg as CupListViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val io = DispatcherProvider.IO
                        val loader = CupListLoadLambda(c, null, 0)
                        label = 1
                        // The cups are loaded on the IO dispatcher. After a suspension the loaded
                        // list arrives as result with label 1.
                        loaded = CoroutineBuilders.withContext(io, loader, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loaded list is mutated in place. The other-cup entry is appended last, then
                // replaces the previous contents of commonCupsDataList. An empty list only skips
                // the clear.
                val cups = loaded as ArrayList<CommonCup>
                cups.add(CupDefaults.INSTANCE.otherCupObj)
                if (!c.commonCupsDataList.isEmpty()) {
                    c.commonCupsDataList.clear()
                }
                c.commonCupsDataList.addAll(cups)
                return Unit
            }
            8 -> {
                val c = arg as StartupViewModel
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The scheduled job is launched before the 50 ms delay. LoadJobLambda
                        // follows after that delay.
                        CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, ScheduledJobLambda(c, null, 18), 3)
                        label = 1
                        if (DelayKt.delay(50L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, LoadJobLambda(c, null, 4), 3)
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val c = arg as EventFlow
                        label = 1
                        if (FlowOperations.collect(c, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            10 -> {
                // SessionException is caught both when startSession throws at once and when it
                // fails after suspending, because throwOnFailure rethrows the stored failure on
                // resume. Either way it is logged, and Log.e's return value becomes the result.
                // Any other exception type propagates.
                val error: SessionException
                if (label != 0) {
                    if (label != 1) {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    } catch (e: SessionException) {
                        error = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val c = arg as ListSessionStarter
                    // The session is started for the key built from this starter's widgetId.
                    val key = WidgetKey(c.widgetId)
                    try {
                        label = 1
                        if (ListSessionStarter.startSession(c, key, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    } catch (e: SessionException) {
                        error = e
                    }
                }
                return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", error)
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val helper = SignInHelper.INSTANCE
                        val c = arg as SignInViewModel
                        val auth = c.mAuth
                        val credentialManager = c.credentialManager
                        val callback = SignInCallback(c, 1)
                        label = 1
                        if (helper.signIn(auth, credentialManager, callback, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            12 -> {
                if (label != 0 && label != 1) {
                    Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
                // Keeps requesting frames until the frame clock suspends this coroutine.
                do {
                    // This task never returns Unit. The loop exits only when withFrameNanos
                    // suspends, and each resume re-enters the loop with label 1. It ends only
                    // through an exception, such as the failure rethrown by throwOnFailure.
                    val state = arg as MutableLongState
                    val callback = FrameTimeCallback(state, 26)
                    label = 1
                } while (runSuspending { withFrameNanos(callback) } !== suspended)
                return suspended
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val c = arg as ValueCollector
                        // arg is cleared before emitting so this instance no longer holds the
                        // collector once emission begins.
                        arg = null
                        label = 1
                        // Emits a single Unit to the collector.
                        if (c.emit(Unit, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val c = arg as ObservingViewModel
                        val updates = c.updates
                        val action = SharedActionLambda(c, null, 19)
                        label = 1
                        if (FlowOperations.collectEach(updates, action, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            15 -> {
                val c = arg as SummaryViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        loaded = CoroutineBuilders.withContext(DispatcherProvider.IO, SharedActionLambda(c, null, null, 21), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val data = loaded as SummaryData
                c.items.clear()
                SummaryViewModel.resetState(c)
                SummaryViewModel.applyData(c, data)
                SummaryViewModel.refreshState(c)
                return Unit
            }
            16 -> {
                val c = arg as PreparingViewModel
                val step = label
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(100L, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step != 2) {
                    // The sequence is 100 ms, prepare(), 100 ms, then the reload job: 200 ms in
                    // total.
                    c.prepare()
                    label = 2
                    if (DelayKt.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, ReloadJobLambda(c, null, 2), 3)
                return Unit
            }
            17 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val c = arg as SuspendAction
                        label = 1
                        // The action's own result is not passed on.
                        c.invoke(this)
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            18 -> {
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val data = (arg as PreferencesRepository).dataStore.data
                        label = 1
                        loaded = FlowOperations.firstOrNull(data, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A missing first value yields EmptyValues.INSTANCE instead of null, so the caller
                // always gets a value.
                val snapshot = loaded as PreferenceSnapshot?
                return if (snapshot != null) snapshot.asMap() else EmptyValues.INSTANCE
            }
            19 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val app = WMApplication.Companion.instatnce
                        val widgetCup = arg as WidgetCommonCup
                        var logged = false
                        // When restricted or when widgets are unavailable, nothing is logged and
                        // the widget refresh is skipped. The task still completes with Unit.
                        if (!AppSettings.hasRestriction() && AppSettings.isFeatureAvailable(AppFeature.WIDGETS)) {
                            DrinkLogHelper.prepare(app)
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
                                val savedCups = CupRepository.loadCups(app, true)
                                for (item in savedCups) {
                                    val candidate = item as CommonCup
                                    // A stored cup matches when the cupType agrees and, if this
                                    // cup has a uniqueId, the uniqueId agrees. Otherwise the id
                                    // must agree. The first match wins.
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
                            // The stored cup is preferred over the one rebuilt from the widget.
                            // Data is refreshed, and the widget later, only when logging succeeds.
                            if (DrinkLogHelper.logDrink(savedCup ?: cup)) {
                                app.refreshData()
                                logged = true
                            }
                        }
                        if (logged) {
                            label = 1
                            if (WidgetRefresher.INSTANCE.refresh(this) === suspended) {
                                return suspended
                            }
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            20 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val task = (arg as TaskHolder).task
                        label = 1
                        val outcome = task.execute(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        // Unlike the other tasks, this one passes the task's own result through,
                        // both directly and after a resume.
                        return outcome
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            21 -> {
                ResultKt.throwOnFailure(result)
                val c = arg as NotificationMessageViewModel
                // The dialog is hidden first. The message type is then persisted, shown in the
                // selection state, and applied.
                c.isDialogVisible.value = false
                val messageType = label
                settings.setNotificationMessageType(messageType)
                c.selectedMessageType.value = NotificationMessageTypes.fromValue(messageType)
                NotificationMessageViewModel.applySelection(c)
                return Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val job = ContextJob(arg as Context)
                        label = 1
                        if (job.run(this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            23 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(30L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (arg as DelayedShowState).shown.value = true
                return Unit
            }
            24 -> {
                val c = arg as LoadingViewModel
                val step = label
                when (step) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(50L, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step != 2) {
                    // The sequence is 50 ms, prepare(), 100 ms, then the post-init job: 150 ms in
                    // total.
                    c.prepare()
                    label = 2
                    if (DelayKt.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(c), null, null, PostInitJobLambda(c, null, 1), 3)
                return Unit
            }
            25 -> {
                val c = arg as RemoveAdsViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Loading is shown before the fetch starts.
                        c.setLoading(true)
                        WMApplication.Companion.revenueCatHelper
                        val offering = ProductOffering.RemoveOnlyAds
                        label = 1
                        loaded = RevenueCatHelper.fetchOffering(offering, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val offeringResult = loaded as OfferingResult
                // Every non-success outcome, and a success with no packages, clears the loading
                // flag before returning.
                if (offeringResult is OfferingUnavailable) {
                    AppLog.INSTANCE
                    c.setLoading(false)
                    return Unit
                }
                if (offeringResult is OfferingFailure) {
                    AppLog.INSTANCE
                    offeringResult.error.message
                    c.setLoading(false)
                    return Unit
                }
                if (offeringResult is OfferingSuccess) {
                    if (offeringResult.packages.isEmpty()) {
                        AppLog.INSTANCE
                        c.setLoading(false)
                        return Unit
                    }
                    // Only the first package is used. The empty case was handled above, so first()
                    // cannot fail here.
                    val selected = CollectionQueries.first(offeringResult.packages) as com.revenuecat.purchases.Package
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
                    AppLog.INSTANCE
                    details.price
                    details.productId
                    return Unit
                }
                // Reached only if the offering result is none of the three handled kinds.
                WhenErrors.noBranchMatched()
                return null
            }
            26 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(100L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (arg as RevealController).revealed.value = true
                return Unit
            }
            27 -> {
                ResultKt.throwOnFailure(result)
                val c = arg as SnoozeViewModel
                c.showPicker.value = false
                val snoozeTime = label
                // A snooze time of -1 only closes the picker. Nothing is stored in that case.
                if (snoozeTime != -1) {
                    AppLog.INSTANCE
                    c.snoozeMinutes.intValue = snoozeTime
                    settings.setReminderSnoozeTime(snoozeTime)
                }
                return Unit
            }
            28 -> {
                val c = arg as StartupStateViewModel
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        if (DelayKt.delay(50L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    // Label 2 means the second delay has finished. Both completion paths end by
                    // setting isReady. The sequence is 50 ms, start(), 50 ms, ready.
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        c.isReady.value = true
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                c.start()
                label = 2
                if (DelayKt.delay(50L, this) === suspended) {
                    return suspended
                }
                c.isReady.value = true
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // At most two events are collected.
                        val events = FlowOperations.limit((arg as FlowViewModel).events, 2)
                        label = 1
                        if (FlowOperations.collect(events, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger4.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
