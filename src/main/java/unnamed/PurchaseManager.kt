/*
 * Keeps the app's locally stored purchase state in line with Google Play Billing and RevenueCat.
 * refreshPurchases connects a billing client, and on an IO coroutine queryAllPurchases refills the
 * two shared purchase lists with purchased subscriptions and one-time products. It then switches
 * to the main thread for updatePurchaseData. setInAppPurchaseData maps each purchase's first
 * product id onto SharedPreferences keys (month, year, weekly, lifetime, NoAdsProduct,
 * is_app_purchased), asks RevenueCat to sync, reports the result and mirrors it into Superwall.
 * When both lists are empty it leaves the decision to the RevenueCat sync, whose callback runs
 * applyPurchaseState; that may reset settings to fixed values and clear the stored purchase flags.
 */
package unnamed

import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import com.revenuecat.purchases.Purchases
import com.superwall.sdk.Superwall
import com.superwall.sdk.models.entitlements.Entitlement
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Holds the purchase lists and the product ids they are matched against; the companion keeps one
 * shared instance that all static entry points use.
 */
class PurchaseManager {
    /**
     * Turns the current purchase lists into stored flags and a listener call. With both lists
     * empty, the listener goes to a RevenueCat sync with forceReset true and is not called here.
     * Otherwise the listener gets hasActivePurchase() directly. Either way the Superwall status is
     * set afterwards.
     */
    private fun setInAppPurchaseData(listener: BooleanListener) {
        val instatnce = WMApplication.getInstatnce()
        if (subpurchaselist.isEmpty() && inApppurchaselist.isEmpty()) {
            syncRevenueCatPurchases(listener, instatnce, true)
        } else {
            // check the type of order and save data locally
            try {
                if (!subpurchaselist.isEmpty()) {
                    // Every subscription rewrites all three keys, so with several subscriptions
                    // only the last one in the list decides what is stored. Example: a single
                    // purchase of waterminder.weekly1 stores month and year as empty and weekly as
                    // the weekly field's value.
                    for (purchase in subpurchaselist) {
                        val production: String? = purchase.products.firstOrNull()

                        if (production == skuMonth || production == "wm_subs_2.99_30_0") {
                            saveMonthProduct(month, instatnce)
                            saveYearProduct("", instatnce)
                            saveWeeklyProduct("", instatnce)
                        } else if (production == skuWeekly1 || production == skuwWeekly2) {
                            saveMonthProduct("", instatnce)
                            saveYearProduct("", instatnce)
                            saveWeeklyProduct(weekly, instatnce)
                        } else if (production == skuYear || production == skuYearOffer || production == skuYear2 || production == "wm_subs_29.99_365_7" || production == "wm_subs_offer_14.99_365_7") {
                            saveMonthProduct("", instatnce)
                            saveYearProduct(year, instatnce)
                            saveWeeklyProduct("", instatnce)
                        } else {  // No Subscription Active
                            saveMonthProduct("", instatnce)

                            saveYearProduct("", instatnce)
                            saveWeeklyProduct("", instatnce)
                        }
                    }
                } else {
                    // With no subscriptions all three keys are cleared, so a plan missing from the
                    // query does not stay stored.
                    saveMonthProduct("", instatnce)
                    saveYearProduct("", instatnce)
                    saveWeeklyProduct("", instatnce)
                }

                if (!inApppurchaselist.isEmpty()) {
                    // Each one-time purchase also overwrites the keys. A lifetime match leaves
                    // NoAdsProduct untouched and a remove-ads match leaves lifetime untouched, but
                    // an unmatched product clears both, so a later unmatched entry undoes an
                    // earlier match.
                    for (purchase in inApppurchaselist) {
                        val production: String? = purchase.products.firstOrNull()
                        if (production == sku_removeAd || production == skuLimeTimeOffer || production == "waterminder.premium_onetime_v2" || production == "waterminder.premium_onetime_offer_v2") {
                            val lifetime: String = lifetime
                            val editor: SharedPreferences.Editor =
                                instatnce.preferences.edit()
                            editor.putString("lifetime", lifetime)
                            editor.apply()
                        } else if (production == skuRemoveOnlyAds || production == "waterminder.remove_only_ads_onetime_v2") {
                            saveNoAdsProduct(instatnce, true)
                        } else { // No Lifetime Active
                            val editor: SharedPreferences.Editor =
                                instatnce.preferences.edit()
                            editor.putString("lifetime", "")
                            editor.apply()
                            saveNoAdsProduct(instatnce, false)
                        }
                    }
                } else {
                    // With no one-time purchases, both the no-ads flag and the lifetime key are
                    // cleared.
                    saveNoAdsProduct(instatnce, false)
                    val editor: SharedPreferences.Editor = instatnce.preferences.edit()
                    editor.putString("lifetime", "")
                    editor.apply()
                }
            } catch (e: Exception) {
            }

            //make it true if any product is available
            val active = hasActivePurchase()
            // This sync gets no listener and forceReset false, so the listener is called only once
            // below. Its applyPurchaseState also does not call setPurchaseDataToFalse on the flags
            // just written.
            syncRevenueCatPurchases(null, instatnce, false)
            setAppPurchased(instatnce, active)

            // Receives true only when hasActivePurchase finds a subscription or a lifetime
            // product; a remove-only-ads purchase alone yields false.
            listener.onValueChanged(active)
        }
        // Runs in both branches and is skipped if Superwall is not initialized. When
        // AppPreferences.isFeatureLocked(null) returns true, Superwall gets an active status with
        // the WaterMinderPro entitlement; otherwise it is set inactive.
        if (Superwall.initialized) {
            if (AppPreferences.isFeatureLocked(null)) Superwall.instance.setSubscriptionStatus(
                SubscriptionStatus.Active(
                    setOf(
                        Entitlement(
                            ProductType2.WaterMinderPro.identifier
                        )
                    )
                )
            )
            else Superwall.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
        }
    }


    /**
     * Clears every stored purchase flag: is_app_purchased becomes false, the month, year, weekly
     * and lifetime keys become empty, and NoAdsProduct becomes false.
     */
    private fun setPurchaseDataToFalse(application: WMApplication) {
        setAppPurchased(application, false)
        saveYearProduct("", application)
        saveMonthProduct("", application)
        saveWeeklyProduct("", application)
        val editor: SharedPreferences.Editor = application.preferences.edit()
        editor.putString("lifetime", "")
        editor.apply()
        saveNoAdsProduct(application, false)
    }

    /**
     * Decides from the in-memory lists only, not from preferences. Any purchased subscription
     * counts, whatever its product id. Among one-time purchases only the lifetime ids count, so a
     * list holding just a remove-only-ads purchase returns false.
     */
    fun hasActivePurchase(): Boolean {
        "InAppPurchase: PurchaseList: " + subpurchaselist.size + " " + inApppurchaselist.size

        if (!subpurchaselist.isEmpty()) {
            return true
        } else if (!inApppurchaselist.isEmpty()) {
            for (purchase in inApppurchaselist) {
                val production: String? = purchase.products.firstOrNull()
                if (production == sku_removeAd || production == skuLimeTimeOffer || production == "waterminder.premium_onetime_v2" || production == "waterminder.premium_onetime_offer_v2") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Refills both lists from Play Billing. If the client is not ready it returns at once, without
     * touching the lists or calling the listener. The two queries run one after the other.
     */
    suspend fun queryAllPurchases(client: BillingClient, listener: BooleanListener) {
        if (!client.isReady) {
            return
        }

        var isSubSuccess = false
        var isInAppSuccess = false

        // Clear previous data
        subpurchaselist.clear()
        // Both lists are emptied before querying, so a failed query leaves its list empty rather
        // than holding earlier purchases.
        inApppurchaselist.clear()

        // 1. Query Subscriptions
        val subParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        val subResult = queryPurchases(client, subParams)
        isSubSuccess = subResult.first.responseCode == BillingClient.BillingResponseCode.OK

        if (isSubSuccess) {
            // Pending purchases are dropped; only those in the PURCHASED state reach the list.
            subpurchaselist.addAll(subResult.second.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }

        // 2. Query In-App Products
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        val inAppResult = queryPurchases(client, inAppParams)
        isInAppSuccess =
            inAppResult.first.responseCode == BillingClient.BillingResponseCode.OK

        if (isInAppSuccess) {
            inApppurchaselist.addAll(inAppResult.second.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }

        // 3. Proceed if EITHER list was successfully fetched
        if (isSubSuccess || isInAppSuccess) {
            // Reached only if at least one query returned OK. When both fail, the lists stay empty
            // and the listener is never called.
            withContext(Dispatchers.Main) {
                updatePurchaseData(listener)
            }
        }
    }

    /** The Play Billing query as a suspend call: its result code and purchases. */
    private suspend fun queryPurchases(client: BillingClient, params: QueryPurchasesParams): Pair<BillingResult, List<Purchase>> =
        suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(params) { result, purchases ->
                if (continuation.isActive) continuation.resume(Pair(result, purchases))
            }
        }

    /**
     * Purchased subscriptions from the latest queryAllPurchases. The list is filled on an IO
     * coroutine and read by setInAppPurchaseData and hasActivePurchase.
     */
    val subpurchaselist: ArrayList<Purchase> = ArrayList()

    /**
     * Purchased one-time products, filled and read the same way as subpurchaselist.
     */
    val inApppurchaselist: ArrayList<Purchase> = ArrayList()

    /**
     * lifetime, month, weekly and year are the values written to the matching preference keys when
     * a purchase matches.
     */
    var lifetime: String = ""

    var month: String = ""

    /**
     * The sku fields are ids compared with each purchase's first product id. Only the two weekly
     * ids are fixed getters; the others are mutable and are compared with whatever they hold when
     * setInAppPurchaseData runs.
     */
    var skuLimeTimeOffer: String = ""

    var skuMonth: String = ""

    var skuRemoveOnlyAds: String = ""

    val skuWeekly1: String
        get() = "waterminder.weekly1"

    var skuYear: String = ""

    var skuYear2: String = ""

    var skuYearOffer: String = ""

    var sku_removeAd: String = ""

    val skuwWeekly2: String
        get() = "waterminder.weekly2"

    var weekly: String = ""

    var year: String = ""


    companion object {
        /**
         * The single instance behind every static entry point, so the purchase lists are common to
         * all callers.
         */
        val purchaseManager = PurchaseManager()

        /**
         * Reconciles stored settings with the purchase state, then reports
         * AppPreferences.isFeatureLocked(null). Profile, reminder, sound and layout settings are
         * reset to fixed values when four conditions hold: RevenueCat has recorded no purchase,
         * preferences still say purchased, the lists hold no active purchase and
         * isInstalledBeforeCutoff is true. This check runs before the forceReset clearing, which
         * sets is_app_purchased to false and would otherwise skip it.
         */
        @JvmStatic
        fun applyPurchaseState(
            listener: BooleanListener?,
            application: WMApplication,
            forceReset: Boolean
        ) {
            val purchaseManager = purchaseManager
            val waterUtils = WaterUtils.instance

            val isRevenueCatPurchased =
                AppPreferences.getPreferences().getBoolean("isRevenueCatPurchased", false)
            val isAppPurchased =
                AppPreferences.getPreferences().getBoolean("is_app_purchased", false)
            val hasActivePurchase = purchaseManager.hasActivePurchase()

            if (!isRevenueCatPurchased) {
                if (isAppPurchased && !hasActivePurchase) {
                    if (isInstalledBeforeCutoff) {
                        // Without a stored profile the method returns here, so neither the
                        // forceReset clearing nor the listener call happens.
                        val model = ProfileSettingsRepository.instance.getProfile() ?: return
                        var rsm = ReminderSettingModel.convertJsonToObj(model.otherSettings)
                        if (model.isCaffeineTracking) {
                            model.isCaffeineTracking = false
                        }
                        if (rsm.dayStartAt != "00:00") {
                            rsm.dayStartAt = "00:00"
                        }
                        if (rsm.reminderType != ReminderType.STATIC.rawValue) {
                            rsm.reminderType = ReminderType.STATIC.rawValue
                        }
                        rsm.weekDaysToInclude = Weekday.rawValues
                        if (rsm.summaryNotification != 0) {
                            rsm.summaryNotification = 0
                        }
                        // The edited reminder settings are serialised back into the profile before
                        // it is saved.
                        model.otherSettings = ReminderSettingModel.convertObjToJson(rsm)


                        ProfileStore.updateProfile(
                            application,
                            ProfileModel.RESET_DATA,
                            model,
                            null,
                            24
                        )
                        AppPreferences.instance.setIsWaterIndicatorEnabled(false)
                        AppPreferences.instance.setIsSnoozeTimeEnabled(false)
                        AppPreferences.instance.reminderSnoozeTime =
                            ReminderInterval.THIRTY.rawValue
                        // Stale sound channels are deleted before the sound is set back to the
                        // default. The channel for the selected sound is then recreated on an IO
                        // coroutine, so it may not exist yet when this method returns.
                        NotificationSoundChannels.deleteTestAndStaleChannels(application)
                        AppPreferences.instance.notificationSoundKey =
                            SoundEnum.DEFAULT.uniqueId
                        AppPreferences.instance.notificationSound =
                            R.raw.wm_notification_alert
                        CoroutineScope(Dispatchers.IO).launch {
                            NotificationSoundChannels.createSelectedSoundChannel(application)
                        }

                        // Only the multiple-layer layout is changed, to the character layout, and
                        // refreshWhenResetData is stored as true alongside it.
                        if (AppPreferences.instance.layoutType == LayoutType.MULTIPLE_LAYER_LAYOUT.rawValue) {
                            AppPreferences.instance.layoutType = LayoutType.CHARACTER_LAYOUT.rawValue
                            application.preferences.edit()
                                .putBoolean("refreshWhenResetData", true)
                                .apply()
                        }
                    }
                }
            }

            // In the code here, forceReset is true only when setInAppPurchaseData found both lists
            // empty. A purchase recorded by RevenueCat keeps the stored flags.
            if (forceReset && !AppPreferences.getPreferences().getBoolean(
                    "isRevenueCatPurchased",
                    false
                )
            ) {
                purchaseManager.setPurchaseDataToFalse(application)
            }



            listener?.onValueChanged(AppPreferences.isFeatureLocked(null))
        }

        @JvmStatic
        fun updatePurchaseData(
            listener: BooleanListener
        ) {
            purchaseManager.setInAppPurchaseData(listener)
        }

        /**
         * Each call creates its own IO scope with a SupervisorJob. The connect callback launches
         * queryAllPurchases in that scope, which ends in updatePurchaseData on the main thread.
         */
        @JvmStatic
        fun refreshPurchases(listener: BooleanListener) {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

            try {
                BillingClientHolder.getInstance().connect { client ->
                    scope.launch {
                        purchaseManager.queryAllPurchases(client, listener)
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * True when the install date is on or after compareDate, because Date.before is strict; an
         * install date equal to compareDate gives true.
         */
        @JvmStatic
        val isInstalledBeforeCutoff: Boolean
            get() {
                val installInfo = AppGlobals.installInfo
                return !installInfo.installDate.before(installInfo.compareDate)
            }

        /**
         * Stores is_app_purchased and then calls updateDataSyncPrompt with the current time on
         * every write, whether or not the value changed.
         */
        @JvmStatic
        fun setAppPurchased(application: WMApplication, isAppPurchased: Boolean) {
            val editor: SharedPreferences.Editor = application.preferences.edit()
            editor.putBoolean("is_app_purchased", isAppPurchased)
            editor.apply()
            ReminderTextSync.INSTANCE_1.updateDataSyncPrompt(System.currentTimeMillis())
        }

        /**
         * Each save helper writes one preference key with apply(), which updates the in-memory
         * preferences at once and writes to disk in the background.
         */
        @JvmStatic
        fun saveMonthProduct(month: String, application: WMApplication) {
            val editor: SharedPreferences.Editor = application.preferences.edit()
            editor.putString("month", month)
            editor.apply()
        }

        @JvmStatic
        fun saveNoAdsProduct(
            application: WMApplication,
            product: Boolean
        ) {
            val editor: SharedPreferences.Editor = application.preferences.edit()
            editor.putBoolean("NoAdsProduct", product)
            editor.apply()
        }

        @JvmStatic
        fun saveWeeklyProduct(weekly: String, application: WMApplication) {
            val editor: SharedPreferences.Editor = application.preferences.edit()
            editor.putString("weekly", weekly)
            editor.apply()
        }

        @JvmStatic
        fun saveYearProduct(year: String, application: WMApplication) {
            val editor: SharedPreferences.Editor = application.preferences.edit()
            editor.putString("year", year)
            editor.apply()
        }

        /**
         * Does nothing when RevenueCat is not configured, and then the listener is never called.
         * Otherwise RevCatCallback receives two lambdas: onNotify reports true, and onSynced runs
         * applyPurchaseState with the same listener and forceReset.
         */
        @JvmStatic
        fun syncRevenueCatPurchases(
            listener: BooleanListener?,
            application: WMApplication,
            forceReset: Boolean
        ) {
            val revenueCatHelper = WMApplication.revenueCatHelper
            val onSynced: () -> Unit = { applyPurchaseState(listener, application, forceReset) }
            val onNotify: () -> Unit = { listener?.onValueChanged(true) }
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.syncPurchases(
                    RevCatCallback(
                        onNotify, revenueCatHelper, onSynced
                    )
                )
            }
        }
    }
}
