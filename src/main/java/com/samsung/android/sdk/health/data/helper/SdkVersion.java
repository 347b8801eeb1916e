/*
 * Holds the SDK version as fixed values: name "1.0.0" and code 1000000. The code equals the
 * default serviceVersion in ConnectionResponse.
 */
package com.samsung.android.sdk.health.data.helper;

public final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();

    public static final String getVersionName() {
        return "1.0.0";
    }

    public static final int getVersionCode() {
        return 1000000;
    }
}
