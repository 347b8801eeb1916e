/*
 * Computes once, during class initialization, whether the device's build manufacturer and model
 * equal fixed values.
 */
package unnamed;

import android.os.Build;

public abstract class FireTvDetector implements td2 {
    public static final boolean isFireTv = computeIsFireTv();

    private static boolean computeIsFireTv() {
        return "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
    }
}
