/*
 * Parses a purchase's raw JSON in the init block at construction and keeps the JSON and signature
 * as given. Malformed JSON makes the JSONObject constructor throw, so no object is built.
 */
package com.ralvotia.waterminder.vo.inAppPurchase

import org.json.JSONObject

class PurchaseModel(var originalJson: String, var signature: String) {
    var orderId: String
    var packageName: String
    var sku: String
    var purchaseTime: Long
    var purchaseState: Int
    var developerPayload: String
    var productId: String
    var token: String
    var isAutoRenewing: Boolean
    var acknowledged: Boolean

    override fun toString(): String {
        return "Type$originalJson"
    }

    init {
        // The opt getters return an empty string, 0 or false for missing keys. Both sku and
        // productId read the productId key.
        val jsonObject = JSONObject(originalJson)
        orderId = jsonObject.optString("orderId")
        packageName = jsonObject.optString("packageName")
        sku = jsonObject.optString("productId")
        purchaseTime = jsonObject.optLong("purchaseTime")
        purchaseState = jsonObject.optInt("purchaseState")
        developerPayload = jsonObject.optString("developerPayload")
        productId = jsonObject.optString("productId")
        // Prefers the token key, falls back to purchaseToken, and gives an empty string if neither
        // exists.
        token = jsonObject.optString("token", jsonObject.optString("purchaseToken"))
        isAutoRenewing = jsonObject.optBoolean("autoRenewing")
        acknowledged = jsonObject.optBoolean("acknowledged")
    }
}
