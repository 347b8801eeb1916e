/*
 * Static pass-through to WebView's Safe Browsing privacy policy URI, a call available from API
 * level 27.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public abstract class SafeBrowsingHelper {
    public static Uri getSafeBrowsingPrivacyPolicyUrl() {
        return WebView.getSafeBrowsingPrivacyPolicyUrl();
    }
}
