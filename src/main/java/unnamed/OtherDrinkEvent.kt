package unnamed

/** One-off events of the log-a-drink screen, for its host to act on once. */
sealed interface OtherDrinkEvent {
    /** A drink was logged or edited: the host refreshes [refreshTarget] and closes the screen. */
    data class DrinkSaved(val refreshTarget: RefreshTarget) : OtherDrinkEvent

    /** A locked feature was used: the host opens the paywall for [event]. */
    data class ShowPaywall(val event: PaywallEvent) : OtherDrinkEvent
}
