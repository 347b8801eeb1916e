/*
 * Shows a splash layout, applies default settings once, then after one second opens either the
 * welcome screen on first launch or the main screen. The application instance is stored in a field
 * in onCreate, and the delayed runnable reads it back through getWMApplication. When the launching
 * intent carries a tile cup ID, that cup is looked up and passed to the cup updater before the
 * main screen opens.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.jetpack_compose.activity.NewMainActivity;
import com.ralvotia.waterminder.jetpack_compose.activity.NewWelcomeActivity;
import com.ralvotia.waterminder.vo.Cup;
import com.ralvotia.waterminder.vo.water.WaterData;

import data.CupRepository;
import data.CupRepository.CupQueryHelper;
import data.CupUpdater;
import data.DefaultSettings;
import data.DefaultSettings.DefaultSettingsInitializer;

import java.util.Iterator;

public final class SplashActivity extends BaseActivity {
   private WMApplication wmApplication;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
      WMApplication application = WMApplication.Companion.getInstance();
      this.wmApplication = application;
      // Initialization runs synchronously here, before the delay starts, so settings exist by the
      // time either next screen opens.
      if (!application.isDefaultSettingsDone()) {
         DefaultSettingsInitializer initializer = DefaultSettings.initializer;
         initializer.initialize(this.wmApplication);
      }

      AppEventTracker eventTracker = AppEventTracker.instance;
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         @Override
         public final void run() {
            // Runs on the main looper about 1000 ms after onCreate, so all the routing and cup
            // work happens on the UI thread.
            WMApplication application = SplashActivity.this.getWMApplication();
            Intent intent;
            // On first launch the tile extra is ignored entirely.
            if (application.isFirstLaunch()) {
               intent = new Intent(SplashActivity.this, NewWelcomeActivity.class);
            } else {
               // Opened from a tile: log the tile's cup before showing the main screen
               if (SplashActivity.this.getIntent() != null && SplashActivity.this.getIntent().hasExtra("cupIdTiles")) {
                  BaseBundle extras = SplashActivity.this.getIntent().getExtras();
                  int cupId = extras.getInt("cupIdTiles");
                  CupQueryHelper queryHelper = CupRepository.queryHelper;
                  Iterator<Cup> iterator = queryHelper.getCups(SplashActivity.this.getWMApplication(), true).iterator();

                  Cup selectedCup = null;
                  // Linear search keeps the first cup whose ID matches; if none matches, nothing
                  // is updated and the main screen still opens.
                  while (iterator.hasNext()) {
                     Cup candidate = iterator.next();
                     if (candidate.getID() == cupId) {
                        selectedCup = candidate;
                        break;
                     }
                  }

                  if (selectedCup != null) {
                     // The cup's size is replaced by the getOzValue result for its current size
                     // and drink type before the updater receives it.
                     selectedCup.setCupSize(WaterData.Companion.getOzValue(selectedCup.getCupSize(), selectedCup.getdrinkType(), SplashActivity.this.getWMApplication()));
                     CupUpdater.updater.update(selectedCup);
                  }
               }

               intent = new Intent(SplashActivity.this, NewMainActivity.class);
            }

            SplashActivity.this.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            SplashActivity.this.finish();
         }
      }, 1000L);
   }

   public final WMApplication getWMApplication() {
      return this.wmApplication;
   }
}
