/*
 * Decides on each app start whether to load or show an app-open ad from the Google Mobile Ads SDK,
 * based on a last-shown date kept in SharedPreferences. With no stored date, showOnAppStart
 * preloads an ad and records today; once the stored date lies before today, it calls
 * showAdIfAvailable instead. showAdIfAvailable shows the cached ad or, when none is cached, falls
 * back to loadAd. The fields ad, isLoading and isShowingAd are shared state, and this manager is
 * handed to LoadCallback and FullScreenCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class AppOpenAdManager {
    public AppOpenAd ad;
    public boolean isLoading;
    public boolean isShowingAd;

    public final void showOnAppStart(Activity activity, WMApplication wmApplication) {
        DateUtils2 dateUtils2 = DateProvider.dateUtils;
        String currentDate = dateUtils2.getCurrentDate();
        SharedPreferences preferences = AppPreferences.getPreferences();
        String string = preferences.getString("open_app_ads_lastShownDate", "");
        // Folds a null read into the empty case, so a missing date is handled like a first start.
        if (string == null) {
            string = "";
        }
        if (string.length() > 0) {
            try {
                // Parses the stored date with the pattern from dateUtils2. Only a stored date
                // strictly before today leads to showing an ad. The same day or a later date
                // returns with nothing shown, and a parse failure is swallowed the same way.
                if (LocalDate.now().compareTo(LocalDate.parse(string, DateTimeFormatter.ofPattern(dateUtils2.getDateForamt()))) > 0) {
                    showAdIfAvailable(activity, new EasingBase(currentDate, 1, false));
                    return;
                }
                return;
            } catch (Exception unused) {
                return;
            }
        }
        // A first start only preloads. Storing today means the earliest start that can show an ad
        // falls on a later day.
        loadAd(activity);
        AppPreferences.instance.setOpenAppAdsLastShownDate(currentDate);
    }

    public final void loadAd(Context context) {
        // Skips a new request while one is still pending or an ad is already cached.
        if (!(this.isLoading || this.ad != null)) {
            this.isLoading = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AdPlacement adPlacement = AdPlacement.APP_OPEN_AD;
            AppOpenAd.load(context, adPlacement.getAdsLiveId$app(), adRequest, new LoadCallback(this));
        }
    }

    public final void showAdIfAvailable(Activity activity, EasingBase easingBase) {
        if (this.isShowingAd) {
            Log.d("WaterMinder", "The app open ad is already showing.");
        } else if (this.ad != null) {
            AppOpenAd appOpenAd = this.ad;
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, easingBase, activity));
            }
            // Set before show, so calls that arrive while the ad is on screen are turned away by
            // the first check.
            this.isShowingAd = true;
            AppOpenAd appOpenAd2 = this.ad;
            if (appOpenAd2 != null) {
                appOpenAd2.show(activity);
            }
        } else {
            Log.d("WaterMinder", "The app open ad is not ready yet.");
            // Nothing is shown on this call; the load only prepares an ad for a later one.
            loadAd(activity);
        }
    }

    public final void setShowingAd(boolean z) {
        this.isShowingAd = z;
    }
}
