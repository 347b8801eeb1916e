/*
 * Stores three untyped captures and a kind code; on invoke it casts the captures to the types the
 * matching branch expects and runs that branch. Many branches give click feedback on a view, then
 * update state, call a captured callback or start a task for a view model, and return vxa.a. Some
 * delegate to Compose library functions and return their result, and the fallback updates
 * WorkManager progress in a database transaction and returns null. The constructors differ only in
 * parameter order, so each caller's slot layout must match its kind, or a cast fails.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material.SwipeableKt
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.work.impl.WorkDatabase
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel
import com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import java.util.UUID

// Runs one of several captured click and callback actions, selected by kind.
class ConfirmClickHandler : Function0<Any?> {
    val kind: Int
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(first: Any?, third: Any?, second: c44?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The view parameter comes second here but is stored in first, which is where the view-reading
     * branches look for it.
     */
    constructor(kind: Int, view: View?, second: Any?, third: Any?) {
        this.kind = kind
        this.second = second
        this.first = view
        this.third = third
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = first as View?
                val onNutrientClick = second as c44
                val entry = third as NutrientEntry
                // Feedback comes before the callback, which receives the nutrient's key rather
                // than the whole entry.
                ViewUtils.performClickFeedback(view)
                onNutrientClick.invoke(entry.nutrient.key)
                vxa.a
            }
            1 -> {
                val nutrients = first as NutrientsEditorState
                val onResult = second as f44
                val saved = third as MutableState<Boolean>
                // The saved flag lets only the first invocation deliver a result; once it is true,
                // later calls do nothing. The result is code -1 with an Intent holding the
                // nutrients definition JSON.
                if (!saved.value) {
                    saved.value = true
                    val intent = Intent().putExtra("nutrientsDefinitionJson", nutrients.definitionJson())
                    onResult.invoke(-1, intent)
                }
                vxa.a
            }
            2 -> {
                val view = first as View?
                val viewModel = second as MyCupsViewModel
                val activity = third as PremiumActions
                ViewUtils.performClickFeedback(view)
                // Adding a cup opens the bottom sheet only when CUSTOM_CUPS is unlocked; otherwise
                // the paywall is shown with the ADD_NEW_CUP event.
                if (Feature2.isUnlocked(ProductId.CUSTOM_CUPS)) {
                    viewModel.updateBottomSheetStatus()
                } else {
                    PremiumActions.showPaywall(activity, PaywallEvent.ADD_NEW_CUP)
                }
                vxa.a
            }
            3 -> {
                val view = first as View?
                val viewModel = second as NoAdsViewModel
                val activity = third as PremiumActions
                ViewUtils.performClickFeedback(view)
                val value = viewModel.uiStateModel.value as NoAdsUiState
                // A purchase task starts only when the UI state is neither loading nor purchased
                // and a RevenueCat package is present; any other case gives feedback and nothing
                // more.
                if (!value.isLoading && !value.isPurchased) {
                    val revenueCatPackage = value.revenueCatPackage
                    if (revenueCatPackage != null) {
                        sx.C(px0.r(viewModel), null, null, SuspendLambdaTask(revenueCatPackage, viewModel, activity, null, 15), 3)
                    }
                }
                vxa.a
            }
            4 -> {
                val view = first as View?
                val editing = second as MutableState<Boolean>
                val viewModel = third as ReminderMessageViewModel
                ViewUtils.performClickFeedback(view)
                editing.value = true
                viewModel.setEditMessage(true)
                val messageText = viewModel.messageText
                val selectedReminderMessage: ReminderTextModel? = viewModel.selectedReminderMessage
                // Requires a selected reminder message: with none, the !! throws
                // NullPointerException after the editing flag and edit mode have already been set.
                messageText.value = selectedReminderMessage?.message!!
                viewModel.isEditorVisible.value = true
                vxa.a
            }
            5 -> {
                val scope = first as e82
                val sheetState = second as SheetState
                val viewModel = third as ReminderMessageViewModel
                // The sheet work is handed to sx.C with the captured scope, because invoke itself
                // is not a suspending function.
                sx.C(scope, null, null, SheetHideEffect(sheetState, viewModel, null, 1), 3)
                vxa.a
            }
            6 -> {
                val view = first as View?
                val onUndo = second as c44
                val undoDrinkMetadata = third as UndoDrinkMetadata
                ViewUtils.performClickFeedback(view)
                onUndo.invoke(undoDrinkMetadata)
                vxa.a
            }
            7 -> {
                val view = first as View?
                val metadata = second as CaffeineFunctionMetadata
                val focusManager = third as FocusManager
                ViewUtils.performClickFeedback(view)
                metadata.searchText.value = ""
                focusManager.clearFocus()
                vxa.a
            }
            8 -> {
                val pageState = second as OnboardingPageState
                val view = first as View?
                val onContinue = third as Function0<*>
                // While the page is loading the click is ignored entirely, with no feedback.
                if (!(pageState.isLoading.value as Boolean)) {
                    ViewUtils.performClickFeedback(view)
                    onContinue.invoke()
                }
                vxa.a
            }
            9 -> {
                (first as PendingActionHandler).handle(second as PendingAction, third as ActionContext)
                vxa.a
            }
            10 -> {
                val view = first as View?
                val torchOn = second as MutableState<Boolean>
                val cameraState: State<*> = third as MutableState<*>
                ViewUtils.performClickFeedback(view)
                // The flag flips first and its new value is then sent to the camera control; with
                // no camera or no control only the flag changes.
                torchOn.value = !torchOn.value
                val camera = cameraState.value as y61?
                if (camera != null) {
                    val cameraControl = camera.cameraControl
                    if (cameraControl != null) {
                        cameraControl.c(torchOn.value)
                    }
                }
                vxa.a
            }
            11 -> {
                val progress = second as State<*>
                val view = first as View?
                val viewModel = third as OnboardingViewModel
                // Exact equality is required: a progress of 0.999f does nothing, while 1.0f gives
                // feedback and sends ProgressCompleted.
                if ((progress.value as Number).toFloat() == 1.0f) {
                    ViewUtils.performClickFeedback(view)
                    viewModel.onEvent(ProgressCompleted)
                }
                vxa.a
            }
            // Branches that delegate to library functions return that function's result instead of
            // vxa.a.
            12 -> OperationKt.a(first as Anchor, second as SlotWriter, third as OperationErrorContext)
            13 -> {
                val pending = first as MutableState<Boolean>
                val viewModel = second as CaffeineViewModel
                val activity = third as PremiumActions
                // Clearing pending before starting the task means repeated invocations do nothing
                // until pending is set true again; entries is read at this moment and passed to
                // the task.
                if (pending.value) {
                    pending.value = false
                    val entries = viewModel.entries.value as List<*>
                    sx.C(px0.r(viewModel), null, null, SuspendLambdaTask(viewModel, entries, activity, null, 14), 3)
                }
                vxa.a
            }
            14 -> {
                val before = first as Function0<*>
                val onActivity = second as c44
                val activity = third as PremiumActions
                // before runs ahead of onActivity, which then receives the activity.
                before.invoke()
                onActivity.invoke(activity)
                vxa.a
            }
            15 -> {
                val navigator = first as PaneNavigator
                val onResult = second as ai0
                val pairRef = third as zj8
                var target: Activity? = null
                // The activity is used only if the reference still holds one that is not
                // destroyed; otherwise onResult is skipped. The pair's first and second values are
                // read from pairRef at click time.
                val activity: Activity? = navigator.activityRef.get() as PremiumActions?
                if (activity != null && !activity.isDestroyed) {
                    target = activity
                }
                if (target != null) {
                    onResult.invoke(target, (pairRef.a as to7).first, (pairRef.a as to7).second)
                }
                vxa.a
            }
            16 -> {
                val application = first as WMApplication
                val activity = second as PremiumActions
                val viewModel = third as PromoCodeViewModel
                // Checks run in order: without network the no-connection message shows even when
                // the code is empty; an empty code with network shows the enter-code message; only
                // then does redeeming start.
                if (!WaterUtils.isNetworkAvailable(application)) {
                    val string = activity.getString(Strings.str_no_internet_connection)
                    activity.showMessage(string)
                } else if ((viewModel.promoCodeText.value as CharSequence).length == 0) {
                    val string = activity.getString(Strings.str_please_enter_promo_code)
                    activity.showMessage(string)
                } else {
                    viewModel.handleRedeemPromoClick(ActionRunner(activity, application), activity)
                }
                vxa.a
            }
            17 -> {
                val view = first as View?
                val activity = second as PremiumActions
                val viewModel = third as PermissionViewModel
                ViewUtils.performClickFeedback(view)
                // The delete-account text serves as both title and confirm label; the confirm
                // action is a CupCardClickFactory holding the view model and activity.
                AppUtil.showConfirmDialog(
                    WaterUtils.getString(Strings.str_delete_account),
                    WaterUtils.getString(Strings.str_delete_account_confirm_message),
                    WaterUtils.getString(Strings.str_delete_account),
                    WaterUtils.getString(Strings.str_cancel),
                    activity,
                    CupCardClickFactory(7, viewModel, activity),
                )
                vxa.a
            }
            18 -> {
                val view = first as View?
                val viewModel = second as ExportViewModel
                val activity = third as PremiumActions
                ViewUtils.performClickFeedback(view)
                val application = viewModel.application
                val selectedBackup: BackupItem? = viewModel.selectedBackup
                // A restore starts only with a selected backup and an IDLE process state; if a
                // sync is running, showSyncInProgress is raised instead of starting the task.
                if (selectedBackup != null && viewModel.processState == BackupProcessState.IDLE) {
                    application.firebaseSyncManager?.syncInProgress
                    val syncManager: FirebaseSyncManager? = application.firebaseSyncManager
                    if (syncManager != null && syncManager.syncInProgress) {
                        viewModel.showSyncInProgress.value = true
                    } else {
                        sx.C(px0.r(viewModel), null, null, SuspendLambdaTask(viewModel, selectedBackup, activity, null, 22), 3)
                    }
                }
                vxa.a
            }
            19 -> SearchBarKt.v(first as SearchBarValue, second as AnimationSpec<Float>, third as AnimationSpec<Float>)
            20 -> {
                val navigator = first as PaneNavigator?
                val holder = second as ProfileStateHolder
                val application = third as WMApplication
                // A null navigator makes this branch a no-op.
                if (navigator != null) {
                    navigator.show(
                        StateHolderAction(holder, 4),
                        ComposableLambdaKt.composableLambdaInstance(-1987974962, true, AppContentLambda(18, application)),
                    )
                }
                vxa.a
            }
            21 -> {
                val onClick = first as Function0<*>?
                val activity = second as PremiumActions
                val launcher = third as ee
                // A supplied onClick replaces the default of launching NewGoogleSyncActivity
                // through the launcher.
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    launcher.a(Intent(activity, NewGoogleSyncActivity::class.java), null)
                }
                vxa.a
            }
            22 -> {
                val view = first as View?
                val onSelect = second as c44
                val selection: State<*> = third as MutableState<*>
                ViewUtils.performClickFeedback(view)
                // The selection value is read as a Number and truncated to Int, so 2.7 gives 2.
                onSelect.invoke((selection.value as Number).toInt())
                vxa.a
            }
            23 -> {
                val controller = first as ReminderController2
                val reminder = second as ReminderNew
                (third as MutableState<Boolean>).value = false
                controller.selectedReminder = reminder
                controller.screenState.value = ReminderScreenState.EDIT
                vxa.a
            }
            // Arguments are passed in reverse slot order: third, second, first.
            24 -> SwipeableKt.c(third as AnimationSpec<Float>, second as c44, first)
            25 -> TextLinkScope.e(first as TextLinkScope, second as AnnotatedString.Range<*>, third as UriHandler)
            26 -> TimePickerKt.d(first as AnalogTimePickerState, second as Density, third as MutableState<*>)
            27 -> {
                val activity = second as PremiumActions
                val view = first as View
                val showing = third as MutableState<Boolean>
                // This branch uses the activity's hapticPerform and needs a non-null view, unlike
                // the branches that read first as View?.
                activity.hapticPerform(view)
                showing.value = true
                vxa.a
            }
            28 -> {
                val openState = first as OpenKeyHolder
                val water = third as Water
                val onClick = second as c44
                // Tapping an item whose id is currently open closes it instead of firing onClick.
                if (openState.isOpen(water.id)) {
                    openState.close()
                } else {
                    onClick.invoke(water)
                }
                vxa.a
            }
            else -> {
                // Any kind outside 0 to 28 lands here: it records work progress for the UUID
                // inside a database transaction and returns null.
                val updater = first as mkb
                val id = second as UUID
                val progress = third as ai2
                val workSpecId = id.toString()
                val logger = f46.get()
                val tag = mkb.c
                logger.a(tag, "Updating progress for $id ($progress)")
                val database: WorkDatabase = updater.a
                database.beginTransaction()
                try {
                    // A missing work spec throws IllegalStateException, which the catch logs and
                    // rethrows; the transaction then ends without being marked successful.
                    val workSpec = (database.f() as alb).e(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is written only while the spec is RUNNING; otherwise a message is
                    // logged, and the transaction is still marked successful.
                    if (workSpec.b == sjb.RUNNING) {
                        val workProgress = jkb(workSpecId, progress)
                        val progressDao = database.e()
                        qva.I(progressDao.a, false, true, gkb(1, progressDao, workProgress))
                    } else {
                        f46.get().f(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    database.setTransactionSuccessful()
                } catch (t: Throwable) {
                    f46.get().c(tag, "Error updating Worker progress", t)
                    throw t
                } finally {
                    // endTransaction runs on every path, so the transaction is closed even after a
                    // failure.
                    database.endTransaction()
                }
                null
            }
        }
    }
}
