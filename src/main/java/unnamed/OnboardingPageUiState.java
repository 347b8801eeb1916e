/*
 * Holds one immutable snapshot of the onboarding screen's state in 25 final fields, with value
 * equality, a matching hashCode and a readable toString. A change is made by building a new
 * instance, usually through copy$default, which starts from an existing state plus a bit mask
 * choosing which fields to carry over. equals and hashCode cover the same 25 fields in the same
 * order, so snapshots with equal field values compare equal and hash alike.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

/**
 * Declared final, so equals can rely on instanceof without a subclass adding fields that the
 * comparison would miss.
 */
public final class OnboardingPageUiState {
    /**
     * All fields are public and final: readable directly, but set only through the constructor.
     */
    public final boolean showScreen;
    public final boolean showBackArrow;
    public final int bottomViewHeight;
    public final int topViewHeight;
    public final OnboardingStep3 currentSteps;
    public final String name;
    public final OnboardingSheetState bottomSheetState;
    public final int titleViewHeight;
    public final Gender selectedGender;
    public final ActivityLevel selectedActivityLevel;
    public final WaterTemperature selectedWeather;
    public final boolean shouldShowGoalProgress;
    public final int calculateAnimationVisit;
    public final boolean isButtonEnabledForCalculateGoal;
    public final WeightUnit selectedWeightUnit;
    public final boolean isWeightUnitChanged;
    public final boolean isWeightManualInput;
    /**
     * selectedWeight is a double, so toString prints it in Java's default double form, such as
     * 70.0 rather than 70.
     */
    public final double selectedWeight;
    public final WMApplication.WaterUnit waterUnit;
    public final double waterGoalInUseOz;
    public final boolean isLoadingIndicator;
    public final boolean showPayWall;
    public final boolean hasFreeTrial;
    public final boolean freeTrialAnimationShown;
    public final boolean shownComparisonScreen;

    /**
     * Stores every argument as given with no checks; hashCode later calls hashCode on
     * currentSteps, bottomSheetState, selectedGender, selectedActivityLevel, selectedWeather,
     * selectedWeightUnit and waterUnit, and equals calls name.equals, so those values need to be
     * non-null for the two methods to work.
     */
    public OnboardingPageUiState(boolean showScreen, boolean showBackArrow, int bottomViewHeight, int topViewHeight, OnboardingStep3 currentSteps, String name, OnboardingSheetState bottomSheetState, int titleViewHeight, Gender selectedGender, ActivityLevel selectedActivityLevel, WaterTemperature selectedWeather, boolean shouldShowGoalProgress, int calculateAnimationVisit, boolean isButtonEnabledForCalculateGoal, WeightUnit selectedWeightUnit, boolean isWeightUnitChanged, boolean isWeightManualInput, double selectedWeight, WMApplication.WaterUnit waterUnit, double waterGoalInUseOz, boolean isLoadingIndicator, boolean showPayWall, boolean hasFreeTrial, boolean freeTrialAnimationShown, boolean shownComparisonScreen) {
        this.showScreen = showScreen;
        this.showBackArrow = showBackArrow;
        this.bottomViewHeight = bottomViewHeight;
        this.topViewHeight = topViewHeight;
        this.currentSteps = currentSteps;
        this.name = name;
        this.bottomSheetState = bottomSheetState;
        this.titleViewHeight = titleViewHeight;
        this.selectedGender = selectedGender;
        this.selectedActivityLevel = selectedActivityLevel;
        this.selectedWeather = selectedWeather;
        this.shouldShowGoalProgress = shouldShowGoalProgress;
        this.calculateAnimationVisit = calculateAnimationVisit;
        this.isButtonEnabledForCalculateGoal = isButtonEnabledForCalculateGoal;
        this.selectedWeightUnit = selectedWeightUnit;
        this.isWeightUnitChanged = isWeightUnitChanged;
        this.isWeightManualInput = isWeightManualInput;
        this.selectedWeight = selectedWeight;
        this.waterUnit = waterUnit;
        this.waterGoalInUseOz = waterGoalInUseOz;
        this.isLoadingIndicator = isLoadingIndicator;
        this.showPayWall = showPayWall;
        this.hasFreeTrial = hasFreeTrial;
        this.freeTrialAnimationShown = freeTrialAnimationShown;
        this.shownComparisonScreen = shownComparisonScreen;
    }

    // A set bit in mask keeps the state's current value for that field; showScreen and
    // freeTrialAnimationShown otherwise become true, shownComparisonScreen becomes false.
    public static OnboardingPageUiState copy$default(OnboardingPageUiState state, boolean showBackArrow, int bottomViewHeight, int topViewHeight, OnboardingStep3 currentSteps, String name, OnboardingSheetState bottomSheetState, int titleViewHeight, Gender selectedGender, ActivityLevel selectedActivityLevel, WaterTemperature selectedWeather, boolean shouldShowGoalProgress, int calculateAnimationVisit, boolean isButtonEnabledForCalculateGoal, WeightUnit selectedWeightUnit, boolean isWeightUnitChanged, boolean isWeightManualInput, double selectedWeight, WMApplication.WaterUnit waterUnit, double waterGoalInUseOz, boolean isLoadingIndicator, boolean showPayWall, boolean hasFreeTrial, int mask) {
        // Mask bits follow constructor parameter order, bit k (value 1 << k) standing for
        // parameter k counted from 0: showScreen is 1, name is 32, waterGoalInUseOz is 524288,
        // shownComparisonScreen is 16777216. With mask 33554431 (bits 0 to 24 all set) every field
        // is kept and the result equals state; mask 33554399, that value minus 32, changes only
        // name.
        boolean newShowScreen = (mask & 1) != 0 ? state.showScreen : true;
        // With mask 0, state is never read and the result depends only on the arguments; bits from
        // 33554432 upward are never tested, so they change nothing.
        boolean newShowBackArrow = (mask & 2) != 0 ? state.showBackArrow : showBackArrow;
        int newBottomViewHeight = (mask & 4) != 0 ? state.bottomViewHeight : bottomViewHeight;
        int newTopViewHeight = (mask & 8) != 0 ? state.topViewHeight : topViewHeight;
        OnboardingStep3 newCurrentSteps = (mask & 16) != 0 ? state.currentSteps : currentSteps;
        String newName = (mask & 32) != 0 ? state.name : name;
        OnboardingSheetState newBottomSheetState = (mask & 64) != 0 ? state.bottomSheetState : bottomSheetState;
        int newTitleViewHeight = (mask & 128) != 0 ? state.titleViewHeight : titleViewHeight;
        Gender newSelectedGender = (mask & 256) != 0 ? state.selectedGender : selectedGender;
        ActivityLevel newSelectedActivityLevel = (mask & 512) != 0 ? state.selectedActivityLevel : selectedActivityLevel;
        WaterTemperature newSelectedWeather = (mask & 1024) != 0 ? state.selectedWeather : selectedWeather;
        boolean newShouldShowGoalProgress = (mask & 2048) != 0 ? state.shouldShowGoalProgress : shouldShowGoalProgress;
        int newCalculateAnimationVisit = (mask & 4096) != 0 ? state.calculateAnimationVisit : calculateAnimationVisit;
        boolean newIsButtonEnabledForCalculateGoal = (mask & 8192) != 0 ? state.isButtonEnabledForCalculateGoal : isButtonEnabledForCalculateGoal;
        WeightUnit newSelectedWeightUnit = (mask & 16384) != 0 ? state.selectedWeightUnit : selectedWeightUnit;
        boolean newIsWeightUnitChanged = (mask & 32768) != 0 ? state.isWeightUnitChanged : isWeightUnitChanged;
        boolean newIsWeightManualInput = (mask & 65536) != 0 ? state.isWeightManualInput : isWeightManualInput;
        double newSelectedWeight = (mask & 131072) != 0 ? state.selectedWeight : selectedWeight;
        WMApplication.WaterUnit newWaterUnit = (mask & 262144) != 0 ? state.waterUnit : waterUnit;
        double newWaterGoalInUseOz = (mask & 524288) != 0 ? state.waterGoalInUseOz : waterGoalInUseOz;
        boolean newIsLoadingIndicator = (mask & 1048576) != 0 ? state.isLoadingIndicator : isLoadingIndicator;
        boolean newShowPayWall = (mask & 2097152) != 0 ? state.showPayWall : showPayWall;
        boolean newHasFreeTrial = (mask & 4194304) != 0 ? state.hasFreeTrial : hasFreeTrial;
        boolean newFreeTrialAnimationShown = (mask & 8388608) != 0 ? state.freeTrialAnimationShown : true;
        boolean newShownComparisonScreen = (mask & 16777216) != 0 ? state.shownComparisonScreen : false;
        // A new instance is returned even when every bit is set, and state itself stays unchanged
        // because all its fields are final.
        return new OnboardingPageUiState(newShowScreen, newShowBackArrow, newBottomViewHeight, newTopViewHeight, newCurrentSteps, newName, newBottomSheetState, newTitleViewHeight, newSelectedGender, newSelectedActivityLevel, newSelectedWeather, newShouldShowGoalProgress, newCalculateAnimationVisit, newIsButtonEnabledForCalculateGoal, newSelectedWeightUnit, newIsWeightUnitChanged, newIsWeightManualInput, newSelectedWeight, newWaterUnit, newWaterGoalInUseOz, newIsLoadingIndicator, newShowPayWall, newHasFreeTrial, newFreeTrialAnimationShown, newShownComparisonScreen);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; anything that is not an OnboardingPageUiState,
        // null included, returns false.
        if (this != obj) {
            if (obj instanceof OnboardingPageUiState) {
                OnboardingPageUiState other = (OnboardingPageUiState) obj;
                // Fields are checked in declaration order and the && chain stops at the first
                // mismatch. currentSteps and bottomSheetState go through EqualityUtils.areEqual,
                // name through String.equals, and every other object field through ==, so those
                // must be the same instance to match. The two doubles use Double.compare, under
                // which NaN equals NaN and 0.0 differs from -0.0, unlike ==.
                if (this.showScreen == other.showScreen && this.showBackArrow == other.showBackArrow && this.bottomViewHeight == other.bottomViewHeight && this.topViewHeight == other.topViewHeight && EqualityUtils.areEqual(this.currentSteps, other.currentSteps) && this.name.equals(other.name) && EqualityUtils.areEqual(this.bottomSheetState, other.bottomSheetState) && this.titleViewHeight == other.titleViewHeight && this.selectedGender == other.selectedGender && this.selectedActivityLevel == other.selectedActivityLevel && this.selectedWeather == other.selectedWeather && this.shouldShowGoalProgress == other.shouldShowGoalProgress && this.calculateAnimationVisit == other.calculateAnimationVisit && this.isButtonEnabledForCalculateGoal == other.isButtonEnabledForCalculateGoal && this.selectedWeightUnit == other.selectedWeightUnit && this.isWeightUnitChanged == other.isWeightUnitChanged && this.isWeightManualInput == other.isWeightManualInput && Double.compare(this.selectedWeight, other.selectedWeight) == 0 && this.waterUnit == other.waterUnit && Double.compare(this.waterGoalInUseOz, other.waterGoalInUseOz) == 0 && this.isLoadingIndicator == other.isLoadingIndicator && this.showPayWall == other.showPayWall && this.hasFreeTrial == other.hasFreeTrial && this.freeTrialAnimationShown == other.freeTrialAnimationShown && this.shownComparisonScreen == other.shownComparisonScreen)
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Getters return the stored fields directly; isButtonEnabledForCalculateGoal,
     * isWeightUnitChanged, isWeightManualInput and isLoadingIndicator have none and are read
     * through their public fields.
     */
    public final OnboardingSheetState getBottomSheetState() {
        return this.bottomSheetState;
    }

    public final int getBottomViewHeight() {
        return this.bottomViewHeight;
    }

    public final int getCalculateAnimationVisit() {
        return this.calculateAnimationVisit;
    }

    public final OnboardingStep3 getCurrentSteps() {
        return this.currentSteps;
    }

    public final boolean getFreeTrialAnimationShown() {
        return this.freeTrialAnimationShown;
    }

    public final boolean getHasFreeTrial() {
        return this.hasFreeTrial;
    }

    public final String getName() {
        return this.name;
    }

    public final ActivityLevel getSelectedActivityLevel() {
        return this.selectedActivityLevel;
    }

    public final Gender getSelectedGender() {
        return this.selectedGender;
    }

    public final WaterTemperature getSelectedWeather() {
        return this.selectedWeather;
    }

    public final double getSelectedWeight() {
        return this.selectedWeight;
    }

    public final WeightUnit getSelectedWeightUnit() {
        return this.selectedWeightUnit;
    }

    public final boolean getShouldShowGoalProgress() {
        return this.shouldShowGoalProgress;
    }

    public final boolean getShowBackArrow() {
        return this.showBackArrow;
    }

    public final boolean getShowPayWall() {
        return this.showPayWall;
    }

    public final boolean getShowScreen() {
        return this.showScreen;
    }

    public final boolean getShownComparisonScreen() {
        return this.shownComparisonScreen;
    }

    public final int getTitleViewHeight() {
        return this.titleViewHeight;
    }

    public final int getTopViewHeight() {
        return this.topViewHeight;
    }

    public final double getWaterGoalInUseOz() {
        return this.waterGoalInUseOz;
    }

    public final WMApplication.WaterUnit getWaterUnit() {
        return this.waterUnit;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the chain starts from 1231 *
        // 31 = 38161 or 1237 * 31 = 38347. The fields follow in declaration order: each object
        // field is added as (field.hashCode() + hash) * 31, and each helper call is passed 31 as
        // well.
        int hash = ComposeTraceUtils.combineBoolean(Boolean.hashCode(this.showScreen) * 31, 31, this.showBackArrow);
        hash = ComposeTraceUtils.combineInt(this.bottomViewHeight, hash, 31);
        hash = ComposeTraceUtils.combineInt(this.topViewHeight, hash, 31);
        hash = ComposeTraceUtils.combineString((this.currentSteps.hashCode() + hash) * 31, 31, this.name);
        hash = (this.bottomSheetState.hashCode() + hash) * 31;
        hash = ComposeTraceUtils.combineInt(this.titleViewHeight, hash, 31);
        hash = (this.selectedGender.hashCode() + hash) * 31;
        hash = (this.selectedActivityLevel.hashCode() + hash) * 31;
        hash = ComposeTraceUtils.combineBoolean((this.selectedWeather.hashCode() + hash) * 31, 31, this.shouldShowGoalProgress);
        hash = ComposeTraceUtils.combineBoolean(ComposeTraceUtils.combineInt(this.calculateAnimationVisit, hash, 31), 31, this.isButtonEnabledForCalculateGoal);
        // If either double's comparison in equals changes, its hashing here has to change too, or
        // equal states could hash differently.
        hash = GeneratedUtils.hashDouble(ComposeTraceUtils.combineBoolean(ComposeTraceUtils.combineBoolean((this.selectedWeightUnit.hashCode() + hash) * 31, 31, this.isWeightUnitChanged), 31, this.isWeightManualInput), 31, this.selectedWeight);
        hash = ComposeTraceUtils.combineBoolean(ComposeTraceUtils.combineBoolean(ComposeTraceUtils.combineBoolean(ComposeTraceUtils.combineBoolean(GeneratedUtils.hashDouble((this.waterUnit.hashCode() + hash) * 31, 31, this.waterGoalInUseOz), 31, this.isLoadingIndicator), 31, this.showPayWall), 31, this.hasFreeTrial), 31, this.freeTrialAnimationShown);
        // The last field is added without a further multiply by 31.
        return Boolean.hashCode(this.shownComparisonScreen) + hash;
    }

    @Override
    public final String toString() {
        // Writes all 25 fields in declaration order as name=value pairs inside
        // OnboardingPageUiState(...).
        StringBuilder sb = new StringBuilder("OnboardingPageUiState(showScreen=");
        sb.append(this.showScreen);
        sb.append(", showBackArrow=");
        sb.append(this.showBackArrow);
        sb.append(", bottomViewHeight=");
        // The helper gets both heights and the next two labels; currentSteps is appended right
        // after with no label of its own, so the ", currentSteps=" text has to come from the
        // helper.
        StringFormatter.appendTwoInts(this.bottomViewHeight, this.topViewHeight, ", topViewHeight=", ", currentSteps=", sb);
        sb.append(this.currentSteps);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", bottomSheetState=");
        sb.append(this.bottomSheetState);
        sb.append(", titleViewHeight=");
        sb.append(this.titleViewHeight);
        sb.append(", selectedGender=");
        sb.append(this.selectedGender);
        sb.append(", selectedActivityLevel=");
        sb.append(this.selectedActivityLevel);
        sb.append(", selectedWeather=");
        sb.append(this.selectedWeather);
        sb.append(", shouldShowGoalProgress=");
        sb.append(this.shouldShowGoalProgress);
        sb.append(", calculateAnimationVisit=");
        sb.append(this.calculateAnimationVisit);
        sb.append(", isButtonEnabledForCalculateGoal=");
        sb.append(this.isButtonEnabledForCalculateGoal);
        sb.append(", selectedWeightUnit=");
        sb.append(this.selectedWeightUnit);
        sb.append(", isWeightUnitChanged=");
        sb.append(this.isWeightUnitChanged);
        sb.append(", isWeightManualInput=");
        sb.append(this.isWeightManualInput);
        sb.append(", selectedWeight=");
        sb.append(this.selectedWeight);
        sb.append(", waterUnit=");
        sb.append(this.waterUnit);
        sb.append(", waterGoalInUseOz=");
        sb.append(this.waterGoalInUseOz);
        sb.append(", isLoadingIndicator=");
        sb.append(this.isLoadingIndicator);
        sb.append(", showPayWall=");
        sb.append(this.showPayWall);
        sb.append(", hasFreeTrial=");
        sb.append(this.hasFreeTrial);
        sb.append(", freeTrialAnimationShown=");
        sb.append(this.freeTrialAnimationShown);
        sb.append(", shownComparisonScreen=");
        sb.append(this.shownComparisonScreen);
        sb.append(")");
        return sb.toString();
    }
}
