/*
 * Adds native ad request settings to the ad targeting configuration: ad volume, native options in
 * a deprecated form and a newer form, flags for the unified native format and multiple images, and
 * an extras map.
 */
package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface NativeAdRequestConfig extends AdTargetingConfig {
    float getAdVolume();

    @Override // unnamed.AdTargetingConfig
    @Deprecated
    Date getBirthday();

    @Override // unnamed.AdTargetingConfig
    @Deprecated
    int getGender();

    @Override // unnamed.AdTargetingConfig
    Set getKeywords();

    @Override // unnamed.AdTargetingConfig
    Location getLocation();

    @Deprecated
    NativeAdOptions getNativeAdOptions();

    NativeAdRequestOptions getNativeAdRequestOptions();

    boolean isUnifiedNativeAdRequested();

    boolean isMultipleImagesRequested();

    Map getExtras();
}
