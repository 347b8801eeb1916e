/*
 * Builds a yearly-offer onboarding screen. After inflating the layout it colors the system bars,
 * then bindViews looks up every view, tints and sets fonts on them, and fills two lists: features
 * from SpecialOfferModel.getList and reviews from AppReview.getAppReviews. The review list starts
 * with only the first four entries. Tapping the load-more view sets isLordMore and rebuilds the
 * list in full, which also hides that view. Closing opens ActivityWelcome with a fade-out and
 * finishes this screen.
 */
package com.ralvotia.waterminder.view.tutorial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.AppReview
import com.ralvotia.waterminder.vo.inAppPurchase.SpecialOfferModel
import tutorialadapter.SpecialOfferAdapter
import reviewadapter.ReviewAdapter
import uihelper.FontHelper
import uihelper.ThemeHelper

class ActivityOnBoardingYearlyOfferScreen : BaseActivity() {
    /**
     * View fields stay null until bindViews assigns them, and later code reads them with !!, so
     * any helper that runs before bindViews throws.
     */
    var img_close: AppCompatImageView? = null
    var txt_continue: AppCompatTextView? = null
    var txt_loadMore: AppCompatTextView? = null
    var recycle_feature: RecyclerView? = null
    var recycle_ratingListing: RecyclerView? = null
    var img_topBackground: AppCompatImageView? = null
    var linnear_purchase: LinearLayout? = null
    var frame_purchase: FrameLayout? = null
    var txt_restore_purchase: AppCompatTextView? = null
    var txt_bottomText: AppCompatTextView? = null
    var txt_trialText: AppCompatTextView? = null
    var txt_howTrialWork: AppCompatTextView? = null
    var txt_specialOffer: AppCompatTextView? = null
    var txt_specialOfferDesc: AppCompatTextView? = null
    var recycle_howTrialWork: RecyclerView? = null

    /**
     * Created in bindViews before the first updateReviews; updateReviews reaches it through ?. and
     * so only rebuilds the list if it is called earlier.
     */
    var ratingViewAdapter: ReviewAdapter? = null

    /**
     * When false, the short review list is shown; only onLoadMoreClick sets it to true, and
     * nothing here resets it.
     */
    var isLordMore = false
    var featureListing = arrayListOf<SpecialOfferModel>()
    /**
     * updateReviews assigns a new list here on every call instead of changing the old one, and
     * passes the new list to the adapter through updateList.
     */
    var appReviewList = arrayListOf<AppReview>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding_yearly_offer_screen)

        setupWindowColors()
        bindViews()
    }

    private fun setupWindowColors() {
        // Without this flag the window does not apply the navigationBarColor and statusBarColor
        // values set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val appData = this.getAppdata()!!
        val boolean = appData.isVersionisBelowO()
        // When true, only the navigation bar is set, to black, and the status bar is left as it
        // is; otherwise the navigation bar is white and the status bar takes the theme background
        // color.
        if (boolean) {
            window.navigationBarColor = Color.parseColor("#000000")
        } else {
            val colorPrimary = ContextCompat.getColor(this, R.color.background_theme_color)
            window.navigationBarColor = Color.WHITE
            window.statusBarColor = colorPrimary
        }
    }

    private fun bindViews() {
        img_close = findViewById(R.id.img_close)
        txt_continue = findViewById(R.id.txt_continue)
        txt_loadMore = findViewById(R.id.txt_loadMore)
        recycle_feature = findViewById(R.id.recycle_feature)
        recycle_ratingListing = findViewById(R.id.recycle_ratingListing)
        img_topBackground = findViewById(R.id.img_topBackground)
        linnear_purchase = findViewById(R.id.linnear_purchase)
        frame_purchase = findViewById(R.id.frame_purchase)
        txt_restore_purchase = findViewById(R.id.txt_restore_purchase)

        txt_bottomText = findViewById(R.id.txt_bottomText)
        txt_trialText = findViewById(R.id.txt_trialText)
        txt_howTrialWork = findViewById(R.id.txt_howTrialWork)
        txt_specialOffer = findViewById(R.id.txt_specialOffer)
        txt_specialOfferDesc = findViewById(R.id.txt_specialOfferDesc)
        recycle_howTrialWork = findViewById(R.id.recycle_howTrialWork)

        // One foreground color is shared by the close icon, the top background image and the
        // restore text, so all three match the theme.
        val foreGroundColor = ThemeHelper.getForeGroundTextColor(this)

        img_close!!.setColorFilter(foreGroundColor)
        img_topBackground!!.setColorFilter(foreGroundColor)
        txt_restore_purchase!!.setTextColor(foreGroundColor)

        img_close!!.setOnClickListener {
            onCloseClick(it)
        }
        txt_loadMore!!.setOnClickListener {
            onLoadMoreClick(it)
        }

        // The adapter starts with the still-empty appReviewList; updateReviews below gives it the
        // real rows.
        ratingViewAdapter = ReviewAdapter(this, getAppdata()!!, appReviewList)
        val llm = LinearLayoutManager(getAppdata())
        recycle_ratingListing!!.layoutManager = llm
        recycle_ratingListing!!.adapter = ratingViewAdapter

        // These calls read views bound above; updateReviews also needs ratingViewAdapter, which
        // must be created first or its rows never reach the list.
        applyFonts()
        updateReviews()
        setupFeatureList()
        applyThemeColors()
    }

    private fun applyThemeColors() {
        val purchaseDrawable = ThemeHelper.getGradientBackground(this)

        // Black text when ThemeHelper.needsDarkText is true, otherwise the white color resource,
        // so the label reads well on the gradient set on linnear_purchase.
        val colorOfContinueText = if (ThemeHelper.needsDarkText(this.getAppdata()!!)) {
            Color.parseColor("#000000")
        } else {
            ContextCompat.getColor(this.getAppdata()!!, R.color.white)
        }

        txt_continue!!.setTextColor(colorOfContinueText)

        linnear_purchase!!.background = purchaseDrawable
    }

    private fun onCloseClick(view: View) {
        startActivity(Intent(this, ActivityWelcome::class.java))
        // 0 means the incoming screen has no enter animation, while this one fades out.
        overridePendingTransition (0, R.anim.fade_out)
        finish()
    }

    private fun onLoadMoreClick(view: View) {
        hapticPerform(view)
        // Must be set before updateReviews, which reads it to pick the full list.
        isLordMore = true
        updateReviews()
    }


    private fun setupFeatureList() {
        // Replaces the field with a freshly built list, and the new adapter below receives that
        // list.
        featureListing = SpecialOfferModel.getList(getAppdata()!!)
        val adapter = SpecialOfferAdapter(this, getAppdata()!!, featureListing)
        recycle_feature!!.layoutManager = LinearLayoutManager(getAppdata())
        recycle_feature!!.adapter = adapter
    }

    private fun updateReviews() {
        if (isLordMore) {
            // Full list: every review is shown and the load-more view is hidden, since there is
            // nothing left to load.
            appReviewList = AppReview.getAppReviews()
            txt_loadMore!!.visibility = View.GONE
        } else {
            txt_loadMore!!.visibility = View.VISIBLE
            appReviewList = arrayListOf()
            // Only the first four reviews are shown until "load more" is tapped
            val appReviews = AppReview.getAppReviews()
            // Copies indices 0 to 3 into a new list; for example, a source of 10 reviews shows 4
            // rows until load more is tapped.
            for (i in 0 until 4) {
                appReviewList.add(appReviews[i])
            }
        }
        ratingViewAdapter?.updateList(appReviewList)
    }

    /**
     * Medium font for the buttons and headings, regular font for the bottom text and the offer
     * description.
     */
    fun applyFonts() {
        val fontHelper = FontHelper
        txt_loadMore!!.typeface = fontHelper.getMediumFont(getAppdata()!!)
        txt_continue!!.typeface = fontHelper.getMediumFont(getAppdata()!!)
        txt_restore_purchase!!.typeface = fontHelper.getMediumFont(getAppdata()!!)

        txt_bottomText!!.typeface = fontHelper.getRegularFont(getAppdata()!!)
        txt_trialText!!.typeface = fontHelper.getMediumFont(getAppdata()!!)
        txt_howTrialWork!!.typeface = fontHelper.getMediumFont(getAppdata()!!)
        txt_specialOffer!!.typeface = fontHelper.getMediumFont(getAppdata()!!)
        txt_specialOfferDesc!!.typeface = fontHelper.getRegularFont(getAppdata()!!)
    }
}
