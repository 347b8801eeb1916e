/*
 * Packs several unrelated click actions into one function object: five stored values whose meaning
 * depends on kind. invoke casts those values back to the types its branch expects and runs that
 * action. The second and third constructors fix kind at 3 and 0. The first takes kind as an
 * argument and is the only way to reach branches 1, 2, 4 and the fallback. Every branch except 3
 * plays a haptic click on the view and then uses flag to pick between two outcomes.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import com.ralvotia.waterminder.screen.settings.subScreens.profile.NewProfileActivity

// Click handler shared by several screens; kind selects which action runs
class ViewClickAction : () -> Any? {
    /**
     * 0 to 4 select a specific branch; any other value, such as 5 or -1, runs the settings and
     * profile fallback.
     */
    val kind: Int
    val target: Any?
    val handler: Any?
    val extra: Any?
    val flag: Boolean
    val action: Any?

    constructor(view: View, flag: Boolean, handler: Any?, extra: Any?, action: Any?, kind: Int) {
        // The caller must store values whose types match the branch chosen by kind, otherwise the
        // casts in invoke throw ClassCastException.
        this.kind = kind
        target = view
        this.flag = flag
        this.handler = handler
        this.extra = extra
        this.action = action
    }

    /**
     * Reuses the generic fields for bottom-sheet arguments: handler holds the density, action the
     * confirm callback and extra the animation spec.
     */
    constructor(
        sheetValue: ModalBottomSheetValue,
        density: Density,
        confirmChange: Function1<*, *>,
        animationSpec: AnimationSpec<*>,
        flag: Boolean
    ) {
        kind = 3
        target = sheetValue
        handler = density
        action = confirmChange
        extra = animationSpec
        this.flag = flag
    }

    /**
     * Here extra holds the activity and action the callback, matching the casts in branch 0.
     */
    constructor(
        view: View,
        viewModel: DrinkEditorViewModel,
        activity: PremiumActions,
        flag: Boolean,
        callback: Function1<*, *>
    ) {
        kind = 0
        target = view
        handler = viewModel
        extra = activity
        this.flag = flag
        action = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // The save runs as a coroutine in the view model's scope, so invoke returns Unit
            // before that work finishes.
            0 -> {
                val view = target as View
                val viewModel = handler as DrinkEditorViewModel
                val activity = extra as PremiumActions
                val callback = action as Function1<*, *>
                CustomTopBar.performHapticClick(view)
                AppUtils2.launch(
                    CacheUtils.getViewModelScope(viewModel),
                    null,
                    null,
                    CupIngredientSaver(viewModel, flag, callback, activity, null),
                    3
                )
                Unit
            }
            // If flag is true, a permission request is launched and any exception it throws is
            // swallowed without opening the dialog; if flag is false, only the dialog state is
            // set.
            1 -> {
                val view = target as View
                val launcher = handler as LauncherWrapper
                val permissionsViewModel = extra as HealthPermissionsViewModel
                val dialogState = action as MutableState<Boolean>
                CustomTopBar.performHapticClick(view)
                if (flag) {
                    try {
                        launcher.launch(permissionsViewModel.requestPermissions, null)
                    } catch (ignored: Exception) {
                        // A failed permission request is ignored
                    }
                } else {
                    dialogState.value = true
                }
                Unit
            }
            // If flag is true, focus is cleared both in the FocusManager and in the view model's
            // own focused state; if flag is false, the caller's click lambda runs.
            2 -> {
                val view = target as View
                val focusManager = handler as FocusManager
                val drinkViewModel = extra as LogOtherDrinkViewModel
                val onClick = action as Function0<*>
                CustomTopBar.performHapticClick(view)
                if (flag) {
                    focusManager.clearFocus()
                    drinkViewModel.setFocused(false)
                } else {
                    onClick.invoke()
                }
                Unit
            }
            // The only branch with no haptic click; it returns whatever ModalBottomSheetKt.e
            // returns rather than Unit.
            3 -> ModalBottomSheetKt.e(
                target as ModalBottomSheetValue,
                handler as Density,
                action as (ModalBottomSheetValue) -> Boolean,
                extra as AnimationSpec<Float>,
                flag
            )
            // The onDone lambda is used only when flag is false; both paths launch their task in
            // the profile view model's scope.
            4 -> {
                val view = target as View
                val profileViewModel = handler as ProfileViewModel
                val onDone = action as Function0<*>
                CustomTopBar.performHapticClick(view)
                if (flag) {
                    AppUtils2.launch(
                        CacheUtils.getViewModelScope(profileViewModel),
                        null,
                        null,
                        ViewModelTask(profileViewModel, null, 3),
                        3
                    )
                } else {
                    AppUtils2.launch(
                        CacheUtils.getViewModelScope(profileViewModel),
                        null,
                        null,
                        ViewModelCallbackTask(profileViewModel, onDone, null, 6),
                        3
                    )
                }
                Unit
            }
            else -> {
                // If flag is true, the settings view model navigates to the profile screen. If
                // flag is false, NewProfileActivity starts through the fragment's
                // callBackFromDetails launcher, with the activity as the Intent's context.
                val view = target as View
                val settingsViewModel = handler as SettingsViewModel
                val activity = extra as PremiumActions
                val fragment = action as JetpackSettingFragment
                CustomTopBar.performHapticClick(view)
                if (flag) {
                    settingsViewModel.navigateTo(SettingsScreen.Profile)
                } else {
                    val callBackFromDetails = fragment.callBackFromDetails
                    callBackFromDetails.launch(Intent(activity, NewProfileActivity::class.java), null)
                }
                Unit
            }
        }
    }
}
