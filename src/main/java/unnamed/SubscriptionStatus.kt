/*
 * Four constants with no fields whose declaration order fixes their ordinals, so moving one
 * changes every branch that reads ordinals.
 */
package unnamed

/**
 * The user's subscription state as the paywall sees it (written from SubscriptionStatusMapping,
 * which maps these four constants to its switch cases). The order is the one
 * InitialSyncCheckCoroutine's ordinal branches read: the offer with or without a trial goes on to
 * the paywall, Unknown ends the wait, Premium shows the user already subscribed.
 */
enum class SubscriptionStatus {
    HasFreeTrial,
    Unknown,
    Premium,
    NoFreeTrial,
}
