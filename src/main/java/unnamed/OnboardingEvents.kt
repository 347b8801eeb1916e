package unnamed

/** Navigation the onboarding pages ask of OnboardingViewModel.onEvent (NavigationAction). */
sealed class OnboardingEvent

/** On to the next page. */
object StepEvent : OnboardingEvent()

/** Back out of the current page, to the one before it. */
object ExitEvent : OnboardingEvent()

/** The next button on the name page while no name is given: the name sheet opens. */
object EmptyNameEvent : OnboardingEvent()

/** A page's two buttons, for OnboardingViewModel.onAction (ViewVisibilityAction). */
sealed class OnboardingAction

/** The primary button: on to the next page. */
object OnboardingPrimaryAction : OnboardingAction()

/** The secondary button: back to the page before. */
object OnboardingSecondaryAction : OnboardingAction()
