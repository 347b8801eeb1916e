/*
 * An enum of caffeine source categories that pairs each CSV category string with a localized
 * label.
 */
package unnamed

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * The categories of the caffeine source list: rawValue is the category column of the bundled
 * caffeineSources.csv; "all" lists every source.
 */
enum class CaffeineSource(val rawValue: String, private val titleRes: Int) {
    coffee("coffee", R.string.Coffee),
    tea("tea", R.string.Tea),
    soda("soda", R.string.Soda),
    all("all", R.string.All);

    /**
     * Resolved on every read, so the label follows the current app language, while rawValue stays
     * fixed for matching CSV rows.
     */
    val title: String get() = WaterUtils.getString(titleRes)
}
