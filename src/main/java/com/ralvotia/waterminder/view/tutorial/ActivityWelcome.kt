/*
 * Welcome screen that repeats a Lottie animation until the user continues. setupViews finds the
 * views, wires the continue button, calls updateStatusBarColor(-1), sets fonts and registers an
 * update listener. It then calls p() on lottieView and calls onAppReady. When an update reports
 * the end of a run, a Timer schedules ReplayTask, which calls p() again on the UI thread. Continue
 * opens ActivityOnBoarding and finishes this screen.
 */
package com.ralvotia.waterminder.view.tutorial

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import uihelper.FontHelper
import java.util.Timer
import java.util.TimerTask

class ActivityWelcome : BaseActivity() {
    var appData: WMApplication? = null
    var txt_continue: AppCompatTextView? = null
    var txt_desc: AppCompatTextView? = null
    var txt_title: AppCompatTextView? = null
    var lottieView: LottieAnimationView? = null
    /**
     * Holds only the latest Timer; each end of a run replaces it, so onDestroy cancels only that
     * one.
     */
    var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_new)
        setupViews()
    }

    private fun setupViews() {
        appData = WMApplication.getInstance()
        txt_continue = findViewById(R.id.txt_continue)
        txt_desc = findViewById(R.id.txt_desc)
        txt_title = findViewById(R.id.txt_title)
        lottieView = findViewById(R.id.lottieView)
        txt_continue!!.setOnClickListener {
            onContinueClick(it)
        }
        this.updateStatusBarColor(-1)
        applyFonts()

        lottieView!!.addAnimatorUpdateListener {
            onAnimationUpdate(it)
        }

        lottieView!!.p()
        onAppReady(this.appData!!)

    }

    private fun onContinueClick(view: View) {
        startActivity(Intent(this, ActivityOnBoarding::class.java))
        finish()
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Replays the animation shortly after it finishes
        if (valueAnimator.animatedFraction >= 1.0f) {
            timer = Timer()
            timer!!.schedule(ReplayTask(), lottieView!!.duration + 2)
        }
    }

    inner class ReplayTask : TimerTask() {
        override fun run() {
            // A TimerTask runs on the Timer's own background thread, so the view call is moved to
            // the main thread.
            runOnUiThread {
                lottieView!!.p()
            }
        }
    }

    fun applyFonts() {
        this.txt_continue!!.typeface = FontHelper.getBoldFont(this.getAppdata()!!)
        this.txt_title!!.typeface = FontHelper.getBoldFont(this.getAppdata()!!)
        this.txt_desc!!.typeface = FontHelper.getRegularFont(this.getAppdata()!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending replay so ReplayTask does not touch lottieView after the screen is
        // destroyed.
        timer?.cancel()
    }

}
