/*
 * Keeps the onboarding in two state flows that are replaced by copies, never changed in place:
 * uiState for pages, open sheet and answers with the goal in US fluid ounces, and calculateUiState
 * for the goal page's animation flags. Every answer setter writes its value first and then calls
 * updateGoal, which builds a ProfileModel from the state and asks calculateDailyGoal for a new
 * goal. onEvent and onAction change only currentSteps, while moveToNextStep also scrolls the pager
 * and clears advancing. After the last page, requestPayWall raises showPayWall, the screen answers
 * with openPayWall, and completeOnboarding writes the profile.
 */
package unnamed

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * View model of NewOnboardingActivity. uiState holds the pages and the profile answers (name,
 * gender, weight, activity level, weather); the daily goal is recomputed from them with
 * ProfileModel.calculateDailyGoal each time an answer changes. calculateUiState drives the
 * animations of the goal result page. completeOnboarding stores the profile and marks the
 * tutorial finished.
 */
class OnboardingViewModel : ViewModel() {

    /**
     * The application instance given to calculateDailyGoal, ProfileStore.saveProfile and the
     * paywall launcher.
     */
    val appData: WMApplication = WMApplication.getInstatnce()

    /** The onboarding pages in the order they are shown. */
    val onboardingSteps: List<OnboardingStep> = listOf(
        OnboardingStep.InputNameStep,
        OnboardingStep.GenderStep,
        OnboardingStep.WeightStep,
        OnboardingStep.ActivityLevelStep,
        OnboardingStep.WeatherStep,
        OnboardingStep.CalculateGoalStep,
        OnboardingStep.SmartReminderStep,
        OnboardingStep.TrackOtherDrinkStep,
        OnboardingStep.ComparisonStep
    )

    @JvmField
    val uiState = MutableStateFlow(initialState())

    /**
     * Replaced by a whole new OnboardingGoalUiState whenever one flag changes; the other fields
     * are copied across by position.
     */
    val calculateUiState = MutableStateFlow(OnboardingGoalUiState())

    /** Measured title height of each page, in pixels. */
    @JvmField
    val titleHeights: SnapshotStateMap<OnboardingStep3, Int> = mutableStateMapOf()

    /** Set while a page change runs, so a second tap does not skip a page. */
    @JvmField
    val advancing = AtomicBoolean(false)

    /**
     * The flag the comparison page's wait for the purchase sync holds and clears
     * (InitialSyncCheckCoroutine): the page-change flag, so no other page change runs meanwhile.
     */
    val isInitialSyncRunning: AtomicBoolean
        get() = advancing

    /** Completed once the first page is set and the screen shows (onStepsLoaded). */
    val setupCompleted = CompletableDeferred<Unit>()

    /** Set while completeOnboarding runs; cleared again when it fails so the user can retry. */
    val isCompleting = AtomicBoolean(false)

    /** Set while the goal text animation may be skipped. */
    val skipFlag = AtomicBoolean(false)

    /** A goal-page action waiting for the text animation to end. */
    private var pending = false

    /** The last slider value, so haptics fire only on a real change. */
    var weightPreviousValue = 0f

    /** Data restored from a saved instance that the goal page has not handled yet. */
    var gotObjectWhenRestoredData: Any? = null

    /** Set once a goal typed in the goal sheet is being read (DelayedWaterUnitCoroutine). */
    var dataReady = false

    /** True once the goal result text has been shown to the end. */
    var didCompleteGoal = false
        /**
         * Only this class may set it, and it only ever sets it to true, in
         * onTextAnimationFinished.
         */
        private set

    /** The daily goal in the selected water unit. */
    val waterGoal: Float
        get() = ozToUnit(uiState.value.waterGoalInUseOz, uiState.value.waterUnit).toFloat()

    /** The daily goal in the selected unit, rounded to a whole number (two decimals for litres). */
    val roundedGoalValue: Double
        get() {
            // The goal is held in US ounces, so it is converted to the shown unit before rounding.
            val value = ozToUnit(uiState.value.waterGoalInUseOz, uiState.value.waterUnit)
            // Litres keep two decimals: 2.3456 becomes 234.56, rounds to 235 and gives 2.35; other
            // units round to whole numbers, so 2000.4 ml gives 2000.0.
            return if (uiState.value.waterUnit == WMApplication.WaterUnit.WaterUnitL) {
                (value * 100).roundToInt() / 100.0
            } else {
                value.roundToInt().toDouble()
            }
        }

    /**
     * Setting it rebuilds calculateUiState with only showLottie changed, so collectors receive a
     * new value.
     */
    var showLottie: Boolean
        get() = calculateUiState.value.showLottie
        set(value) {
            val state = calculateUiState.value
            calculateUiState.value = OnboardingGoalUiState(
                state.lottiePlayDuration, state.textAnimationDuration,
                state.showGoalTextAnimation, value, state.showFireworks
            )
        }

    private fun initialState(): GoalProgressState {
        // Only the name and water unit come from the stored profile; without a profile the name is
        // empty and the unit is WaterUnit.fromInt(0).
        val profile = ProfileSettingsRepository.instance.getProfile()
        val state = GoalProgressState(
            name = profile?.name ?: "",
            waterUnit = WMApplication.WaterUnit.fromInt(profile?.waterUnit ?: 0)
        )
        // The goal is computed from the state just built, because calculateGoalOz reads the
        // answers from it.
        return state.copy(waterGoalInUseOz = calculateGoalOz(state))
    }

    /** Shows the screen once the first page is set. */
    fun onStepsLoaded() {
        // showScreen is set before setupCompleted completes, so code awaiting it finds the screen
        // already shown; a second complete on the deferred returns false and changes nothing.
        uiState.value = uiState.value.copy(showScreen = true)
        setupCompleted.complete(Unit)
    }

    /**
     * What the paywall after the last page offers this user: Premium when the user already has full
     * access, else whether the current RevenueCat offering starts with a free trial (fetchFreeTrial).
     */
    suspend fun resolveSubscriptionStatus(): SubscriptionStatus = when {
        // fetchFreeTrial runs only when this check is false, so a Premium result needs no
        // offerings lookup.
        AppPreferences.isFeatureLocked(null) -> SubscriptionStatus.Premium
        fetchFreeTrial() -> SubscriptionStatus.HasFreeTrial
        else -> SubscriptionStatus.NoFreeTrial
    }

    /**
     * The header reports its measured height in pixels; the state keeps whole dp, which
     * OnboardingLayout pads with (as the recovered LayoutHeightListener converts it).
     */
    fun updateHeaderHeight(height: Int) {
        val heightDp = WaterUtils.pixelsToDpRounded(height)
        // Writing only on a change avoids a new state copy for every repeated measurement of the
        // same height.
        if (uiState.value.topViewHeight != heightDp) {
            uiState.value = uiState.value.copy(topViewHeight = heightDp)
        }
    }

    /** The bottom bar's measured height in pixels, kept as whole dp like the header's. */
    fun updateBottomBarHeight(height: Int) {
        val heightDp = WaterUtils.pixelsToDpRounded(height)
        if (uiState.value.bottomViewHeight != heightDp) {
            uiState.value = uiState.value.copy(bottomViewHeight = heightDp)
        }
    }

    /** The page may change unless a sheet is open or the screen is loading. */
    fun canScroll(): Boolean =
        !uiState.value.isLoading && uiState.value.bottomSheetState == HiddenSheetState

    /** The next button works when the current page has its answer (the name page needs a name). */
    fun canProceed(): Boolean {
        val state = uiState.value
        // Only these two pages can block: a blank name, or a goal of 0 or less; every other page
        // lets the button work.
        return when (state.currentSteps) {
            OnboardingStep.InputNameStep -> state.name.isNotBlank()
            OnboardingStep.CalculateGoalStep -> state.waterGoalInUseOz > 0.0
            else -> true
        }
    }

    /** Brings the pager back to the step held in the state, e.g. after the activity was recreated. */
    suspend fun restoreCurrentStep(activity: NewOnboardingActivity, pagerState: PagerState, step: OnboardingStep3) {
        val index = onboardingSteps.indexOf(step)
        // indexOf gives -1 for a step not in onboardingSteps, which skips the scroll, as does a
        // finishing activity or a pager already on that page.
        if (index >= 0 && pagerState.currentPage != index && !activity.isFinishing) {
            pagerState.scrollToPage(index)
        }
    }

    /**
     * Scrolls to the page after the current one and makes it the current step; past the last page
     * comes the paywall (openPayWall), after which the onboarding ends.
     */
    suspend fun moveToNextStep(pagerState: PagerState, steps: List<OnboardingStep3>) {
        try {
            // A current step missing from steps gives -1 + 1 = 0, which matches neither branch, so
            // nothing moves; the first page is never a target.
            val next = steps.indexOf(uiState.value.currentSteps) + 1
            if (next in 1 until steps.size) {
                // currentSteps changes only after the scroll animation ends, so during the scroll
                // the state still names the old page.
                pagerState.animateScrollToPage(next)
                // shownComparisonScreen stays true once set; reaching ComparisonStep is what sets
                // it.
                uiState.value = uiState.value.copy(currentSteps = steps[next], showBackArrow = true,
                    shownComparisonScreen = uiState.value.shownComparisonScreen || steps[next] == OnboardingStep.ComparisonStep)
            } else if (next == steps.size) {
                // With nine steps and the current one at index 8, next is 9, so only the paywall
                // is requested and currentSteps stays.
                requestPayWall()
            }
        } finally {
            // Cleared in finally, so a failed or cancelled scroll still lets the next tap advance.
            advancing.set(false)
        }
    }

    /**
     * Shows the onboarding paywall once; buying or skipping it goes on to the next page. When the
     * paywall cannot be shown the onboarding goes on without it. Purchases are checked by the
     * paywall itself; nothing here unlocks premium.
     */
    fun openPayWall(activity: NewOnboardingActivity, pagerState: PagerState, steps: List<OnboardingStep3>, scope: CoroutineScope) {
        // Reset first, so the flag is false while this paywall is up and a later requestPayWall is
        // a fresh change to true.
        uiState.value = uiState.value.copy(showPayWall = false)
        // One action for both paywall callbacks, so buying and skipping continue the same way.
        val goOn = {
            // The paywall follows the last page: there, buying or skipping it ends the onboarding.
            if (!activity.isFinishing) scope.launch {
                // On the last page, moveToNextStep would only request the paywall again, so the
                // onboarding is finished there instead.
                if (steps.indexOf(uiState.value.currentSteps) == steps.lastIndex) finishOnboarding(this@OnboardingViewModel, activity)
                else moveToNextStep(pagerState, steps)
            }
            Unit
        }
        try {
            // Any exception while showing the paywall falls through to goOn, so the flow still
            // continues.
            SuperwallLauncher.showOnboardingPaywall(appData, OnboardingVariant.Variant2, goOn, goOn)
        } catch (exception: Exception) {
            exception.message
            goOn()
        }
    }

    /**
     * A page's navigation: StepEvent makes the next page the current step (once the current page
     * has its answer), ExitEvent the page before. These are the state changes that moveToNextStep
     * and the back arrow make; the pager is brought to the current step by restoreCurrentStep.
     */
    fun onEvent(event: OnboardingEvent) {
        val state = uiState.value
        val index = onboardingSteps.indexOf(state.currentSteps)
        when (event) {
            // Does nothing on the last page or before canProceed allows it; unlike moveToNextStep,
            // it never requests the paywall.
            StepEvent -> if (canProceed() && index + 1 in 1 until onboardingSteps.size) {
                val next = onboardingSteps[index + 1]
                uiState.value = state.copy(currentSteps = next, showBackArrow = true,
                    shownComparisonScreen = state.shownComparisonScreen || next == OnboardingStep.ComparisonStep)
            }
            // From index 1 this goes to index 0 with showBackArrow false, since the first page has
            // no page before it; at index 0, or for a step not in the list, nothing changes.
            ExitEvent -> if (index > 0) {
                uiState.value = state.copy(currentSteps = onboardingSteps[index - 1], showBackArrow = index - 1 > 0)
            }
            EmptyNameEvent -> onNameClick()
        }
    }

    /** A page's buttons: the primary one goes on, the secondary one goes back. */
    fun onAction(action: OnboardingAction) {
        // Only maps the buttons onto onEvent, so the same canProceed and bounds checks apply.
        when (action) {
            OnboardingPrimaryAction -> onEvent(StepEvent)
            OnboardingSecondaryAction -> onEvent(ExitEvent)
        }
    }

    /** Asks the onboarding screen to open the paywall (it does when showPayWall turns true). */
    fun requestPayWall() {
        // Only raises the flag; openPayWall lowers it again.
        uiState.value = uiState.value.copy(showPayWall = true)
    }

    /** Opens the name input sheet. */
    fun onNameClick() {
        // Any sheet other than HiddenSheetState makes canScroll false until closeDialog runs.
        uiState.value = uiState.value.copy(bottomSheetState = NameSheetState)
    }

    fun onWeightValueClick() {
        uiState.value = uiState.value.copy(bottomSheetState = WeightSheetState)
    }

    fun onGoalWeightEditClick() {
        uiState.value = uiState.value.copy(bottomSheetState = DailyGoalSheetState)
    }

    /** Closes the open sheet; applyInput marks the weight as typed in by hand. */
    fun closeDialog(applyInput: Boolean = false) {
        val state = uiState.value
        // Here isWeightManualInput can only be raised: once a weight has been applied from a
        // sheet, closing another sheet keeps it marked.
        uiState.value = state.copy(
            bottomSheetState = HiddenSheetState,
            isWeightManualInput = state.isWeightManualInput || applyInput
        )
    }

    /** The selected weight as shown above the slider, e.g. "154.2". */
    fun currentWeight(): String =
        WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL).format(uiState.value.selectedWeight)

    /** Stores the slider weight (in the selected weight unit) and recomputes the goal. */
    fun updateWeight(weight: Float) {
        // The Float is widened before the exact comparison, so 70.1f is stored as 70.09999847...;
        // the slider reporting the same Float again recomputes nothing.
        if (uiState.value.selectedWeight == weight.toDouble()) return
        uiState.value = uiState.value.copy(selectedWeight = weight.toDouble())
        updateGoal(false)
    }

    /** Moves the weight slider to the stored weight (after it changed elsewhere, e.g. the input sheet). */
    fun syncSelectedWeight(state: GoalProgressState, selector: WeightSelectorState) {
        // Writes straight to the slider's state; uiState is left unchanged.
        selector.currentValue = state.selectedWeight.toFloat()
    }

    /** Gives the weight slider the range of the selected unit and the weight converted into it. */
    fun syncWeightUnit(state: GoalProgressState, selector: WeightSelectorState) {
        // Both range and value come from the given state, whose weight selectWeightUnit has
        // already converted.
        selector.range = state.selectedWeightUnit.valueRange
        selector.currentValue = state.selectedWeight.toFloat()
    }

    /** Switches kg/lbs, converting the weight so the body weight stays the same. */
    fun selectWeightUnit(unit: WeightUnit) {
        val state = uiState.value
        if (state.selectedWeightUnit == unit) return
        // Switching to kg multiplies pounds by kgPerLb; switching to lbs divides by it.
        val weight = if (unit == WeightUnit.Kg) {
            state.selectedWeight * WMApplication.kgPerLb
        } else {
            state.selectedWeight / WMApplication.kgPerLb
        }
        // The converted weight is rounded to a whole number, so any fraction is lost at each
        // switch; incrementing weightUnitSyncTrigger gives observers a new value each time.
        uiState.value = state.copy(
            selectedWeightUnit = unit,
            selectedWeight = weight.roundToInt().toDouble(),
            isWeightUnitChanged = true,
            weightUnitSyncTrigger = state.weightUnitSyncTrigger + 1
        )
        updateGoal(false)
    }

    /**
     * Recomputes the daily goal from the answers. fromManualInput also tells the weight page to
     * move its slider to the typed weight.
     */
    fun updateGoal(fromManualInput: Boolean) {
        val state = uiState.value
        // weightSyncTrigger changes only for typed input; slider moves and choice pages leave it
        // as it is.
        uiState.value = state.copy(
            waterGoalInUseOz = calculateGoalOz(state),
            weightSyncTrigger = if (fromManualInput) state.weightSyncTrigger + 1 else state.weightSyncTrigger
        )
    }

    /** Stores the name typed in the name sheet; blank text is ignored. */
    fun saveNameInput(text: String) {
        val name = text.trim()
        // Trimming first means a blank or whitespace-only entry keeps the previous name.
        if (name.isEmpty()) return
        uiState.value = uiState.value.copy(name = name)
    }

    /**
     * Stores the weight typed in the weight sheet, in the selected weight unit (a comma is read as
     * the decimal point), and moves the slider to it; text that is no positive number is ignored.
     */
    fun saveWeightInput(text: String) {
        // "72,5" becomes 72.5; "abc" gives null and the method returns.
        val value = text.replace(",", ".").trim().toDoubleOrNull() ?: return
        // Zero and negative numbers are ignored as well.
        if (value <= 0.0) return
        uiState.value = uiState.value.copy(selectedWeight = value)
        updateGoal(true)
    }

    /**
     * Stores the daily goal typed in the goal sheet, in the selected water unit, kept in US oz,
     * 70 ms later (DelayedWaterUnitCoroutine); text that is no positive number is ignored.
     */
    fun saveGoalInput(text: String) {
        // Launched in viewModelScope, so the delayed read is cancelled if the view model is
        // cleared first.
        viewModelScope.launch { DelayedWaterUnitCoroutine(this@OnboardingViewModel, text)() }
    }

    /** Sets the water unit picked in the unit sheet; the goal itself stays in US oz. */
    fun selectWaterUnit(unit: WMApplication.WaterUnit) {
        // Only the unit changes; waterGoal, roundedGoalValue and getWaterGoalText convert
        // waterGoalInUseOz on each read.
        uiState.value = uiState.value.copy(waterUnit = unit)
    }

    fun onGoalTextAnimationChanged(show: Boolean) {
        val state = calculateUiState.value
        // An unchanged flag returns early, so no new OnboardingGoalUiState is emitted.
        if (state.showGoalTextAnimation == show) return
        calculateUiState.value = OnboardingGoalUiState(
            state.lottiePlayDuration, state.textAnimationDuration, show,
            state.showLottie, state.showFireworks
        )
    }

    /** Plays the shine once the goal text of the given state is on screen. */
    fun onGoalTextShown(state: GoalProgressState) {
        // Once didCompleteGoal is true, or on any other page, the shine is not started again.
        if (state.currentSteps == OnboardingStep.CalculateGoalStep && !didCompleteGoal) {
            showLottie = true
        }
    }

    /** The goal result has been shown to the end: the goal page's next button works from now on. */
    fun onTextAnimationFinished() {
        didCompleteGoal = true
        // The goal page's button is enabled before the skip flag is cleared and any waiting action
        // is dropped.
        uiState.value = uiState.value.copy(isButtonEnabledForCalculateGoal = true)
        skipFlag.set(false)
        if (pending) setPending(false)
    }

    fun setPending(value: Boolean) {
        pending = value
    }

    /** The goal with its unit, e.g. "2,400 ml"; withUnit false leaves the unit off. */
    fun getWaterGoalText(withUnit: Boolean): String {
        val unit = uiState.value.waterUnit
        // Litres get two decimals; every other unit uses the ml formatter.
        val format = WaterUtils.getDecimalFormat(
            if (unit == WMApplication.WaterUnit.WaterUnitL) DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL
            else DecimalFormatType.ML_TYPE_FORMATTER
        )
        // roundedGoalValue is already rounded to the same precision, so the text and the value
        // agree.
        val text = format.format(roundedGoalValue)
        return if (withUnit) "$text ${unit.shortUnitString}" else text
    }

    /**
     * Saves the answers and the goal (in fluid ounces) as the profile and marks the tutorial
     * finished. Returns false when the profile could not be stored.
     */
    fun completeOnboarding(goalOz: Double): Boolean {
        // Raised before saving, and it stays set after a success.
        isCompleting.set(true)
        val profile = buildProfile(uiState.value)
        profile.dailyWaterGoal = goalOz
        // On failure nothing else is written: the repository is not reloaded and the tutorial flag
        // keeps its value.
        if (!ProfileStore.saveProfile(profile, appData)) {
            isCompleting.set(false)
            return false
        }
        // Reloaded before notifying, so listeners read the profile just saved.
        ProfileSettingsRepository.instance.loadProfile()
        ProfileSettingsRepository.instance.notifyProfileChanged()
        // Written last, and only after a successful save.
        AppPreferences.getEditor().putBoolean("wistutorialinprog", false).apply()
        return true
    }

    private fun buildProfile(state: GoalProgressState): ProfileModel {
        // Starting from the stored profile keeps every field not set below; without one, a fresh
        // ProfileModel is used.
        val profile = ProfileSettingsRepository.instance.getProfile() ?: ProfileModel()
        profile.name = state.name
        // Choices are stored by rawValue, and the water unit by toInt.
        profile.gender = state.selectedGender.rawValue
        profile.activityLevel = state.selectedActivityLevel.rawValue
        profile.weather = state.selectedWeather.rawValue
        profile.waterUnit = state.waterUnit.toInt()
        // The weight is stored in pounds (calculateDailyGoal reads it so); weightUnit keeps the unit
        // picked for showing it, 1 for kg (ProfileModel.weightUnitIndex), 0 for lbs.
        profile.weightUnit = if (state.selectedWeightUnit == WeightUnit.Kg) 1 else 0
        profile.weight = weightInLbs(state).toFloat()
        return profile
    }

    /**
     * Pounds pass through unchanged; kilograms are divided by kgPerLb.
     */
    private fun weightInLbs(state: GoalProgressState): Double =
        if (state.selectedWeightUnit == WeightUnit.Kg) state.selectedWeight / WMApplication.kgPerLb
        else state.selectedWeight

    /**
     * Builds a profile from the given state and widens calculateDailyGoal's Float to Double; used
     * both for the initial state and by updateGoal.
     */
    private fun calculateGoalOz(state: GoalProgressState): Double =
        ProfileModel.calculateDailyGoal(buildProfile(state), appData).toDouble()

    /**
     * Any unit without its own branch gets the ounces unchanged.
     */
    private fun ozToUnit(oz: Double, unit: WMApplication.WaterUnit): Double = when (unit) {
        WMApplication.WaterUnit.WaterUnitOz -> oz * WMApplication.ukOzPerUsOz
        WMApplication.WaterUnit.WaterUnitMl -> oz * WMApplication.mlPerUsOz
        WMApplication.WaterUnit.WaterUnitL -> oz * WMApplication.lPerUsOz
        else -> oz
    }
}
