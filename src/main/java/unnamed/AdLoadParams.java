/*
 * Immutable holder for the inputs of an ad load: context, a list of format configurations, network
 * extras and ad size. Each is exposed both as a public final field and through a matching getter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadParams {

    public final Context context;
    public final ArrayList configurations;
    public final Bundle networkExtras;
    public final AdSizeInfo adSize;

    public AdLoadParams(
            Context context,
            ArrayList configurations,
            Bundle networkExtras,
            AdSizeInfo adSize) {
        this.context = context;
        this.configurations = configurations;
        this.networkExtras = networkExtras;
        this.adSize = adSize;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the same list object that was passed to the constructor, so changes made through it
     * are seen by every holder of that list.
     */
    public List<AdFormatParams> getConfigurations() {
        return configurations;
    }

    public Bundle getNetworkExtras() {
        return networkExtras;
    }

    public AdSizeInfo getAdSize() {
        return adSize;
    }
}
