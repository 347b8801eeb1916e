/*
 * A full-screen ad base type that adds an app-event listener, held through its abstract getter and
 * setter. The static load method checks that its context, ad unit id, request and callback are all
 * present, failing with a message that names the missing one.
 */
package unnamed;

import android.content.Context;

public abstract class AdManagerBaseAd extends FullScreenAdBase {
    public static void load(Context context, String adUnitId, ManagerAdRequest request, AdLoadHandler callback) {
        Checks.requireNonNull(context, "Context cannot be null.");
        Checks.requireNonNull(adUnitId, "AdUnitId cannot be null.");
        Checks.requireNonNull(request, "AdManagerAdRequest cannot be null.");
        Checks.requireNonNull(callback, "LoadCallback cannot be null.");
        throw null;
    }

    public abstract AppEventHandler getAppEventListener();

    public abstract void setAppEventListener(AppEventHandler appEventHandler);
}
