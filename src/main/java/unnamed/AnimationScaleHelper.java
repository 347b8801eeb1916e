/*
 * Reads the global animator duration scale through the application context's content resolver,
 * giving callers a multiplier for animation timings.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class AnimationScaleHelper {

    public static final AnimationScaleHelper INSTANCE = new AnimationScaleHelper();

    public final float getScale() {
        try {
            Context instatnce = WMApplication.instanceHolder.getInstatnce();
            ContentResolver contentResolver = instatnce.getContentResolver();
            // Returns 1.0 when the setting is absent. Any exception, such as a null context, also
            // yields 1.0.
            return Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
        } catch (Exception unused) {
            return 1.0f;
        }
    }
}
