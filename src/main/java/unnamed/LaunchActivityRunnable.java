/*
 * A Runnable bound to a LaunchActivity that does one of two things, chosen by mode. Mode 0 opens
 * the onboarding screen with a fade-out and closes the launch screen. Any other mode shows the
 * logo, starts a bounce animation on it and attaches a SplashAnimationListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.screen.activity.LaunchActivity;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;

public final class LaunchActivityRunnable implements Runnable {
    public final int mode;
    public final LaunchActivity activity;

    public LaunchActivityRunnable(LaunchActivity launchActivity, int n) {
        this.mode = n;
        this.activity = launchActivity;
    }

    @Override
    public final void run() {
        int n = this.mode;
        LaunchActivity launchActivity = this.activity;
        switch (n) {
            case 0:
                launchActivity.startActivity(new Intent(launchActivity, NewOnboardingActivity.class));
                // Enter animation 0 means none, so only the launch screen's fade-out plays.
                launchActivity.overridePendingTransition(0, R.anim.fade_out);
                // Finishing after the start removes the launch screen, so back does not return to
                // it.
                launchActivity.finish();
                return;
            default: {
                View imgLogo = launchActivity.getImgLogo();
                // 0 is View.VISIBLE, so the logo is made visible before it animates.
                imgLogo.setVisibility(0);
                Animation animation = AnimationUtils.loadAnimation(launchActivity, R.anim.bounce);
                View logo = launchActivity.getImgLogo();
                logo.startAnimation(animation);
                animation.setAnimationListener(new SplashAnimationListener(launchActivity));
                return;
            }
        }
    }
}
