/*
 * A single process-wide field; @Volatile makes a write on one thread visible to readers on other
 * threads.
 */
package unnamed

/**
 * The history tab's drink filter: the drink type chosen in the filter chip, or null for all
 * drinks. The day and chart loaders read it; HistoryFragment clears it when it is destroyed.
 */
object DrinkFilterStore {
    @Volatile
    var filterDrinkType: String? = null
}
