/*
 * Holds the remove-ads offer state as an immutable value; Kotlin code changes it with copy, and
 * Java code with copyOf.
 */
package unnamed

import com.revenuecat.purchases.Package

/**
 * State of the "remove ads" offer: the product's price text, whether a purchase is running,
 * whether ads are already removed, and the RevenueCat package to buy.
 */
data class NoAdsUiState(
    val noAdsProductPrice: String,
    val isLoading: Boolean,
    val isPurchased: Boolean,
    val revenueCatPackage: Package?
) {
    /** Ads are removed once the product is purchased. */
    val isAdsRemoved: Boolean
        get() = isPurchased

    /**
     * Example for copyOf: keepMask 5 (bits 1 and 4) keeps the current price and purchased flag and
     * takes the given loading flag and package. A null price always keeps the current price, even
     * with bit 1 clear.
     */
    companion object {
        /**
         * A copy for Java callers: each set bit of keepMask keeps the current field (1 price,
         * 2 loading, 4 purchased, 8 package); a clear bit takes the given value.
         */
        @JvmStatic
        fun copyOf(state: NoAdsUiState, price: String?, isLoading: Boolean, isPurchased: Boolean, revenueCatPackage: Package?, keepMask: Int): NoAdsUiState =
            NoAdsUiState(
                if (keepMask and 1 != 0 || price == null) state.noAdsProductPrice else price,
                if (keepMask and 2 != 0) state.isLoading else isLoading,
                if (keepMask and 4 != 0) state.isPurchased else isPurchased,
                if (keepMask and 8 != 0) state.revenueCatPackage else revenueCatPackage
            )
    }
}
