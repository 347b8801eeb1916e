/*
 * Lets the goal page use its own names for the onboarding view model and the confetti placement.
 * They are the same types, so no conversion happens.
 */
package unnamed

/** The older goal page's content (WaterGoalComposable) names the onboarding view model and the confetti placements so. */
typealias CalculateGoalViewModel = OnboardingViewModel
typealias JobPosition = Placement
