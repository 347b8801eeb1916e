/*
 * Singleton page types for the onboarding pager; because the class is sealed, a when over
 * OnboardingStep can cover every page. OnboardingViewModel.onboardingSteps uses nine of them;
 * RatingStep, EasyTrackingStep, SuccessStoryStep and EmptyStep are not in that list.
 */
package unnamed

/**
 * The pages of the onboarding, one singleton each. Title, description and whether the page is a
 * profile question (isHiddenStep) come from OnboardingStep3, which matches these singletons.
 * Profile questions: InputNameStep, GenderStep, WeightStep, ActivityLevelStep, WeatherStep,
 * CalculateGoalStep. Feature pages: RatingStep, SmartReminderStep, EasyTrackingStep,
 * TrackOtherDrinkStep, SuccessStoryStep, ComparisonStep. EmptyStep has no title or description.
 */
sealed class OnboardingStep : OnboardingStep3() {
    data object InputNameStep : OnboardingStep()
    data object GenderStep : OnboardingStep()
    data object WeightStep : OnboardingStep()
    data object ActivityLevelStep : OnboardingStep()
    data object WeatherStep : OnboardingStep()
    data object CalculateGoalStep : OnboardingStep()
    data object RatingStep : OnboardingStep()
    data object SmartReminderStep : OnboardingStep()
    data object EasyTrackingStep : OnboardingStep()
    data object TrackOtherDrinkStep : OnboardingStep()
    data object SuccessStoryStep : OnboardingStep()
    data object ComparisonStep : OnboardingStep()
    data object EmptyStep : OnboardingStep()
}
