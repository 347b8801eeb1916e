package unnamed

import com.revenuecat.purchases.PackageType

/**
 * What the paywalls show of one purchase package (built by PackageMapper.toProductInfo): the
 * price as the store formats it, the per-month price of yearly plans, the free-trial text and the
 * sort priority (annual 0, monthly 1, the rest 2).
 */
data class ProductInfo(
    val isFreeTrial: Boolean = false,
    val freeTrialText: String? = "",
    val price: String = "",
    val currencyCode: String = "",
    val perMonthPrice: String = "",
    val productId: String = "",
    val productPriority: Int = 2,
    val packageType: PackageType = PackageType.UNKNOWN,
    val currencySymbol: String = ""
)
