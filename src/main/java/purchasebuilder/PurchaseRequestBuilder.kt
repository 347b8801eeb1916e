/*
 * Holds purchase fields that PurchaseJsonInitializer sets; toJson serialises them for the queued
 * purchase report.
 */
package purchasebuilder

import org.json.JSONObject

/** The purchase report's request, filled from a purchase's original JSON. Reporting grants nothing. */
class PurchaseRequestBuilder {
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long = 0L
    var purchaseToken: String? = null
    var purchaseState: Int = 0
    var autoRenewing: Boolean = false

    /**
     * put drops a key when given null, so unset strings are left out, while the numbers and the
     * boolean always appear, as 0 or false when unset.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("orderId", orderId)
        .put("packageName", packageName)
        .put("productId", productId)
        .put("purchaseTime", purchaseTime)
        .put("purchaseToken", purchaseToken)
        .put("purchaseState", purchaseState)
        .put("autoRenewing", autoRenewing)
}
