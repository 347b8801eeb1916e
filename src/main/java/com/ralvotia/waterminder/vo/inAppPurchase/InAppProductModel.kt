/*
 * Turns a raw store product record (InAppPurchaseModel) into a plan model tagged as monthly,
 * yearly or one-time, and marks whether that plan is already owned. The companion's
 * convertToInAppProductModel matches the record's productId against the configured SKU ids and
 * fills the plan-specific fields in the matching branch. It then copies price, id, token,
 * description, currency and micros from the record, whichever branch ran. Ownership comes from the
 * SkuConfig purchased-plan lookups on the application object.
 */
package com.ralvotia.waterminder.vo.inAppPurchase

import com.ralvotia.waterminder.common.util.WMApplication

import products.ProductType

import billing.InAppPurchaseHelper

class InAppProductModel() {
    var productName: String = ""
    var index: Int = 0
    var price: String = ""
    var productType: ProductType = ProductType.YEARLY
    var trialText: String = ""
    var perMonthPrice: String = ""
    var isMostPopular: Boolean = false
    var productId: String = ""
    var description: String = ""
    var skuDetailsToken: String = ""
    var currencyCode: String = ""
    var priceAmountMacros: String = ""
    var isPurchase: Boolean = false
    var planName: String = ""

    /**
     * Sets only the seven given fields; productId, index, description, token, currency, micros and
     * planName keep their empty or zero defaults.
     */
    constructor(
        productName: String,
        isMostPopular: Boolean,
        price: String,
        productType: ProductType,
        trialText: String,
        perMonthPrice: String,
        isPurchase: Boolean
    ) : this() {
        this.productName = productName
        this.isMostPopular = isMostPopular
        this.price = price
        this.productType = productType
        this.trialText = trialText
        this.perMonthPrice = perMonthPrice
        this.isPurchase = isPurchase
    }

    companion object{
        fun convertToInAppProductModel(
            inAppPurchaseObj: InAppPurchaseModel,
            appData: WMApplication
        ): InAppProductModel {
            val model = InAppProductModel()
            // Starts as YEARLY because the yearly branch never assigns tp. A productId matching
            // none of the three SKUs also ends up YEARLY, with an empty productName, index 0 and
            // isPurchase false.
            var tp: ProductType = ProductType.YEARLY
            var pn = ""


            if (inAppPurchaseObj.productId == InAppPurchaseHelper.SkuConfig.skuMonth) {
                tp = ProductType.MONTHLY
                if (InAppPurchaseHelper.SkuConfig.month == InAppPurchaseHelper.SkuConfig.getPurchasedMonthPlan(
                        appData
                    )
                )
                    // Set only when the stored purchased month plan equals SkuConfig.month;
                    // otherwise isPurchase keeps its false default.
                    model.isPurchase = true

                model.planName = InAppPurchaseHelper.SkuConfig.month
                // Each branch gives a distinct index: yearly 0, monthly 1, one-time 2.
                model.index = 1
                model.trialText = inAppPurchaseObj.freeTrialPeriod
                pn = "1 Month"
            } else if (inAppPurchaseObj.productId == InAppPurchaseHelper.SkuConfig.skuYear) {
                model.isMostPopular = true
                model.planName = InAppPurchaseHelper.SkuConfig.year
                if (InAppPurchaseHelper.SkuConfig.year == InAppPurchaseHelper.SkuConfig.getPurchasedYearPlan(appData))
                    model.isPurchase = true

                model.index = 0
                model.trialText = inAppPurchaseObj.freeTrialPeriod
                pn = "12 Month"
            } else if (inAppPurchaseObj.productId == InAppPurchaseHelper.SkuConfig.sku_removeAd) {
                tp = ProductType.ONE_TIME
                model.planName = InAppPurchaseHelper.SkuConfig.lifetime
                if (InAppPurchaseHelper.SkuConfig.lifetime == InAppPurchaseHelper.SkuConfig.getPurchasedLifetimePlan(
                        appData
                    )
                )
                    model.isPurchase = true
                model.index = 2
                // The one-time plan gets no trial, so its trial text is cleared rather than taken
                // from freeTrialPeriod.
                model.trialText = ""
                pn = "One Time Purchase"
            }


            model.productType = tp
            model.productName = pn
            model.price = inAppPurchaseObj.price
            model.productId = inAppPurchaseObj.productId
            model.perMonthPrice = inAppPurchaseObj.price
            model.skuDetailsToken = inAppPurchaseObj.skuDetailsToken
            model.description = inAppPurchaseObj.description
            model.currencyCode = inAppPurchaseObj.price_currency_code
            model.priceAmountMacros = inAppPurchaseObj.price_amount_micros
            return model
        }
    }
}
