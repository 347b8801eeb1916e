/*
 * Routes away from the launch screen when the logo animation ends. A first launch goes to
 * ActivityWelcome. Otherwise it calls prepareMainScreen and opens MainActivity. Both paths fade
 * out and finish LaunchActivity, so Back does not return to it.
 */
package com.ralvotia.waterminder.view

import android.content.Intent
import android.view.animation.Animation
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.view.tutorial.ActivityWelcome

class LaunchAnimationListener internal constructor(private val activity: LaunchActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // activity.app is assigned in onCreate before the animation is posted, so it is set by the
        // time this runs.
        if (activity.app!!.isFirstLaunch()) {
            val intent = Intent(activity, ActivityWelcome::class.java)
            activity.startActivity(intent)
            // Zero means no enter animation for the new screen; LaunchActivity leaves with
            // fade_out.
            activity.overridePendingTransition(0, R.anim.fade_out)
            activity.finish()
        } else {
            activity.prepareMainScreen()
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, R.anim.fade_out)
            activity.finish()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
