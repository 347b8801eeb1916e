package unnamed

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Holds the application the CSV import reads drink names against; ResetDataViewModel keeps one.
 * Callers use only the application it was made with.
 */
class DrinkNameResolver(val application: WMApplication)
