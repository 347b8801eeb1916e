/*
 * Singleton states for which bottom sheet is open; OnboardingViewModel.canScroll lets the pager
 * move only while the state is HiddenSheetState.
 */
package unnamed

/**
 * The bottom sheet shown over the onboarding pages: none, the name input, the weight input, the
 * water unit choice or the daily goal input.
 */
sealed class OnboardingSheetState

object HiddenSheetState : OnboardingSheetState()
object NameSheetState : OnboardingSheetState()
object WeightSheetState : OnboardingSheetState()
object UnitSheetState : OnboardingSheetState()
object DailyGoalSheetState : OnboardingSheetState()
