/*
 * Shows the premium feature list and sells one in-app product through Google Play Billing.
 * onCreate fills the feature list and builds the billing connection on a background thread. Once
 * setup finishes, product details are queried, and each result is added on the UI thread to two
 * parallel lists that set the buy button's price. Buying hands the collected SkuDetails to
 * BillingHelper; onPurchasesUpdated passes each purchase to handlePurchase, which acknowledges it
 * and, when the first stored product is the lifetime one, refreshes the home widget and finishes
 * with RESULT_OK. A successful restore ends the same way.
 */
package com.ralvotia.waterminder.view.premium

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.helper.billing.BillingHelper
import com.ralvotia.waterminder.common.listener.RestorePurchase
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.view.NewAppWidget
import com.ralvotia.waterminder.view.adapter.FeatureAdapter
import com.ralvotia.waterminder.vo.CustomeTextView
import com.ralvotia.waterminder.vo.premium.FeatureItem
import com.ralvotia.waterminder.vo.premium.InappProduct
import org.jetbrains.anko.doAsync

class UpgradetoPremiumActivity : BaseActivity(), PurchasesUpdatedListener, RestorePurchase.RestoreListener {


    var rvFeatures: RecyclerView? = null
    var adapter: FeatureAdapter? = null
    var billingClient: BillingClient? = null
    private var btnBuyNow: CustomeTextView? = null
    private var tvRestorePurchase: CustomeTextView? = null
    var listFeatures: ArrayList<FeatureItem> = ArrayList()
    /**
     * Filled only by addSkuDetails together with skutmpDetailslist, so both lists stay in the same
     * order and length.
     */
    var inappProductlist: ArrayList<InappProduct> = ArrayList()
    var skutmpDetailslist: ArrayList<SkuDetails>  = ArrayList()


    /**
     * Leaves with RESULT_CANCELED and the slide-down exit animation, the same as butDoneAction.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide-up entry here pairs with slide_out_bottom on every exit path.
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        setContentView(R.layout.upgrade_to_premium_activity)

    val app = WMApplication.getInstance()
        listFeatures = FeatureItem.loadFeatures(app)

        rvFeatures = findViewById<View>(R.id.rvFeature) as RecyclerView
        tvRestorePurchase = findViewById(R.id.tvRestorePurchase)

        btnBuyNow = findViewById(R.id.btnBuyNow)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = FeatureAdapter(this,listFeatures)
        rvFeatures!!.layoutManager = layoutManager
        rvFeatures!!.adapter = adapter

        // billingClient stays null until the background task builds it.
        setupBillingClientAsync()
        tvRestorePurchase!!.setOnClickListener(onclicklistenertvRestorePurchase)
    }



    /**
     * Passes this activity as both the context and the RestoreListener, so the outcome comes back
     * through onRestoreResult.
     */
    var onclicklistenertvRestorePurchase = View.OnClickListener { v ->
        RestorePurchase.restore(this,billingClient, this)

    }

    // Connects to the billing service off the main thread
    private fun setupBillingClientAsync() {
        doAsync {
            setupBillingClient()
        }
    }

    private fun setupBillingClient() {
        val builder=  BillingClient.newBuilder(this)
        // The billing library requires pending purchases to be enabled before build().
        builder.enablePendingPurchases()
        builder.setListener(this)
        billingClient = builder.build()
        billingClient!!.startConnection(object : BillingClientStateListener {

            // The query is attempted whatever the setup response code is; queryProductDetails
            // skips the query unless the client reports ready.
            override fun onBillingSetupFinished(p0: BillingResult) {
                queryProductDetails(billingClient!!)

            }



            // Only shows a failure message. It does not try to reconnect.
            override fun onBillingServiceDisconnected() {
                runOnUiThread{
                    showMessage(getString(R.string.in_purchase_failed))
                }

            }

        }
        )
    }

    /**
     * Sends an update broadcast carrying the id of every placed NewAppWidget instance, so each one
     * redraws.
     */
    private fun sendWidgetUpdate() {
        val intent = Intent(this, NewAppWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids: IntArray = AppWidgetManager.getInstance(application)
            .getAppWidgetIds(ComponentName(application, NewAppWidget::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        sendBroadcast(intent)
    }


    private fun queryProductDetails(billingClient: BillingClient) {
        if(billingClient.isReady()){
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(getSkuinAppList())
            // "inapp" is the value of BillingClient.SkuType.INAPP, for one-time products rather
            // than subscriptions.
            params.setType("inapp")
            billingClient.querySkuDetailsAsync(params.build(),
                SkuDetailsResponseListener { billingResult, skuDetailsList ->
                    // Process the result
                    if (billingResult.responseCode ==0) {
                        // A response code of 0 is BillingResponseCode.OK. Each detail is posted to
                        // the UI thread, so the product lists and the button are changed only
                        // there.
                        skuDetailsList?.forEach { skuDetails ->
                            runOnUiThread{
                                addSkuDetails(skuDetails)
                            }

                        }
                    } else {


                        showMessage("Error : ${billingResult.responseCode}")
                    }
                }
            )
        }




    }

    private fun addSkuDetails(skuDetails: SkuDetails) {
        inappProductlist.add(BillingHelper.toInappProduct(skuDetails))
        skutmpDetailslist.add(skuDetails)

        // The size check always passes right after an add, so every new product refreshes the
        // button.
        if(inappProductlist.size>0)
        {
            updateBuyNowPrice()
        }

    }

    private fun updateBuyNowPrice() {

        // Each pass overwrites the text, so the button ends up showing the buynow string, a space
        // and the price of the last product in the list.
        for (i in inappProductlist){
            btnBuyNow!!.setText(getString(R.string.buynow) + " " + i.price)
        }


    }

    fun butBuyNow(view: View?) {
        if (view != null) {
            hapicPerform(view)
        }
        // The purchase outcome arrives asynchronously in onPurchasesUpdated, not here.
        BillingHelper.launchPurchase(skutmpDetailslist, BillingHelper.lifetime, billingClient!!, this)
    }

    fun butDoneAction(view: View?) {
        if (view != null) {
            hapicPerform(view)
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any nonzero code or a null list shows the failure message. This includes a user cancel.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }

        }else{
            val message  = getResources().getString(R.string.in_purchase_failed)
            showMessage(message)
        }
    }



    private fun handlePurchase(purchase: Purchase) {
        // State 1 is Purchase.PurchaseState.PURCHASED. Pending purchases (state 2) are neither
        // acknowledged nor acted on here.
        if (purchase.purchaseState ==1) {

            val builder = AcknowledgePurchaseParams.newBuilder()
            builder.setPurchaseToken(purchase.purchaseToken)
            val acknowledgePurchaseParams = builder.build()


            // Google Play refunds purchases that are not acknowledged within three days. The
            // callback may run off the main thread, hence runOnUiThread.
            billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == 0) {

                    if(inappProductlist.size>0){
                        // This checks the first queried product, not the SKU of the purchase
                        // itself, before treating the purchase as the lifetime unlock.
                        if(inappProductlist.get(0).productId.equals(BillingHelper.lifetime)){
                            runOnUiThread{
                                sendWidgetUpdate()
                                setResult(Activity.RESULT_OK)
                                finish()
                            }

                        }
                    }



                }
                else
                {
                    runOnUiThread{
                        val message  = getResources().getString(R.string.in_purchase_failed)
                        showMessage(message)
                    }

                }
            }
        }
    }

    /**
     * A successful restore takes the same path as a confirmed purchase: widget refresh, RESULT_OK,
     * finish.
     */
    override fun onRestoreResult(restored: Boolean) {

        if(restored)
        {
            sendWidgetUpdate()
            setResult(Activity.RESULT_OK)
            finish()
        }
        else
        {
            val message  = getResources().getString(R.string.youhavenotpurchased)
            showMessage(message)
        }
    }
}
