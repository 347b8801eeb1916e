package unnamed

/**
 * The user's subscription state as the paywall sees it (written from SubscriptionStatusMapping,
 * which maps these four constants to its switch cases).
 */
enum class SubscriptionStatus {
    Premium,
    Unknown,
    HasFreeTrial,
    NoFreeTrial,
}
