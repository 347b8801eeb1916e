/*
 * Static wrapper that returns the package info of the WebView implementation currently used on the
 * device.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public abstract class WebViewPackageUtils {
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
