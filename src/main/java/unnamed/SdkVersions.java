/*
 * Platform version checks. One test requires SDK 36 or later with a full version of at least
 * 3600001. A static initializer calls ProtoUtils.checkVersion on SDK 30 and above before setting
 * BASE_FLAG to 0.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersions {
    public static final boolean isAndroid16OrLater()
    {
        // Example: SDK_INT 35 returns false without reading SDK_INT_FULL. SDK_INT 36 returns true
        // only when SDK_INT_FULL is 3600001 or more.
        int sdk = Build.VERSION.SDK_INT;
        // the full SDK version is major * 100000 + minor
        return sdk >= 36 && (sdk < 36 ? sdk * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001;
    }
    public static final int BASE_FLAG;
    static {

        if (Build.VERSION.SDK_INT >= 30)
            ProtoUtils.checkVersion(30);
        if (Build.VERSION.SDK_INT >= 30)
            ProtoUtils.checkVersion(31);
        if (Build.VERSION.SDK_INT >= 30)
            ProtoUtils.checkVersion(33);
        if (Build.VERSION.SDK_INT >= 30)
            ProtoUtils.checkVersion(1000000);
        BASE_FLAG =0;
    }
}
