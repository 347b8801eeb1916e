/*
 * Runs ten numbered suspending bodies plus a default one through a single class that serves as
 * both block factory and continuation. Callers hold a prototype task whose fields carry the
 * captured values; invoke has create copy them into a fresh task, then starts it with
 * invokeSuspend(Unit). invokeSuspend dispatches on CaseIndex and then on label, so each resume
 * re-enters the same body and skips to the step after the call that suspended. Values still needed
 * after a suspension are written into the mutable fields scope and arg1 before suspending and read
 * back on resume, so a task object must not be shared between two runs.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.AppLog
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import java.time.Instant
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several screens; [CaseIndex] selects which body runs,
 * [label] is the resume point inside that body.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask : ContinuationLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for a fresh run and is set to the next resume point before each suspending call;
     * an unexpected value on resume makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance and copied unchanged by create; any value outside 0..9 falls through to
     * the default body, which the PendingResult constructor selects with 10.
     */
    @JvmField
    val CaseIndex: Int

    /**
     * arg2, arg3 and arg4 are the captured inputs of a body; they are set once in a constructor
     * and only read afterwards, with their meaning depending on CaseIndex.
     */
    @JvmField
    val arg3: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val arg4: Any?

    @JvmField
    var scope: Any? = null

    /**
     * A captured input for cases 0, 1, 2, 5, 6, 7, 8 and 9, but cases 3, 4 and the default body
     * write it themselves to keep a list, a string or a Job across a suspension.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * Selects body 5; the StepsState goes into scope rather than an arg field, and create passes
     * it on as is instead of replacing scope with the launch value.
     */
    constructor(
        steps: StepsState,
        pages: PageList,
        view: View,
        pagerState: PagerState,
        autoScroll: MutableState<Boolean>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        CaseIndex = 5
        scope = steps
        arg1 = pages
        arg2 = view
        arg3 = pagerState
        arg4 = autoScroll
    }

    /**
     * Selects the default body; arg1 stays null until that body stores the guard job in it, and
     * scope is later filled by create.
     */
    constructor(
        pendingResult: BroadcastReceiver.PendingResult?,
        block: Function1<Any?, Any?>,
        onFinish: Function0<Unit>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        CaseIndex = 10
        arg3 = pendingResult
        arg2 = block
        arg4 = onFinish
    }

    /**
     * Leaves arg1 null, so it suits only bodies that never read arg1 as an input: case 3 and case
     * 4.
     */
    constructor(arg2: Any?, arg3: Any?, arg4: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        CaseIndex = caseIndex
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * General form used by create for cases 0, 1, 2, 6, 7 and 9, where all four arg fields are
     * inputs.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        CaseIndex = caseIndex
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Selects body 8; the item is kept in scope so body 8 can later check whether the tracker
     * still contains it.
     */
    constructor(
        tracker: ItemTracker,
        item: Any?,
        progress: MutableFloatState,
        visible: MutableState<Boolean>,
        highlighted: MutableState<Boolean>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        CaseIndex = 8
        arg1 = tracker
        scope = item
        arg2 = progress
        arg3 = visible
        arg4 = highlighted
    }

    /**
     * Builds a fresh task for one run so the prototype's label and spill fields are never changed.
     * Most cases store the launch value (usually the receiving CoroutineScope) in scope. Cases 3
     * and 7 drop it because their bodies do not read it, while cases 5 and 8 keep their own scope
     * contents.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        when (CaseIndex) {
            0 -> {
                val task = SuspendTask(arg1, arg2, arg3, arg4, completion, 0)
                task.scope = value
                return task
            }
            1 -> {
                val task = SuspendTask(arg1, arg2, arg3, arg4, completion, 1)
                task.scope = value
                return task
            }
            2 -> {
                val task = SuspendTask(arg1, arg2, arg3, arg4, completion, 2)
                task.scope = value
                return task
            }
            // Case 3 goes through the four-value constructor, so arg1 starts as null and can serve
            // as a spill slot.
            3 -> return SuspendTask(arg2, arg3, arg4, completion, 3)
            4 -> {
                val task = SuspendTask(arg2, arg3, arg4, completion, 4)
                task.scope = value
                return task
            }
            // The StepsState and the other inputs are cast back to their types so the typed
            // constructor sets CaseIndex 5 again.
            5 -> return SuspendTask(
                scope as StepsState,
                arg1 as PageList,
                arg2 as View,
                arg3 as PagerState,
                arg4 as MutableState<Boolean>,
                completion
            )
            6 -> {
                val task = SuspendTask(arg1, arg2, arg3, arg4, completion, 6)
                task.scope = value
                return task
            }
            7 -> return SuspendTask(arg1, arg2, arg3, arg4, completion, 7)
            // The stored item is passed on from scope, and the value given to create is ignored.
            8 -> return SuspendTask(
                arg1 as ItemTracker,
                scope,
                arg2 as MutableFloatState,
                arg3 as MutableState<Boolean>,
                arg4 as MutableState<Boolean>,
                completion
            )
            9 -> {
                val task = SuspendTask(arg1, arg2, arg3, arg4, completion, 9)
                task.scope = value
                return task
            }
            else -> {
                // Any unmatched CaseIndex is rebuilt through the PendingResult constructor, so the
                // copy always runs the default body.
                val task = SuspendTask(
                    arg3 as BroadcastReceiver.PendingResult?,
                    arg2 as Function1<Any?, Any?>,
                    arg4 as Function0<Unit>,
                    completion
                )
                task.scope = value
                return task
            }
        }
    }

    /**
     * Each call starts a new run from label 0 on a new task, and that task's first result is
     * returned directly. That result is either the body's value or COROUTINE_SUSPENDED when the
     * body suspended before finishing.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as SuspendTask).invokeSuspend(Unit)

    // Runs one suspending call with this task as its continuation; yields COROUTINE_SUSPENDED when it suspends.
    private fun suspendStep(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Every body follows the same pattern. Label 0 is the first entry, and result carries Unit.
     * Any other label means this is a resume after the call numbered by that label, and result is
     * that call's outcome. Before use, result is passed through CoroutineResults.throwOnFailure. A
     * body returns COROUTINE_SUSPENDED as soon as a call suspends and returns its real value only
     * when it finishes.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (CaseIndex) {
            0 -> {
                // Only the first entry reads scope; the cast runs on resume too, so scope must
                // still be a CoroutineScope or null then.
                val coroutineScope = this.scope as CoroutineScope
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val pointerScope = arg1 as PointerInputScope
                    // The three callbacks and the launch scope are bundled into the gesture
                    // handler, which is then run for every gesture in the pointer input scope.
                    val handler = GestureTask(
                        arg2 as Function1<Any?, Any?>,
                        coroutineScope,
                        arg3 as Function1<Any?, Any?>,
                        arg4 as Function1<Any?, Any?>,
                        null
                    )
                    // Clearing scope before suspending lets the task stop holding the
                    // CoroutineScope while it waits, and nothing on the resume path needs it.
                    this.scope = null
                    this.label = 1
                    if (suspendStep { pointerScope.awaitEachGesture(handler) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                // Here the launch value is a Set of changes rather than a scope, and it is
                // forwarded to the loader together with the application and the start and end
                // Instants.
                val changed = this.scope as Set<*>
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val loader = arg1 as RangeLoader
                    val application = arg2 as WMApplication
                    val start = arg3 as Instant
                    val end = arg4 as Instant
                    this.scope = null
                    this.label = 1
                    if (suspendStep { loader.load(application, changed, start, end) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val viewModel = arg1 as ReminderSetupViewModel
                val coroutineScope = this.scope as CoroutineScope?
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // The body stops without saving if either the profile or the reminder setting
                    // object is missing, or if the source in arg2 is null.
                    if (viewModel.profileModelObj == null || viewModel.reminderSettingObj == null || arg2 as ReminderSetupSource? == null) {
                        return Unit
                    }
                    // The save runs as an async child on Dispatchers.IO inside the launch scope
                    // and is awaited at once, so the code after it only runs once the save has
                    // finished.
                    val deferred = coroutineScope!!.async(
                        Dispatchers.IO,
                        block = SaveReminderSetupTask(arg2, viewModel, arg3 as Date, arg4 as ReminderCallback, null)
                    )
                    this.scope = null
                    this.label = 1
                    if (suspendStep { deferred.await() } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The refresh is launched and not awaited, so the alarm scheduling below can run
                // before the refresh has completed.
                viewModel.viewModelScope.launch(block = RefreshReminderSetupTask(viewModel, null))
                val reminderSettingObj: ReminderSettingModel? = viewModel.reminderSettingObj
                // The reminder type is compared by rawValue: water-level settings get water-level
                // alarms, and every other type or a null setting gets the regular reminder alarms.
                if (reminderSettingObj != null && reminderSettingObj.reminderType == ReminderType.WATER_LEVEL.rawValue) {
                    ReminderAlarms.scheduleWaterLevelReminders()
                } else {
                    ReminderAlarms.scheduleReminders()
                }
                return Unit
            }
            3 -> {
                // Case 3 imports a CSV file chosen by URI. It waits briefly, reads the display
                // name, waits again, parses on Dispatchers.IO, converts on Dispatchers.Default,
                // and then publishes the results to the view model.
                val context: Context = arg4 as ImportCSVActivity
                val uri = arg3 as Uri
                val viewModel = arg2 as CsvImportViewModel
                val isLoading = viewModel.isLoading
                val label = this.label
                var parsedRecords: List<ImportedRecord>? = null
                var fileName: String? = null
                var converted: Any? = null
                // The nested labelled runs are jump targets for resuming. Returning from waiting
                // continues after the one-second delay. Returning from parsing continues with
                // parsed records, and returning from conversion continues with the converted list.
                // For example, a resume with label 3 restores fileName, treats result as the
                // parsed list and goes straight to the conversion step.
                run conversion@{
                    var parsed: Any? = null
                    run parsing@{
                        run waiting@{
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label == 4) {
                                                // Resume after conversion: parsedRecords and
                                                // fileName come back from arg1 and scope, where they
                                                // were stored before the conversion suspended.
                                                parsedRecords = this.arg1 as List<ImportedRecord>?
                                                fileName = this.scope as String?
                                                CoroutineResults.throwOnFailure(result)
                                                converted = result
                                                return@conversion
                                            }
                                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        // Resume after parsing: only fileName had to be saved, and
                                        // result is the parsed list.
                                        fileName = this.scope as String?
                                        CoroutineResults.throwOnFailure(result)
                                        parsed = result
                                        return@parsing
                                    }
                                    // Resume after the one-second delay: fileName is restored and
                                    // the body continues at the parse step.
                                    fileName = this.scope as String?
                                    CoroutineResults.throwOnFailure(result)
                                    return@waiting
                                }
                                CoroutineResults.throwOnFailure(result)
                            } else {
                                CoroutineResults.throwOnFailure(result)
                                // The extra view model task is launched only when a file name is
                                // already set, that is, when an earlier import left one behind.
                                if (viewModel.fileName.length > 0) {
                                    viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, null, 7))
                                }
                                this.label = 1
                                // The 200 ms wait comes before isLoading is set; a resume at label
                                // 1 goes on from isLoading below.
                                if (suspendStep { delay(200L) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            isLoading.value = true
                            // Querying with null projection and selection returns all columns; the
                            // display name is read from the first row only.
                            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
                            fileName = cursor?.use {
                                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex != -1 && it.moveToFirst()) it.getString(nameIndex) else null
                            }
                            // A null name covers a null cursor, a missing DISPLAY_NAME column or
                            // an empty cursor; in each case loading is cleared and nothing is
                            // imported.
                            if (fileName == null) {
                                isLoading.value = false
                                return Unit
                            }
                            // fileName is saved to scope before each later suspension because
                            // locals do not survive the return of COROUTINE_SUSPENDED.
                            this.scope = fileName
                            this.label = 2
                            if (suspendStep { delay(1000L) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        val io = Dispatchers.IO
                        // The read task gets the URI and context and runs on Dispatchers.IO; its
                        // result is the list of parsed records.
                        val readTask = BackgroundTask(uri, context, null, 26)
                        this.scope = fileName
                        this.label = 3
                        parsed = suspendStep { withContext(io, readTask) }
                        if (parsed === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The parsed records are kept because the ounce check after conversion reads
                    // them, not the converted list.
                    parsedRecords = parsed as List<ImportedRecord>
                    val worker = Dispatchers.Default
                    val convertTask = BackgroundTask(parsedRecords, viewModel, null, 27)
                    this.scope = fileName
                    // arg1 keeps the parsed records across the conversion suspension; label 4
                    // reads them back.
                    this.arg1 = parsedRecords
                    this.label = 4
                    converted = suspendStep { withContext(worker, convertTask) }
                    if (converted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val list = converted as ArrayList<Any>
                val hasOunceUnits = viewModel.hasOunceUnits
                // The flag is true if at least one parsed record has the unit exactly "oz"; an
                // empty record list gives false.
                hasOunceUnits.value = parsedRecords!!.any { it.unit == "oz" }
                AppLog.INSTANCE
                list.size
                // The entries are replaced as a whole with clear then addAll, rather than merged
                // with the earlier import.
                val entries = viewModel.entries
                entries.clear()
                entries.addAll(list)
                viewModel.selectedFileName.value = fileName
                isLoading.value = false
                return Unit
            }
            4 -> {
                // Case 4 loads two values from the application on Dispatchers.IO, one after the
                // other, and publishes them together with arg2 as a LoadedAppData in the
                // MutableState in arg4.
                val application = arg3 as WMApplication
                val label = this.label
                val secondValue: String?
                val loaded: Any?
                if (label == 2) {
                    // Resume after the second load: the string from the first load was stored in
                    // arg1 before suspending.
                    secondValue = this.arg1 as String?
                    CoroutineResults.throwOnFailure(result)
                    loaded = result
                } else {
                    if (label != 0 && label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On first entry the result check runs outside the try. On resume at label 1
                    // it runs inside the try, so a failed first load becomes a failure value
                    // instead of escaping.
                    if (label == 0) {
                        CoroutineResults.throwOnFailure(result)
                    }
                    // The try wraps both the start and the resume of the first load, so any
                    // Throwable from it is turned into Result.failure. A return of
                    // COROUTINE_SUSPENDED inside the try leaves invokeSuspend without passing
                    // through the catch.
                    val paired: Result<String?> = try {
                        val pair: Any?
                        if (label == 1) {
                            CoroutineResults.throwOnFailure(result)
                            pair = result
                        } else {
                            this.scope = null
                            this.arg1 = null
                            this.label = 1
                            pair = suspendStep { withContext(Dispatchers.IO, AppDataTask(application, null, 5)) }
                            if (pair === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Only the second component of the returned Pair is kept, cast to String?;
                        // a Pair whose second component is null gives success with null.
                        Result.success((pair as Pair<*, *>).second as String?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // A failed first load becomes an empty string, while a successful null stays
                    // null. For example, a thrown exception gives "", and Pair(x, null) gives
                    // null.
                    secondValue = paired.getOrDefault("")
                    val io = Dispatchers.IO
                    val listTask = AppDataTask(application, null, 4)
                    this.scope = null
                    // The string is kept in arg1 because it is needed after the second load
                    // suspends.
                    this.arg1 = secondValue
                    this.label = 2
                    loaded = suspendStep { withContext(io, listTask) }
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The second load's result must be a List; it is published in a single assignment
                // with the string and the Int? from arg2, so observers never see half of the
                // update.
                val list = loaded as List<*>
                (arg4 as MutableState<LoadedAppData>).value = LoadedAppData(secondValue, arg2 as Int?, list)
                return Unit
            }
            5 -> {
                // Case 5 auto-advances a pager every five seconds while autoScroll stays true,
                // wrapping from the last page back to the first.
                val pagerState = arg3 as PagerState
                val pages = arg1 as PageList
                val autoScroll: State<Boolean> = arg4 as MutableState<Boolean>
                val label = this.label
                if (label != 1) {
                    if (label != 0) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineResults.throwOnFailure(result)
                    } else {
                        CoroutineResults.throwOnFailure(result)
                        // Auto-scroll starts only on CarouselStep, with autoScroll on and at least
                        // two pages; with one page there would be nothing to advance to.
                        if ((this.scope as StepsState).currentSteps != CarouselStep || !autoScroll.value || pages.size <= 1) {
                            return Unit
                        }
                    }
                    if (!autoScroll.value) {
                        return Unit
                    }
                    // Label 1 marks a pending five-second wait; resuming there goes straight into
                    // the loop to advance a page.
                    this.label = 1
                    if (suspendStep { delay(5000L) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                }
                // The loop ends only when autoScroll reads false after an animation, or when a
                // suspending call fails on resume. A switch-off during the wait takes effect after
                // the next page change.
                while (true) {
                    ViewFeedback.perform(arg2 as View)
                    // The next page wraps around. For example, with 3 pages, page 2 goes to 0 and
                    // page 0 goes to 1.
                    val nextPage = if (pagerState.currentPage == pages.size - 1) 0 else pagerState.currentPage + 1
                    // Each page change animates over 700 ms with no delay, using
                    // FastOutSlowInEasing, and starts from page offset 0.
                    val spec: TweenSpec<Float> = tween(700, 0, FastOutSlowInEasing)
                    this.label = 2
                    if (suspendStep { pagerState.animateScrollToPage(nextPage, 0.0f, spec) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // This check runs both right after a non-suspended animation and after
                    // resuming at label 2, so both paths stop the same way.
                    if (!autoScroll.value) {
                        return Unit
                    }
                    this.label = 1
                    if (suspendStep { delay(5000L) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            6 -> {
                // Case 6 saves reminder settings and then reschedules. It is like case 2, but
                // after the save it refreshes the settings, waits through a timed step and then
                // branches on the selected reminder type.
                val viewModel = arg1 as ReminderSettingsViewModel
                val coroutineScope = this.scope as CoroutineScope?
                val label = this.label
                if (label != 2) {
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineResults.throwOnFailure(result)
                    } else {
                        CoroutineResults.throwOnFailure(result)
                        // The body returns without doing anything if the profile or the setting
                        // object is missing, or if the source in arg2 is null.
                        if (viewModel.profileModelObj == null || viewModel.reminderSettingObj == null || arg2 as ReminderSettingsSource? == null) {
                            return Unit
                        }
                        val deferred = coroutineScope!!.async(
                            Dispatchers.IO,
                            block = SaveReminderSettingsTask(arg2, viewModel, arg3 as Date, arg4 as ReminderCallback, null)
                        )
                        this.scope = null
                        this.label = 1
                        if (suspendStep { deferred.await() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // refreshSettings runs right after the awaited save, so it sees the saved data
                    // before the timed step starts.
                    viewModel.refreshSettings()
                    this.scope = null
                    this.label = 2
                    // The wait task runs under a 10000 ms limit. Resuming at label 2 skips the
                    // save and the refresh and goes straight to scheduling.
                    if (suspendStep { Timeouts.runWithTimeout(10000L, WaitTask(2, 4, null)) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                }
                // Only INTERVAL and WATER_LEVEL trigger any scheduling; any other selected type
                // ends the body without changes.
                if (viewModel.selectedReminderType == ReminderType.INTERVAL) {
                    viewModel.scheduleIntervalReminders()
                } else if (viewModel.selectedReminderType == ReminderType.WATER_LEVEL) {
                    viewModel.viewModelScope.launch(block = RefreshWaterLevelTask(viewModel, null))
                }
                return Unit
            }
            7 -> {
                // Case 7 keeps animated ring segments in step with the current segment list. New
                // or changed segments get their sweep, removed ones shrink to zero, and after 320
                // ms the removed ones are dropped.
                val targetAngles = arg4 as SnapshotStateMap<String, Float>
                val segmentsState = arg2 as State<ArrayList<RingSegment>>
                val angles = arg3 as SnapshotStateMap<String, SegmentAngle>
                val ids = arg1 as SnapshotStateList<String>
                val label = this.label
                val currentIds: Set<String>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The id set from before the delay is restored from scope, so segments added
                    // during the delay are not counted in this run.
                    currentIds = this.scope as Set<String>
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // Only the keys of associateBy are used, so this is just the set of current
                    // ids; duplicate ids count once.
                    currentIds = segmentsState.value.associateBy { it.id }.keys
                    for (segment in segmentsState.value) {
                        // The proportion is a percentage of the full circle. For example, 25 gives
                        // 25 / 100 * 360 = 90 degrees; 0 gives a zero sweep but the segment is
                        // kept, because its id is still current.
                        val sweepAngle = segment.proportion / 100.0f * 360.0f
                        if (!ids.contains(segment.id)) {
                            ids.add(segment.id)
                        }
                        angles[segment.id] = SegmentAngle(segment.color, sweepAngle, segment.proportion)
                    }
                    // The list is copied before looping; removed ids keep their color with a zero
                    // sweep and proportion, so they can animate shut instead of disappearing at
                    // once.
                    for (id in ids.toList()) {
                        if (!currentIds.contains(id)) {
                            val existing = angles[id]
                            if (existing != null) {
                                angles[id] = SegmentAngle(existing.color, 0.0f, 0.0f)
                            }
                        }
                    }
                    // scope holds the current-id set across the delay, because the removal step
                    // after resuming must compare against the same set.
                    this.scope = currentIds
                    this.label = 1
                    // The 320 ms delay gives the collapse animation time to run before the
                    // collapsed entries are deleted.
                    if (suspendStep { delay(320L) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Drop segments whose collapse animation has finished.
                for (id in ids.toList()) {
                    val existing = angles[id]
                    // An entry is dropped only if all three conditions hold, so a current segment
                    // with a zero sweep stays.
                    if (existing != null && existing.targetSweepAngle <= 0.0f && !currentIds.contains(id)) {
                        angles.remove(id)
                        ids.remove(id)
                        targetAngles.remove(id)
                    }
                }
                // The remaining ids copy their target sweep into targetAngles, so that map holds
                // entries only for ids that survive.
                for (id in ids) {
                    val existing = angles[id]
                    if (existing != null) {
                        targetAngles[id] = existing.targetSweepAngle
                    }
                }
                return Unit
            }
            8 -> {
                // Case 8 hides a shown item after 1.5 seconds and resets its state; if it is not
                // visible at the start, nothing changes.
                val tracker = arg1 as ItemTracker
                val visible = arg3 as MutableState<Boolean>
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // visible is checked only before the wait; if it turns false during the wait,
                    // the reset below still runs.
                    if (!visible.value) {
                        return Unit
                    }
                    this.label = 1
                    if (suspendStep { delay(1500L) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Both flags are cleared, and progress is reset to 0 further down, whether or not
                // the tracker still holds the item.
                visible.value = false
                (arg4 as MutableState<Boolean>).value = false
                // The tracker is cleared only while it still contains this task's item, so a newer
                // item it tracks is not wiped out.
                if (tracker.contains(this.scope)) {
                    tracker.clear()
                }
                (arg2 as MutableFloatState).floatValue = 0.0f
                return Unit
            }
            9 -> {
                // Case 9 wraps the block in arg1 in a ScopedInvocation and runs it with this task
                // as its continuation, returning whatever the block produces.
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineResults.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val coroutineScope = this.scope as CoroutineScope
                    // The invocation bundles the launch scope, the owner, a second scope from
                    // arg3, the block itself and the AtomicReference from arg4.
                    val invocation = ScopedInvocation(
                        coroutineScope,
                        arg2 as InvocationOwner,
                        arg3 as CoroutineScope,
                        arg1 as Function2<Any?, Any?, Any?>,
                        arg4 as AtomicReference<Any?>
                    )
                    val block = arg1 as Function2<Any?, Any?, Any?>
                    this.label = 1
                    // label is set to 1 before the call, so if the block suspends, its later
                    // resume arrives here with the block's value as result.
                    val invokeResult = block.invoke(invocation, this)
                    outcome = if (invokeResult === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else invokeResult
                }
                return outcome
            }
            else -> {
                // The default body runs the block in arg2 for a broadcast receiver. When a
                // PendingResult exists, a guard job runs beside it; the guard is cancelled and
                // onFinish is called on every finishing path.
                val onFinish = arg4 as Function0<Unit>
                val coroutineScope = this.scope as CoroutineScope?
                val label = this.label
                val job: Job?
                if (label == 0) {
                    CoroutineResults.throwOnFailure(result)
                    // The guard job is launched in the receiving scope only when a PendingResult
                    // was captured; without one, job stays null.
                    job = if (arg3 as BroadcastReceiver.PendingResult? != null) {
                        coroutineScope!!.launch(block = ReceiverGuardTask(onFinish, null, 5))
                    } else {
                        null
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the guard job comes back from arg1, where it was stored before the
                    // block suspended.
                    job = this.arg1 as Job?
                }
                try {
                    // The inner catch prints and swallows any Exception from the block or from a
                    // failed resume. Only other Throwables reach the outer catch, which cleans up
                    // and rethrows.
                    try {
                        if (label == 0) {
                            val block = arg2 as Function1<Any?, Any?>
                            this.scope = null
                            this.arg1 = job
                            this.label = 1
                            if (block.invoke(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            CoroutineResults.throwOnFailure(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (t: Throwable) {
                    // Cleanup before rethrowing matches the normal exit, so onFinish runs once on
                    // either path.
                    job?.cancel(null)
                    onFinish.invoke()
                    throw t
                }
                // This point is reached both when the block finished and when an Exception was
                // swallowed, so the body then returns Unit either way.
                job?.cancel(null)
                onFinish.invoke()
                return Unit
            }
        }
    }
}
