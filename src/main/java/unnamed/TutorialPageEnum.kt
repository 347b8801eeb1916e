/*
 * Two tutorial pages; WelcomePage has ordinal 0.
 */
package unnamed

/**
 * Page of the first-run tutorial: the welcome screen, then the onboarding steps.
 */
enum class TutorialPageEnum {
    WelcomePage,
    OnboardingPage,
}
