/*
 * Builds a one-entry bundle under the key "value" and logs it through the app-wide analytics
 * instance.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvotia.waterminder.common.util.WMApplication;

/**
 * Records an app event with one text value in Firebase Analytics. Analytics caps parameter
 * values at 100 characters, so longer values are cut there.
 */
public final class EventStore {
    private EventStore() {
    }

    public static void store(String event, String value) {
        try {
            Bundle params = new Bundle();
            // For example, a 150-character value is logged as its first 100. A null value throws
            // here and is only printed.
            params.putString("value", value.length() > 100 ? value.substring(0, 100) : value);
            FirebaseAnalytics.getInstance(WMApplication.instanceHolder.getInstatnce()).logEvent(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
