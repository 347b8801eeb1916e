/*
 * Runs the launch screen: it shows the logo with a fade transition and then hands control to a
 * delayed LaunchActivityRunnable. When started with the Health Connect permissions-rationale
 * action it opens the policy page instead, and no hand-off is scheduled. Otherwise it sets a
 * "Water" flag in preferences and posts the runnable on the main looper. It chooses mode 0 after
 * 150 ms while a tutorial is in progress, and mode 1 after 250 ms otherwise. The app and imgLogo
 * fields are null until onCreate assigns them.
 */
package com.ralvotia.waterminder.screen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Objects;

import unnamed.AppPreferences;
import unnamed.PremiumActions;
import unnamed.LaunchActivityRunnable;
import unnamed.ViewIds2;

public final class LaunchActivity extends PremiumActions {
   public WMApplication app;
   public AppCompatImageView imgLogo;

   public final WMApplication getApp() {
      return this.app;
   }

   public final AppCompatImageView getImgLogo() {
      return this.imgLogo;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      this.setContentView(R.layout.activity_launch);
      // Resets the shared navigation position to 0 on every launch, before either branch below
      // runs.
      WaterUtils.instance.setNavigationPosition(0);
      this.imgLogo = (AppCompatImageView)this.findViewById(ViewIds2.imgLogo);
      this.app = WMApplication.instanceHolder.getInstatnce();
      // Health Connect opens this activity to show the privacy policy
      if (Objects.equals(this.getIntent().getAction(), "androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")) {
         WaterUtils.openUrl(this, "https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID", true);
      } else {
         // apply() writes in the background, and the flag is set on every normal launch before the
         // runnable is posted.
         AppPreferences.getEditor().putBoolean("Water", true).apply();
         // The runnable's integer argument selects what it does next, and the tutorial case also
         // gets the shorter delay.
         if (AppPreferences.isTutorialInProgress()) {
            (new Handler(Looper.getMainLooper())).postDelayed(new LaunchActivityRunnable(this, 0), 150L);
         } else {
            (new Handler(Looper.getMainLooper())).postDelayed(new LaunchActivityRunnable(this, 1), 250L);
         }
      }
   }

   public final void setApp(WMApplication app) {
      this.app = app;
   }

   public final void setImgLogo(AppCompatImageView imgLogo) {
      this.imgLogo = imgLogo;
   }
}
