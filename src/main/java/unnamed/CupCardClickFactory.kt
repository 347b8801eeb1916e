/*
 * Bundles many small click and callback actions into one Function0 type. Each instance holds a
 * case number and two untyped arguments, and invoke casts them to the types that case expects and
 * runs it. Callers must pair each case number with arguments of matching types, because a mismatch
 * only fails with ClassCastException when invoked. Most cases return Unit, and the rest return
 * whatever the delegated call returns. Any number outside 0 to 28, negative ones included, reaches
 * the else branch.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.ParcelableCommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.NutrientOnboardingActivity
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.regex.Matcher
import kotlin.jvm.functions.Function0

/** Runs the captured action selected by [caseIndex] with its two captured arguments. */
class CupCardClickFactory(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val vm = firstArg as OnboardingViewModel
            val invoker = secondArg as PagerScrollInvoker
            // The dialog flag is cleared by copying the state value, and this happens before the
            // captured scroll action runs.
            vm.uiState.value = vm.uiState.value.copy(isDialogVisible = false)
            invoker.invoke()
            Unit
        }
        // The PremiumActions argument is the Context of the explicit Intent, so it has to be a
        // Context subclass.
        1 -> { (firstArg as LauncherWrapper).launch(Intent(secondArg as PremiumActions, NutrientOnboardingActivity::class.java), null); Unit }
        // This replaces the handler's current callback instead of wrapping it, and because
        // generics are erased the parameter types are only checked when the callback is called.
        2 -> { (firstArg as BackHandlerOwner).currentOnBack = secondArg as Function2<Any?, Any?, Unit>; Unit }
        3 -> { ViewUtils.performHaptic(firstArg as View); PurchaseManager.restorePurchases(secondArg as RestorePurchaseCallback); Unit }
        4 -> Recomposer.e(firstArg as ComposerRecomposer, secondArg as ControlledComposition)
        5 -> {
            // A fresh matcher is built on every invoke from the wrapper's pattern and the captured
            // text, with the search asked to start at index 0. Whatever findNext returns is this
            // case's result.
            val m: Matcher = (firstArg as RegexWrapper).pattern.matcher(secondArg as CharSequence)
            ArrayUtils.findNext(m, 0, secondArg)
        }
        6 -> {
            val nav = firstArg as Navigator
            // The navigator is hidden before the paywall action is dispatched.
            nav.hide()
            (secondArg as PremiumActions).handleAction(PaywallEvent.CHANGE_REMINDER_TYPE, IntStateInitializer(11))
            Unit
        }
        7 -> {
            val vm = firstArg as AppStateViewModel
            val activity = secondArg as PremiumActions
            // isBusy guards against repeated taps: the task launches only when not busy and
            // AppFlags.blocked is false. The flag is set to TRUE before launching, so another
            // click meanwhile does nothing, and nothing here clears it again.
            if (!(vm.isBusy.value as Boolean) && !AppFlags.blocked) {
                vm.isBusy.value = java.lang.Boolean.TRUE
                CoroutineLauncher.launch(ScopeProvider.scopeOf(vm), null, null, SuspendLambdaTask2(vm, activity, null, 25), 3)
            }
            Unit
        }
        8 -> {
            val view = firstArg as View
            val vm = secondArg as ExportViewModel
            ViewUtils.performHaptic(view)
            // Only an idle transfer can start. While a sync reports progress, the sync dialog is
            // shown and no export task is launched, and a null sync manager counts as no sync
            // running.
            if (vm.processState == TransferState.IDLE) {
                val sync = vm.app.firebaseSyncManager
                if (sync != null && sync.syncInProgress) {
                    vm.showSyncDialog.value = java.lang.Boolean.TRUE
                } else {
                    CoroutineLauncher.launch(ScopeProvider.scopeOf(vm), null, null, SuspendLambdaTask(vm, null, 21), 3)
                }
            }
            Unit
        }
        9 -> {
            // Writes the export into the cache directory and offers it through a share chooser.
            val vm = firstArg as ExportViewModel
            val activity: Context = secondArg as PremiumActions
            val content = vm.exportContent
            // Nothing happens when either the content or the file name is null.
            if (content != null) {
                val filename = vm.fileName.value as String?
                if (filename != null) {
                    try {
                        // A file of the same name already in the cache directory is overwritten,
                        // because FileOutputStream truncates by default.
                        val file = File(activity.cacheDir, filename)
                        val charset: Charset = Utf8Charsets.UTF_8
                        val stream = FileOutputStream(file)
                        // On a write failure the stream goes to CloseUtils.closeFinally together
                        // with the failure and the error is rethrown, so the outer catch prints it
                        // and no chooser appears.
                        try {
                            StreamWriter.write(stream, content, charset)
                        } catch (t: Throwable) {
                            CloseUtils.closeFinally(stream, t)
                            throw t
                        }
                        stream.close()
                        // The cache file is exposed through FileProvider as a Uri. It is sent as
                        // the stream extra, with the file name as both subject and chooser title.
                        val uri: Uri = FileProvider.c(activity, file)
                        val share = Intent("android.intent.action.SEND")
                        share.addFlags(1)
                        share.putExtra("android.intent.extra.SUBJECT", filename)
                        share.putExtra("android.intent.extra.STREAM", uri)
                        share.type = "application/json"
                        activity.startActivity(Intent.createChooser(share, filename))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            Unit
        }
        10 -> {
            val vm = firstArg as ImportViewModel
            val wrapper = secondArg as LauncherWrapper
            // The picker opens only while no transfer is running, and the three MIME types limit
            // which documents can be chosen.
            if (vm.processState == TransferState.IDLE) {
                wrapper.launch(arrayOf<String>("application/json", "application/octet-stream", "text/plain"), null)
            }
            Unit
        }
        11 -> RetainKt.a(firstArg as RetainedValueHolder, secondArg as RetainedValuesStore)
        12 -> { (firstArg as Function1<ParcelableCommonCup, Unit>).invoke(secondArg as ParcelableCommonCup); Unit }
        13 -> PrimitiveDescriptors.build(firstArg as String, SearchConfig.kind, arrayOf<SearchFilter>(), SearchOptionsFactory(secondArg as SearchState, 0))
        14 -> {
            (firstArg as Function0<*>).invoke()
            (secondArg as FocusRequester).requestFocus()
            Unit
        }
        15 -> SelectionManager_androidKt.f(firstArg as SelectionManager, secondArg as MutableState<LayoutCoordinates>)
        // The argument order is reversed here: secondArg is the activity and firstArg the
        // application.
        16 -> { DrinkLogExporter.export(secondArg as PremiumActions, firstArg as WMApplication); Unit }
        17 -> { (firstArg as SettingsViewModel).search(secondArg as String, SearchCallback.KEYBOARD_SEARCH); Unit }
        18 -> {
            val holder = firstArg as ActionHandler
            val cm = secondArg as ConnectivityManager
            // Access to the shared request set and the callback fields is serialized on
            // NetworkCallbackHolder.lock, so removal and unregistering cannot interleave with
            // other code holding that lock.
            synchronized(NetworkCallbackHolder.lock) {
                NetworkCallbackHolder.requests.remove(holder)
                // The shared callback stays registered while any request remains. Only removing
                // the last one unregisters it and resets the cached network, the cached state and
                // the registered flag, so a later registration starts without stale values.
                // Removing a holder that is not in the set still runs this check.
                if (NetworkCallbackHolder.requests.isEmpty()) {
                    LogFactory.get().debug(LogTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                    cm.unregisterNetworkCallback(NetworkCallbackHolder.callback)
                    NetworkCallbackHolder.cachedNetwork = null
                    NetworkCallbackHolder.cachedState = null
                    NetworkCallbackHolder.isRegistered = false
                }
                Unit
            }
        }
        // The callback runs first, and the controller is dismissed afterwards.
        19 -> { (firstArg as Function0<*>).invoke(); (secondArg as DismissController).dismiss(); Unit }
        20 -> {
            (firstArg as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
            (secondArg as CharacterViewModel).getRandomCharacter()
            Unit
        }
        21 -> (firstArg as Function1<WorkDatabase, Any?>).invoke(secondArg as WorkDatabase)
        // Cases 22 and 23 swap the arguments: secondArg is the callback and firstArg the value
        // passed to it.
        22 -> SwipeToDismissBoxKt.f(secondArg as Function1<SwipeToDismissBoxValue, Unit>, firstArg as SwipeToDismissBoxValue)
        23 -> SwipeToDismissKt.e(secondArg as Function1<DismissValue, Boolean>, firstArg as DismissValue)
        // The holder is opened before the captured action runs.
        24 -> { (firstArg as OpenKeyHolder).open(); (secondArg as Function0<*>).invoke(); Unit }
        25 -> TextFieldSelectionManager_androidKt.k(firstArg as TextFieldSelectionManager, secondArg as MutableState<LayoutCoordinates>)
        26 -> TextFieldSelectionState.f(firstArg as TextFieldSelectionState, secondArg as Handle)
        27 -> ToggleableAppBarItem.c(firstArg as ToggleableAppBarItem, secondArg as AppBarMenuState)
        28 -> TransformedTextFieldState.b(firstArg as TransformedTextFieldState, secondArg as OutputTransformation)
        else -> TransformedTextFieldState.a(firstArg as TransformedTextFieldState, secondArg as CodepointTransformation)
    }
}
