/*
 * Thin static wrappers around platform calls: the SDK extension version and building a media route
 * discovery preference.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;

import com.google.android.gms.internal.ads.zzgvz;

public abstract class SdkExtensionsHelper {
    public static int getSdkExtensionVersion() {
        // Returns the extension version for SDK level 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(zzgvz preferredFeatures) {
        // The false argument turns off active scanning.
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static void buildRouteDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }
}
