/*
 * An AppTaskCoroutine extension that branches on caseId and casts the untyped firstArg and
 * secondArg to what each case expects; a mismatched pair throws ClassCastException. Cases 0 and 4
 * launch child tasks in a view model's scope and set a ready flag after short delays. Case 3 loads
 * and then calls back, and case 5 stores the weight unit. Every other id steps the onboarding
 * intro state through timed pauses.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The cases of [AppTaskCoroutine] whose types (LinkedViewModel, ItemSetLoader,
 * ProfileSettingsViewModel, OnboardingStateHolder, OnboardingUiState, ...) are not in the tree
 * under these names and that nothing in the build constructs. They are kept here, as recovered,
 * until their real classes are found; the build leaves this file out (build-excluded.txt,
 * "not compiling yet").
 */

// The weight unit is held in label, which case 5 reads back as the selected unit. (Secondary
// constructor of AppTaskCoroutine, to go back in once ProfileSettingsViewModel exists.)
//    constructor(weightUnit: Int, activity: PremiumActions, viewModel: ProfileSettingsViewModel) :
//        this(5, weightUnit, activity, viewModel)

@Suppress("UNCHECKED_CAST")
internal suspend fun AppTaskCoroutine.runPendingCase() {
    // Copied once at the start, so a case keeps using these values across its delays.
    val label = this.label
    val firstArg = this.firstArg
    val secondArg = this.secondArg
    when (caseId) {
        0 -> {
            val settingsVm = firstArg as SettingsViewModel
            // The child tasks are launched, not awaited, so isReady turns true about 130 ms
            // after start whether or not they have finished.
            delay(80L)
            settingsVm.viewModelScope.launch(block = SettingsViewModelTask(settingsVm, 6))
            val linkedVm = secondArg as LinkedViewModel
            linkedVm.viewModelScope.launch(block = LinkedViewModelTask(linkedVm, 25))
            delay(50L)
            settingsVm.isReady.value = true
        }
        3 -> {
            // The callback is cast before the try, so a wrong type here throws before load runs
            // and the callback never fires.
            val function = secondArg as Function0<Unit>
            try {
                val repo = firstArg as ItemSetLoader
                repo.load()
            } finally {
                // Runs whether load returns or throws, so the callback always fires.
                function.invoke()
            }
        }
        4 -> {
            // Like case 0 with a single child task: the flag turns true about 100 ms in, without
            // waiting for ProfileSettingsTask.
            delay(50L)
            val mutableState = secondArg as MutableState<Boolean>
            val viewModel = firstArg as ProfileSettingsViewModel
            viewModel.viewModelScope.launch(block = ProfileSettingsTask(viewModel, 20))
            delay(50L)
            mutableState.value = true
        }
        5 -> {
            val settingsModel = secondArg as ProfileSettingsViewModel
            val currentUser = ProfileSettingsRepository.instance.getProfile()
            val selectedWeightUnit = label
            val prefs = firstArg as PremiumActions
            val app = WMApplication.getInstatnce()
            // With no stored profile nothing is saved, but the screen state below still shows
            // the new unit.
            if (currentUser != null) {
                currentUser.weightUnit = selectedWeightUnit
                // The profile is changed in place first, so the copy handed to ProfileStore
                // carries the new unit, tagged with UPDATE_WEIGHT_UNIT.
                ProfileStore.updateProfile(
                    app,
                    ProfileModel.UPDATE_WEIGHT_UNIT,
                    currentUser,
                    prefs,
                    16
                )
            }
            settingsModel.weightUnit.intValue = selectedWeightUnit
        }
        else -> {
            val activity = firstArg as NewOnboardingActivity
            val state = (secondArg as OnboardingStateHolder).uiState
            // The safe calls skip both events when firebaseAnalytics is null.
            activity.firebaseAnalytics?.logEvent("onboarding_start", null)
            activity.firebaseAnalytics?.logEvent("tutorial_begin", null)
            // Step the intro through its stages with fixed pauses in between.
            delay(500L)
            // Each step copies the current state value, so changes made to it during a pause are
            // kept. The whole intro takes 500 + 20 + 900 + 1700 + 700 = 3820 ms.
            state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 62)
            delay(20L)
            state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 61)
            delay(900L)
            state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 55)
            delay(1700L)
            state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 47)
            delay(700L)
            state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 31)
        }
    }
}
