/*
 * An immutable snapshot of onboarding that the view model replaces with copies. Two derived
 * properties decide the next button. isButtonEnabled checks what the current step requires.
 * isButtonVisible hides the button while loading or while the goal progress is shown. The sync
 * counters only need to change: a bumped counter makes the copy unequal to the previous state even
 * when the weight and unit are the same.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * State of the onboarding screen, held by OnboardingViewModel.uiState: the page shown, the
 * measured heights of the header, title and bottom bar, the profile answers (name, gender,
 * weight, activity level, weather), the daily goal in fluid ounces and the trial/paywall flags.
 * The same fields as OnboardingPageUiState, with isLoading for its isLoadingIndicator, plus two
 * counters the weight page watches to resync its slider after the weight or unit changes
 * elsewhere (for example from the weight input sheet).
 */
data class GoalProgressState(
    val showScreen: Boolean = false,
    val showBackArrow: Boolean = false,
    val bottomViewHeight: Int = 0,
    val topViewHeight: Int = 0,
    val currentSteps: OnboardingStep3 = OnboardingStep.EmptyStep,
    val name: String = "",
    val bottomSheetState: OnboardingSheetState = HiddenSheetState,
    val titleViewHeight: Int = 0,
    val selectedGender: Gender = Gender.Male,
    val selectedActivityLevel: ActivityLevel = ActivityLevel.Sedentary,
    val selectedWeather: WaterTemperature = WaterTemperature.Temperate,
    val shouldShowGoalProgress: Boolean = false,
    val calculateAnimationVisit: Int = 0,
    val isButtonEnabledForCalculateGoal: Boolean = false,
    val selectedWeightUnit: WeightUnit = WeightUnit.Lbs,
    val isWeightUnitChanged: Boolean = false,
    val isWeightManualInput: Boolean = false,
    val selectedWeight: Double = 154.0,
    val waterUnit: WMApplication.WaterUnit = WMApplication.WaterUnit.WaterUnitUSOz,
    val waterGoalInUseOz: Double = 0.0,
    val isLoading: Boolean = true,
    val showPayWall: Boolean = false,
    val hasFreeTrial: Boolean = false,
    val freeTrialAnimationShown: Boolean = false,
    val shownComparisonScreen: Boolean = false,
    val weightSyncTrigger: Int = 0,
    val weightUnitSyncTrigger: Int = 0,
    /** The comparison page's next button waits for RevenueCat's first purchase sync (InitialSyncCheckCoroutine). */
    val isInitialSyncLoading: Boolean = false,
    val isRestoring: Boolean = false,
    val isPurchasing: Boolean = false,
    /** The sync found the user already subscribed. */
    val isAlreadySubscribed: Boolean = false
) {
    /** The next button works once the name page has a name and the goal page its goal. */
    val isButtonEnabled: Boolean
        get() = when (currentSteps) {
            // A name made only of spaces does not count, since isNotBlank is false for it.
            OnboardingStep.InputNameStep -> name.isNotBlank()
            // On the goal page the button follows a flag the view model sets, not a value computed
            // here. Every other step, EmptyStep included, is always enabled.
            OnboardingStep.CalculateGoalStep -> isButtonEnabledForCalculateGoal
            else -> true
        }

    /** The next button hides while the goal is being calculated and while loading. */
    val isButtonVisible: Boolean
        get() = !isLoading && !shouldShowGoalProgress
}
