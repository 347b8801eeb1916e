/*
 * Gives one access point to the WebView cookie, geolocation-permission, service-worker and
 * web-storage objects, along with a name string.
 */
package unnamed;

import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.WebStorage;

public interface WebEnvironment {
    CookieManager getCookieManager();

    GeolocationPermissions getGeolocationPermissions();

    String getName();

    ServiceWorkerController getServiceWorkerController();

    WebStorage getWebStorage();
}
