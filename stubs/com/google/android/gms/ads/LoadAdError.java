// Stand-in for the Google Mobile Ads SDK's LoadAdError (the public Ads API is not served here).
// This build has no ad network: every load ends with noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * A helper for this stub only; the SDK's LoadAdError has no such factory.
     */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad network in this build.", DOMAIN);
    }
}
