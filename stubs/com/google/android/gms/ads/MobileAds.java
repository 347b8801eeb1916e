// Stand-in for the Google Mobile Ads SDK's entry point (the public Ads API is not served here):
// it keeps the request configuration; initialising starts no ad network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean initialized;

    private MobileAds() {
    }

    /**
     * Only sets a flag; unlike the SDK, no adapters start, and there is no completion-listener
     * overload.
     */
    public static synchronized void initialize(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static synchronized RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
