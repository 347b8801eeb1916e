/*
 * Gives each plan type its display title and price tag as constructor values; suffixFor maps a
 * store package type to the tag shown beside its price.
 */
package unnamed

import com.revenuecat.purchases.PackageType

/**
 * Plan names for the paywall product cells and the tags put after a plan's price
 * ("..., Then 59.99/year").
 */
enum class PackageTitles(val productCellTitle: String, val productPriceTag: String) {
    MONTHLY("Monthly", "/month"),
    YEARLY("Yearly", "/year"),
    ONE_TIME("Lifetime", "");

    companion object {
        /**
         * Suffix of the price a product cell shows: monthly plans show their price and yearly
         * plans their per-month price, both per month; other plans show no suffix.
         */
        @JvmStatic
        fun suffixFor(packageType: PackageType): String = when (packageType) {
            // Both map to the monthly tag, so ANNUAL gives "/month", not "/year"; LIFETIME and
            // every other type give "".
            PackageType.MONTHLY, PackageType.ANNUAL -> MONTHLY.productPriceTag
            else -> ""
        }
    }
}
