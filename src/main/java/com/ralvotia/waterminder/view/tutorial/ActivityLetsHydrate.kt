/*
 * Shows a closing tutorial screen with two looping Lottie animations and sends the user either to
 * the dashboard or to the quick tutorial. initViews binds the views, wires the click handlers,
 * requests the purchase status, sets typefaces, then starts the main animation at once and the
 * gift animation one second later. When either animation reaches its last frame, its update
 * listener creates a Timer whose TimerTask replays that animation on the UI thread after a delay.
 * onDestroy cancels both held timers so no replay is pending once the screen is gone.
 */
package com.ralvotia.waterminder.view.tutorial

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import callback.BooleanCallback
import font.FontHelper
import billing.InAppPurchaseHelper
import java.util.Timer
import java.util.TimerTask

class ActivityLetsHydrate : BaseActivity(), BooleanCallback {

    var txt_title: AppCompatTextView? = null
    var txt_desc: AppCompatTextView? = null
    var txt_desc1: AppCompatTextView? = null
    var txt_viewQuickTutorial: AppCompatTextView? = null
    var txt_continue: AppCompatTextView? = null
    var txt_specialOffer: AppCompatTextView? = null
    var txt_specialOfferDesc: AppCompatTextView? = null

    var img_close: AppCompatImageView? = null

    var constrainGiftLayout: ConstraintLayout? = null
    var relative_letsHydrate: RelativeLayout? = null

    var appData: WMApplication? = null

    var lottieView: LottieAnimationView? = null
    var lottieView_specialGift: LottieAnimationView? = null

    /**
     * Reassigned to a new Timer each time an animation completes, so onDestroy can cancel only the
     * most recent one.
     */
    var timer: Timer? = null
    var timerSpecial: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lets_hydrate)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling drops any scheduled replay task, so none runs after the activity is
        // destroyed.
        timer?.cancel()
        timerSpecial?.cancel()
    }

    private fun initViews() {
        appData = WMApplication.getInstance()

        txt_title = findViewById(R.id.txt_title)
        txt_desc = findViewById(R.id.txt_desc)
        txt_desc1 = findViewById(R.id.txt_desc1)
        img_close = findViewById(R.id.img_close)
        txt_viewQuickTutorial = findViewById(R.id.txt_viewQuickTutorial)
        txt_continue = findViewById(R.id.txt_continue)
        txt_specialOffer = findViewById(R.id.txt_specialOffer)
        txt_specialOfferDesc = findViewById(R.id.txt_specialOfferDesc)

        constrainGiftLayout = findViewById(R.id.constrainGiftLayout)
        relative_letsHydrate = findViewById(R.id.relative_letsHydrate)

        lottieView = findViewById(R.id.lottieView)
        lottieView_specialGift = findViewById(R.id.lottieView_specialGift)

        img_close!!.setOnClickListener { view -> onCloseClick(view) }
        // Passes this activity as the BooleanCallback, so the outcome is delivered to onResult.
        InAppPurchaseHelper.checkPurchaseStatus(this, this)

        txt_continue!!.setOnClickListener { view -> onContinueClick(view) }

        txt_viewQuickTutorial!!.setOnClickListener { view -> onViewQuickTutorialClick(view) }

        applyTypefaces()

        // Update listeners fire on every animation frame; the end handlers act only on the final
        // one.
        lottieView!!.addAnimatorUpdateListener { animation -> onLottieAnimationEnd(animation) }
        lottieView_specialGift!!.addAnimatorUpdateListener { animation -> onSpecialGiftAnimationEnd(animation) }

        // Posting to the main looper with 1000 ms staggers the gift animation one second behind
        // the main animation.
        Handler(Looper.getMainLooper()).postDelayed(object: Runnable {
            override fun run() {
                CommonUtils.run {
                    lottieView_specialGift!!.playAnimation()
                }
            }
        }, 1000)

        lottieView!!.playAnimation()

    }

    private fun onCloseClick(view: View?) {
        hapticPerform(view!!)
        openDashboard(appData!!)
    }

    /**
     * Unlike the close button, this path gives no haptic feedback.
     */
    private fun onContinueClick(view: View?) {
        openDashboard(appData!!)
    }

    private fun onViewQuickTutorialClick(view: View?) {
        hapticPerform(view!!)
        startActivity(Intent(this, ActivityQuickTutorial::class.java))
        // Finishing removes this screen, so pressing back in the quick tutorial does not return
        // here.
        finish()
    }

    override fun onResult(isEnabled: Boolean) {

    }

    // Replays the main animation on the UI thread.
    inner class PlayLottieTask: TimerTask() {
        /**
         * TimerTask.run executes on the Timer's background thread, and Lottie views must be driven
         * from the main thread, so the replay is posted with runOnUiThread.
         */
        override fun run() {
            runOnUiThread{
                playLottieView(this@ActivityLetsHydrate)
            }
        }

        private fun playLottieView(activity: ActivityLetsHydrate) {
            activity.lottieView!!.playAnimation()
        }
    }

    // Replays the special gift animation on the UI thread.
    inner class PlaySpecialGiftTask: TimerTask() {
        override fun run() {
            runOnUiThread{
                playSpecialGiftLottie(this@ActivityLetsHydrate)
            }
        }

        private fun playSpecialGiftLottie(activity: ActivityLetsHydrate) {
            activity.lottieView_specialGift!!.playAnimation()
        }
    }

    /**
     * animatedFraction reaches 1.0 only on the last frame. For example, a 3000 ms animation is
     * replayed 3002 ms after it ends, which leaves a pause about as long as the animation itself.
     */
    private fun onLottieAnimationEnd(animation: ValueAnimator) {
        if (animation.animatedFraction >= 1.0f) {
            timer = Timer()
            timer!!.schedule(PlayLottieTask(), (lottieView!!.duration + 2))
        }
    }

    /**
     * The same pattern as the main animation, but with a 4 ms offset. For example, a 2000 ms gift
     * animation restarts 2004 ms after it finishes.
     */
    private fun onSpecialGiftAnimationEnd(animation: ValueAnimator) {
        if (animation.animatedFraction >= 1.0f) {
            timerSpecial = Timer()
            timerSpecial!!.schedule(PlaySpecialGiftTask(), (lottieView_specialGift!!.duration + 4))
        }
    }

    /**
     * Needs appData to be set first, which initViews does before calling this. The title,
     * continue, second description, tutorial link and offer title use the primary typeface, while
     * the two descriptions use the secondary one.
     */
    fun applyTypefaces() {
        txt_title!!.typeface = FontHelper.primaryTypeface(appData!!)
        txt_continue!!.typeface = FontHelper.primaryTypeface(appData!!)
        txt_desc!!.typeface = FontHelper.secondaryTypeface(appData!!)
        txt_desc1!!.typeface = FontHelper.primaryTypeface(appData!!)
        txt_viewQuickTutorial!!.typeface = FontHelper.primaryTypeface(appData!!)
        txt_specialOffer!!.typeface = FontHelper.primaryTypeface(appData!!)
        txt_specialOfferDesc!!.typeface = FontHelper.secondaryTypeface(appData!!)
    }
}
