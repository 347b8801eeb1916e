/*
 * Shows a special offer screen: on creation it inflates the layout, binds the views, wires haptic
 * click handlers, styles the text and fills a vertical feature list from SpecialOfferModel. A
 * Lottie animation is started at the end of setup. Once its fraction reaches the end, a Timer
 * schedules LottieReplayTask to start it again on the UI thread. onDestroy cancels the timer held
 * in the field so a pending replay does not run after the screen is gone.
 */
package com.ralvotia.waterminder.view.tutorial

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.inAppPurchase.SpecialOfferModel
import adapters.SpecialOfferAdapter
import fonts.FontHelper
import java.util.Timer
import java.util.TimerTask

class SpecialOfferActivity : BaseActivity() {

    var appData: WMApplication? = null

    var txt_title: AppCompatTextView? = null
    var txt_desc: AppCompatTextView? = null
    var txt_continue: AppCompatTextView? = null
    var txt_restore_purchase: AppCompatTextView? = null
    var img_close: AppCompatImageView? = null
    var recycle_feature: RecyclerView? = null
    var lottieView: LottieAnimationView? = null
    /**
     * Holds the timer from the most recent replay scheduling; it stays null until the animation
     * first reaches its end.
     */
    var timer: Timer? = null

    /**
     * Must run after setContentView, since every findViewById result is dereferenced with !! and a
     * missing view would throw.
     */
    private fun initViews() {
        appData = WMApplication.getInstance()
        txt_title = findViewById(R.id.txt_title)
        txt_desc = findViewById(R.id.txt_desc)
        recycle_feature = findViewById(R.id.recycle_feature)
        txt_restore_purchase = findViewById(R.id.txt_restore_purchase)
        txt_continue = findViewById(R.id.txt_continue)
        img_close = findViewById(R.id.img_close)
        lottieView = findViewById(R.id.lottieView)

        // Close gives haptic feedback and then calls closeScreen with the application instance.
        img_close!!.setOnClickListener {
            hapticPerform(it)
            closeScreen(appData!!)
        }
        txt_continue!!.setOnClickListener {
            hapticPerform(it)
        }
        txt_restore_purchase!!.setOnClickListener {
            hapticPerform(it)
        }

        applyTypefaces()
        setupFeatureList()

        // The callback compares animatedFraction with 1.0, so the replay is scheduled only at the
        // end of the animation. The delay is the animation duration in milliseconds plus 2: for
        // example, 3000 ms gives 3002 ms.
        lottieView!!.f {
            if (it.animatedFraction >= 1.0f) {
                timer = Timer()
                timer?.schedule(LottieReplayTask(), lottieView!!.duration + 2)
            }
        }

        lottieView!!.p()
    }

    /**
     * Gives the title, description, continue and restore texts the typeface returned by
     * FontHelper.
     */
    private fun applyTypefaces() {
        txt_title!!.typeface = FontHelper.getTypeface(appdata!!)
        txt_desc!!.typeface = FontHelper.getTypeface(appdata!!)
        txt_continue!!.typeface = FontHelper.getTypeface(appdata!!)
        txt_restore_purchase!!.typeface = FontHelper.getTypeface(appdata!!)
    }

    /**
     * Builds the adapter from SpecialOfferModel's list for the application and lays it out
     * vertically, which is LinearLayoutManager's default orientation.
     */
    private fun setupFeatureList() {
        val items = SpecialOfferModel.getList(appData!!)
        val adapter = SpecialOfferAdapter(this, appData!!, items)
        val layoutManager = LinearLayoutManager(appData)
        recycle_feature!!.layoutManager = layoutManager
        recycle_feature!!.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_offer)
        initViews()
    }

    /**
     * Cancelling stops any replay not yet run; if the animation never finished, the timer is null
     * and the safe call skips it.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    // Restarts the animation on the UI thread once the delay has passed
    inner class LottieReplayTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                lottieView!!.p()
            }
        }
    }
}
