/*
 * When the launch animation ends, sets the Firebase Analytics user properties, starts MainActivity
 * with a fade-out and finishes LaunchActivity, so the back action does not return to it. The start
 * and repeat callbacks only null-check the animation.
 */
package unnamed;

import android.content.Intent;
import android.view.animation.Animation;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.screen.activity.LaunchActivity;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final LaunchActivity activity;

    public SplashAnimationListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation.getClass();
        LaunchActivity launchActivity = this.activity;
        FirebaseAnalytics firebaseAnalytics = launchActivity.firebaseAnalytics;
        // The activity's firebaseAnalytics must be set before the animation ends, or this check
        // throws NullPointerException.
        firebaseAnalytics.getClass();
        AnalyticsUserProperties.INSTANCE.setUserProperty(firebaseAnalytics);
        Intent intent = new Intent(launchActivity, MainActivity.class);
        launchActivity.startActivity(intent);
        // An enter animation of 0 means none, so only the outgoing launch screen fades.
        launchActivity.overridePendingTransition(0, R.anim.fade_out);
        launchActivity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
    }
}
