/*
 * Shows a lifetime premium offer: a themed continue button, a feature list from SpecialOfferModel,
 * a one-time countdown for an offer window and a price label. Play Billing is connected off the
 * main thread; once setup succeeds, the lifetime product details are queried and stored, and the
 * price is written on the main thread as each product arrives. Continue starts the purchase flow
 * with the stored ProductDetails, which stays empty until the query returns. Purchase results go
 * to InAppPurchaseHelper, which reports back through the ScreenEventListener methods to finish
 * with RESULT_OK or show a failure. Both back paths finish with RESULT_CANCELED.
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
import themes.ThemeHelper
import billing.InAppPurchaseHelper
import billing.PurchaseDates
import dates.DateFormatter
import org.jetbrains.anko.doAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class PremiumOfferActivityLifetime : BaseActivity(),
    PurchasesUpdatedListener,
    ScreenEventListener {

    var feature_recyclerView: RecyclerView? = null
    var txt_price: AppCompatTextView? = null
    var txt_remainigTime: AppCompatTextView? = null
    var tv_manage_sub: AppCompatTextView? = null
    var txt_continue: AppCompatTextView? = null
    var rl_continue: RelativeLayout? = null
    var list: ArrayList<Features>? = null
    var appData: WMApplication? = null
    var billingClient: BillingClient? = null
    var linear_back: LinearLayout? = null
    var linear_timerview: LinearLayout? = null

    /**
     * Parallel lists: addProductDetails appends a model and its ProductDetails together, so index
     * i in one matches index i in the other; both are replaced on each successful billing setup.
     */
    var productlist: ArrayList<InAppPurchaseModel> = arrayListOf()
    var productTmpDetailslist: ArrayList<ProductDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_offer_lifetime)
        init()

        // An enabled callback so the system back gesture always ends with RESULT_CANCELED; unlike
        // the back arrow, this path does not end the billing connection.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishCancelled()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun init() {
        appData = WMApplication.getInstance()
        feature_recyclerView = findViewById(R.id.feature_recyclerView)
        linear_back = findViewById(R.id.linear_back)
        txt_price = findViewById(R.id.txt_price)
        rl_continue = findViewById(R.id.rl_continue)
        txt_continue = findViewById(R.id.txt_continue)
        txt_remainigTime = findViewById(R.id.txt_remainigTime)
        tv_manage_sub = findViewById(R.id.tv_manage_sub)
        linear_timerview = findViewById(R.id.linear_timerview)

        val gd = ThemeHelper.getButtonBackground(this)
        // Black text on light themes and the white colour resource otherwise, so the label stands
        // out on the themed button background.
        val mColourFillId =
            if (ThemeHelper.isLightTheme(getAppdata()!!)) Color.parseColor("#000000")
            else ContextCompat.getColor(getAppdata()!!, R.color.white)

        rl_continue!!.background = gd
        txt_continue!!.setTextColor(mColourFillId)

        tv_manage_sub!!.setOnClickListener { openManageSubscription(it!!) }

        setRemainingTimerv()

        rl_continue!!.setOnClickListener { onContinueClick(it) }

        linear_back!!.setOnClickListener { onBackClick(it) }

        // Connect to billing off the main thread.
        doAsync {
            startBillingConnection()
        }

        val specialOfferList = SpecialOfferModel.getList(appData!!)

        val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        feature_recyclerView!!.layoutManager = llm

        val adapter =
            SpecialOfferAdapter(this@PremiumOfferActivityLifetime, getAppdata()!!, specialOfferList)
        feature_recyclerView!!.adapter = adapter
    }

    // Shows the time left of the three-hour offer window that starts at the stored date.
    private fun setRemainingTimerv() {
        // An empty stored value yields null, and the early return below then leaves the timer view
        // hidden; a null result from parseDate is handled the same way.
        val purchaseStartDate =
            if (PurchaseDates.getOfferStartDate(appData!!).isNotEmpty()) {
                DateFormatter.parseDate(PurchaseDates.getOfferStartDate(appData!!))
            } else {
                null
            }

        if (purchaseStartDate == null) return

        val currentDate = Date()
        // If the start date is now or in the future, the timer stays hidden.
        if (!currentDate.after(purchaseStartDate)) return

        linear_timerview!!.visibility = View.VISIBLE

        val cal = Calendar.getInstance()
        cal.time = purchaseStartDate
        // The window end is the start plus three hours on the calendar's HOUR field.
        cal.add(Calendar.HOUR, 3)

        val endDate = cal.time
        // The label is computed once during init; nothing shown here refreshes it while the screen
        // stays open.
        val diff = endDate.time - currentDate.time
        // Hours, then minutes left over after whole hours. Example: diff = 9,300,000 ms gives
        // toHours 2 and toMinutes 155, so 155 − 120 = 35 and the text is "2h 35m".
        txt_remainigTime!!.text =
            (TimeUnit.MILLISECONDS.toHours(diff).toString() + "h " + (TimeUnit.MILLISECONDS.toMinutes(diff) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))).toString() + "m")
    }

    private fun startBillingConnection() {
        // The activity itself is the PurchasesUpdatedListener, so purchase results arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup clears the lists and queries products; any other code leaves
                // the price label unset and the details list empty.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    productlist = arrayListOf()
                    productTmpDetailslist = ArrayList()
                    startProductQuery(billingClient!!)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Billing service disconnected
            }
        })
    }

    private fun startProductQuery(billingClient: BillingClient) {
        queryLifetimeProductDetails(billingClient)
    }

    fun queryLifetimeProductDetails(billingClient: BillingClient) {
        // If the client is not ready, nothing is queried and the lists stay as they are.
        if (billingClient.isReady) {
            val productDetailsQueryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(InAppPurchaseHelper.SkuConfig.lifeTimeOfferList)
                .build()

            // The billingResult is not checked; every returned ProductDetails is converted and
            // stored.
            billingClient.queryProductDetailsAsync(productDetailsQueryParams) { billingResult, productDetailsList ->
                for (productDetails in productDetailsList) {
                    addProductDetails(productDetails)
                }
            }
        }
    }

    private fun addProductDetails(productDetails: ProductDetails) {
        val inAppPurchaseModel = InAppPurchaseHelper.SkuConfig.toInAppPurchaseModel(productDetails)
        productlist.add(inAppPurchaseModel)
        productTmpDetailslist.add(productDetails)
        // Product callbacks are not assumed to run on the UI thread, so the label update is posted
        // to Dispatchers.Main in its own scope.
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            updatePriceLabels()
        }
    }

    private fun updatePriceLabels() {
        // Each model overwrites the text, so with several products the label shows the last one's
        // price, prefixed by a space.
        for (inAppPurchaseModel in productlist) {
            txt_price!!.text = " " + inAppPurchaseModel.price
        }
    }

    private fun onContinueClick(view: View) {
        // If the lifetime product already counts as purchased, only a toast is shown. Otherwise
        // the helper gets the stored details, the lifetime id, the client and this activity as the
        // listener that receives the result.
        if (InAppPurchaseHelper.SkuConfig.isPurchased(InAppPurchaseHelper.SkuConfig.lifetime)) {
            Toast.makeText(
                getAppdata()!!,
                resources.getString(R.string.str_subscription_message),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            InAppPurchaseHelper.SkuConfig.startProcessOfSku(
                productTmpDetailslist,
                InAppPurchaseHelper.SkuConfig.lifetime,
                billingClient!!,
                this
            )
        }
    }

    private fun onBackClick(view: View) {
        if (billingClient != null) {
            // Ends the billing connection before finishing, which the system back callback does
            // not do.
            billingClient!!.endConnection()
        }
        finishCancelled()
    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        val responseCode = p0.responseCode
        // Cancelled or failed results, and OK with a null list, are ignored here. Each purchase is
        // passed on tagged with LIFETIME_OFFER_ACTIVITY so the helper's callback can be matched
        // below.
        if (responseCode == BillingClient.BillingResponseCode.OK && p1 != null) {
            for (purchase in p1) {
                InAppPurchaseHelper.SkuConfig.handlePurchase(
                    this,
                    purchase,
                    1,
                    billingClient!!,
                    ScreenEnum.LIFETIME_OFFER_ACTIVITY
                )
            }
        }
    }

    override fun onScreenSuccess(screenEnum: ScreenEnum) {
        // Only the result tagged for this screen finishes it with RESULT_OK.
        if (screenEnum == ScreenEnum.LIFETIME_OFFER_ACTIVITY) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onScreenFailure(screenEnum: ScreenEnum) {
        // A failure shows a message but keeps the screen open, so the user can try again.
        if (screenEnum == ScreenEnum.LIFETIME_OFFER_ACTIVITY) {
            val msgFail = resources.getString(R.string.in_purchase_failed)
            showMessage(msgFail)
        }
    }
}
