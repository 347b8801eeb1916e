/*
 * Result types for one offerings lookup; OfferingsEmpty is a singleton, and OfferingsError carries
 * RevenueCat's PurchasesError.
 */
package unnamed

import com.revenuecat.purchases.PurchasesError

/**
 * What RevenueCatManager.getOfferings found for one PremiumOffering: its packages
 * (PackagesSuccess), nothing to sell (OfferingsEmpty), or an error.
 */
abstract class OfferingsResult

object OfferingsEmpty : OfferingsResult()

data class OfferingsError(val error: PurchasesError) : OfferingsResult()
