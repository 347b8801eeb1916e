/*
 * Two flow variants, each carrying the fixed string the paywall receives for it.
 */
package unnamed

/**
 * The onboarding flow variants. placementId is sent to the paywall as "screen_type"; the
 * purchase checks currently always pick Variant2 (see ErrorCallback, RevenueCatManager).
 */
enum class OnboardingVariant(val placementId: String) {
    Variant1("variant1"),
    Variant2("variant2")
}
