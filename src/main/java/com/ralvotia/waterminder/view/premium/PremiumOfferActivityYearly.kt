/*
 * Shows a yearly premium offer screen: it lists the premium features, connects to Google Play
 * Billing off the main thread, loads the yearly offer products to show their price, and starts a
 * purchase when the user taps continue. Control runs from onCreate through initViews into a
 * background billing connection. Once setup reports OK, the two product lists are reset and
 * refilled by the product query, and each added product refreshes the price text. Purchase results
 * reach onPurchasesUpdated and go to InAppPurchaseHelper tagged YEARLY_OFFER_ACTIVITY;
 * onScreenEvent and onScreenError act only on that tag.
 */
package com.ralvotia.waterminder.view.premium

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.inAppPurchase.Features
import com.ralvotia.waterminder.vo.inAppPurchase.InAppPurchaseModel
import com.ralvotia.waterminder.vo.inAppPurchase.SpecialOfferModel

import listeners.ScreenEventListener

import adapters.SpecialOfferAdapter

import enums.ScreenEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync

import theme.ThemeHelper

import billing.InAppPurchaseHelper

class PremiumOfferActivityYearly : BaseActivity(), PurchasesUpdatedListener, ScreenEventListener {

    var feature_recyclerView : RecyclerView? = null

    var txt_daysLeft : AppCompatTextView? = null

    var txt_price : AppCompatTextView? = null

    var txt_continue : AppCompatTextView? = null

    var relative_bottomView : RelativeLayout? = null

    var rl_continue : RelativeLayout? = null

    var linear_back : LinearLayout? = null

    var appData : WMApplication? = null

    var list : ArrayList<Features>? = null

    var billingClient: BillingClient? = null

    /**
     * Filled together with productTmpDetailslist in addProduct, so index i in one list matches
     * index i in the other; these models drive the price text.
     */
    var productlist: ArrayList<InAppPurchaseModel> = arrayListOf()

    /**
     * Raw Play product details, kept so launchPurchase can be handed the exact objects the query
     * returned.
     */
    var productTmpDetailslist: ArrayList<ProductDetails> = arrayListOf()

    private fun cancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun addProduct(details: ProductDetails) {
        val mProduct = InAppPurchaseHelper.toModel(details)

        productlist.add(mProduct)
        productTmpDetailslist.add(details)

        // The price view is updated on the main dispatcher, since Android views must be touched
        // from the main thread.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.Main) {
            setPriceText()
        }
    }

    private fun initViews() {

        //Get Instance
        appData = WMApplication.getInstance()

        feature_recyclerView = findViewById(R.id.feature_recyclerView)

        txt_daysLeft = findViewById(R.id.txt_daysLeft)

        txt_price = findViewById(R.id.txt_price)

        txt_continue = findViewById(R.id.txt_continue)

        relative_bottomView = findViewById(R.id.relative_bottomView)

        rl_continue = findViewById(R.id.rl_continue)

        linear_back = findViewById(R.id.linear_back)

        // The days-left label is always hidden on this yearly screen.
        txt_daysLeft!!.visibility = View.GONE

        val linearShapeDrawable = ThemeHelper.buttonBackground(this)

        // In dark mode the continue text is black, otherwise the white color resource, so it
        // contrasts with the themed button background.
        val textColorRes = if (ThemeHelper.isDarkMode(appdata!!)){
            Color.parseColor("#000000")
        }else{
            ContextCompat.getColor(appdata!!, R.color.white)
        }
        rl_continue!!.background = linearShapeDrawable
        txt_continue!!.setTextColor(textColorRes)
        relative_bottomView!!.background = ThemeHelper.bottomBackground(this)

        // The feature list is built before the price is fetched, so features show while billing is
        // still pending.
        setupFeatureList()

        //Fetch Price
        loadData()

    }

  /**
   * Each model with a non-empty price overwrites the label, e.g. price "9.99" gives str_only + "
   * 9.99 " + str_per_year. With several priced products the last one wins, and empty prices leave
   * the label unchanged.
   */
  private fun setPriceText() {
        for (obj in this.productlist) {
            val sb = StringBuilder()
            if (obj.price.isNotEmpty()) {
                sb.append(resources.getString(R.string.str_only))
                sb.append(" ")
                sb.append(obj.price)
                sb.append(" ")
                sb.append(resources.getString(R.string.str_per_year))
                txt_price!!.text = sb.toString()
            }
        }
    }

    /*Fetch Price */
  private fun loadData() {
        // Starting the connection runs off the main thread; its results arrive later through the
        // listener callbacks.
        doAsync {
            startBillingConnection()
        }
    }

    private fun setupFeatureList() {

        val list = SpecialOfferModel.getList(appdata!!)

        val linearManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        feature_recyclerView!!.layoutManager = linearManager

        val specialOfferAdapter = SpecialOfferAdapter(this, appdata!!, list)
        feature_recyclerView!!.adapter = specialOfferAdapter
    }

    private fun startBillingConnection() {
        // Registering this activity as listener routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                var billingResponseCode: Int = billingResult.responseCode

                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    // Fresh lists replace the old ones before querying, so a repeated successful
                    // setup does not duplicate entries. Any non-OK response leaves the lists as
                    // they were and no price is shown.
                    productlist = ArrayList<InAppPurchaseModel>()
                    productTmpDetailslist = ArrayList<ProductDetails>()
                    queryProductDetails(billingClient!!)
                }

            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }


    /*Query the details of the yearly offer products*/
    fun queryProductDetails(billingClient: BillingClient) {
        // Nothing is queried unless the client reports ready, in which case the price label stays
        // unset.
        if (billingClient.isReady) {
            val yearlyOfferList: List<QueryProductDetailsParams.Product> = InAppPurchaseHelper.yearlyOfferList
            var productDetailsBuilder = QueryProductDetailsParams.newBuilder().setProductList(yearlyOfferList)
            billingClient.queryProductDetailsAsync(productDetailsBuilder.build() ) { billingResult, productDetailsList ->
                for (next in productDetailsList) {
                    addProduct(next!!)
                }
            }
        }
    }


    /**
     * Only the yearly offer tag finishes the screen with RESULT_OK; other screens' events are
     * ignored.
     */
    override fun onScreenEvent(screenEnum: ScreenEnum) {
        if (screenEnum == ScreenEnum.YEARLY_OFFER_ACTIVITY) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Failures tagged for other screens are ignored here.
     */
    override fun onScreenError(screenEnum: ScreenEnum) {
        if (screenEnum == ScreenEnum.YEARLY_OFFER_ACTIVITY) {
            showMessage(resources.getString(R.string.in_purchase_failed))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_offer)

        initViews()

        //Click Listener's

        linear_back!!.setOnClickListener {
            // The back button closes the billing connection before leaving; the system back
            // callback below only finishes.
            billingClient?.endConnection()
            cancelAndFinish()
        }

        rl_continue!!.setOnClickListener {

            // An existing yearly purchase shows a toast instead of opening the purchase flow.
            if (InAppPurchaseHelper.hasPurchased(InAppPurchaseHelper.year)) {
                Toast.makeText(
                    appdata!!,
                    resources.getString(R.string.str_subscription_message),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Uses the details gathered by the query; until the query has added products this
                // list is empty.
                InAppPurchaseHelper.launchPurchase(
                    productTmpDetailslist,
                    InAppPurchaseHelper.year,
                    billingClient!!,
                    this
                )

            }

        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancelAndFinish()
                }
            })

    }


    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // Only an OK result with a non-null list is processed; cancellations and errors reach no
        // handler here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {

            for (purchase in list) {
                // Each purchase is tagged YEARLY_OFFER_ACTIVITY so the matching onScreenEvent or
                // onScreenError branch reacts to it.
                InAppPurchaseHelper.handlePurchase(
                    this,
                    purchase,
                    0,
                    billingClient!!,
                    ScreenEnum.YEARLY_OFFER_ACTIVITY
                )
            }
        }
    }

}
