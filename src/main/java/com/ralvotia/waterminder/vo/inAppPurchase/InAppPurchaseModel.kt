/*
 * Holds one store product's details as strings that default to empty, including the price in
 * micros, which the converter copies unchanged.
 */
package com.ralvotia.waterminder.vo.inAppPurchase

class InAppPurchaseModel {
    var skuDetailsToken: String = ""
    var productId: String = ""
    var type: String = ""
    var price_amount_micros: String = ""
    var price: String = ""
    var price_currency_code: String = ""
    var title: String = ""
    var description: String = ""
    var subscriptionPeriod: String = ""
    var freeTrialPeriod: String = ""
}
