/*
 * There are only two outcomes, so a when over this enum covers every case without an else branch.
 */
package unnamed

/** How RevenueCat's first purchase sync at start ended (RevenueCatManager.initialSyncCompleted). */
enum class PurchaseSyncState {
    Success,
    Unavailable
}
