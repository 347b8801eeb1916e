/*
 * Captures app-link data from an activity's launch intent and keeps it in SharedPreferences that
 * are created lazily on first use. Campaign ids come from the URI's al_applink_data JSON or,
 * failing that, from the intent's bundle extra of the same name; a click id comes from the fbclid
 * parameter or from an fbc field inside utm_content JSON; the whole inbound URL is kept when
 * auto-logging of metadata is on. Each method returns early if this instance is in
 * CrashShield.disabled, and hands any Throwable to CrashShield.reportError, returning null or
 * doing nothing instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AppLinkManager {
    public static final Registry2 Companion = new Registry2();
    private static final String TAG = "AppLinkManager";
    private static final String CLICK_ID_KEY = "click_id";
    private static final String INBOUND_URL_KEY = "inbound_url";
    private static final String CAMPAIGN_IDS_KEY = "campaign_ids";
    private static final String APPLINK_ARGUMENTS = "al_applink_data";
    private static final String UTM_CONTENT_KEY = "utm_content";
    private static final String FBCLID_PARAMETER = "fbclid";
    public static volatile AppLinkManager instance;
    /**
     * Wraps LazyFactory.INSTANCE, so the SharedPreferences are only obtained when getPreferences
     * first asks for them.
     */
    public final LazyValue lazyPreferences;
    /**
     * Guards setupLifecycleListener so the callbacks are registered at most once per instance.
     */
    public final AtomicBoolean lifecycleRegistered;

    private final SharedPreferences getPreferences() {
        if (CrashShield.disabled.contains(this)) {
            return null;
        }
        try {
            Object value = this.lazyPreferences.getValue();
            // Throws NullPointerException if the lazy value is null; the catch reports it and the
            // method returns null.
            value.getClass();
            return (SharedPreferences) value;
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
            return null;
        }
    }

    public final void clearInboundUrl() {
        if (CrashShield.disabled.contains(this)) {
            return;
        }
        try {
            // If getPreferences yields null, the edit call throws and the catch below reports it,
            // so nothing is removed.
            SharedPreferences preferences = getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(INBOUND_URL_KEY).apply();
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
        }
    }

    public final String parseFbc(String url) {
        if (CrashShield.disabled.contains(this)) {
            return null;
        }
        try {
            // Empty input gives null without parsing; a null url throws here and is reported by
            // the outer catch.
            if (url.length() == 0) {
                return null;
            }
            try {
                Uri.Builder builder = new Uri.Builder();
                String utmContent = builder.scheme("https").authority("localhost").encodedQuery(url).build().getQueryParameter(UTM_CONTENT_KEY);
                if (utmContent != null) {
                    Object fbcValue = new JSONObject(utmContent).opt("fbc");
                    // Only a string fbc counts; a number or nested object yields null, as does an
                    // empty string below.
                    String fbc = fbcValue instanceof String ? (String) fbcValue : null;
                    if (fbc != null && fbc.length() > 0) {
                        return fbc;
                    }
                }
            } catch (Exception e) {
                // unparsable utm_content yields no value
            }
            return null;
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
            return null;
        }
    }

    public final String readStoredValue(String key) {
        if (CrashShield.disabled.contains(this)) {
            return null;
        }
        try {
            SharedPreferences preferences = getPreferences();
            // Returns null when the key has never been stored.
            String string = preferences.getString(key, null);
            return string;
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
            return null;
        }
    }

    public final void handleActivityIntent(Activity activity) {
        Set set = CrashShield.disabled;
        if (set.contains(this)) {
            return;
        }
        try {
            Intent intent = activity.getIntent();
            Uri uri = intent.getData();
            // A launch intent without a data URI stores nothing, leaving earlier stored values in
            // place.
            if (uri == null) {
                return;
            }
            Intent sourceIntent = activity.getIntent();
            // Null check on the intent before it is handed to storeCampaignIds.
            sourceIntent.getClass();
            storeCampaignIds(uri, sourceIntent);
            // Each of the following steps has its own try, so a failure while saving the click id
            // does not stop the inbound URL from being saved.
            if (!set.contains(this)) {
                try {
                    String fbclid = uri.getQueryParameter(FBCLID_PARAMETER);
                    if (fbclid != null && fbclid.length() != 0) {
                        SharedPreferences preferences = getPreferences();
                        SharedPreferences.Editor editor = preferences.edit();
                        // Unlike storeClickId, this overwrites any click id already stored.
                        editor.putString(CLICK_ID_KEY, fbclid).apply();
                    }
                } catch (Throwable th) {
                    CrashShield.reportError(this, th);
                }
            }
            if (!CrashShield.disabled.contains(this)) {
                try {
                    String inboundUrl = uri.toString();
                    // The URL is saved only when SdkSettings has auto-logging of metadata enabled.
                    if (inboundUrl != null && inboundUrl.length() != 0 && SdkSettings.getAutoLogMetaDataEnabled()) {
                        SharedPreferences preferences = getPreferences();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(INBOUND_URL_KEY, inboundUrl).apply();
                    }
                } catch (Throwable th) {
                    CrashShield.reportError(this, th);
                }
            }
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
        }
    }

    public final void storeCampaignIds(Uri uri, Intent intent) {
        if (CrashShield.disabled.contains(this)) {
            return;
        }
        try {
            String campaignIds = null;
            try {
                if (!CrashShield.disabled.contains(this)) {
                    // Example: a URI with al_applink_data={"campaign_ids":"123"} yields "123";
                    // JSON without that key makes getString throw, which is logged here and leads
                    // to the fallback.
                    String data = uri.getQueryParameter(APPLINK_ARGUMENTS);
                    if (data != null) {
                        try {
                            JSONObject json = new JSONObject(data);
                            campaignIds = json.getString(CAMPAIGN_IDS_KEY);
                        } catch (Exception e) {
                            Log.d(AppLinkManager.TAG, "Fail to parse Applink data from Uri");
                        }
                    }
                }
            } catch (Throwable th) {
                CrashShield.reportError(this, th);
            }
            // Fall back to the app link extras of the intent
            if (campaignIds == null) {
                String extraCampaignIds = null;
                if (!CrashShield.disabled.contains(this)) {
                    try {
                        BaseBundle extras = intent.getBundleExtra(APPLINK_ARGUMENTS);
                        if (extras != null) {
                            extraCampaignIds = extras.getString(CAMPAIGN_IDS_KEY);
                        }
                    } catch (Throwable th) {
                        CrashShield.reportError(this, th);
                    }
                }
                // Stays null when the intent has no such bundle or the bundle has no campaign_ids
                // string.
                campaignIds = extraCampaignIds;
            }
            // When neither source has ids, nothing is written, so a previously stored value
            // survives.
            if (campaignIds != null) {
                SharedPreferences preferences = getPreferences();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(CAMPAIGN_IDS_KEY, campaignIds).apply();
            }
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
        }
    }

    public final void storeClickId(String query) {
        if (CrashShield.disabled.contains(this)) {
            return;
        }
        try {
            // The fbc is taken from the utm_content JSON of the given query string.
            String fbc = parseFbc(query);
            if (fbc != null) {
                SharedPreferences preferences = getPreferences();
                String storedClickId = preferences.getString(CLICK_ID_KEY, null);
                // A non-empty stored click id wins; the fbc is written only when none is stored or
                // the stored one is empty.
                if (storedClickId != null && storedClickId.length() != 0) {
                    return;
                }
                SharedPreferences preferences2 = getPreferences();
                SharedPreferences.Editor editor = preferences2.edit();
                editor.putString(CLICK_ID_KEY, fbc).apply();
            }
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
        }
    }

    public final String getInboundUrl$facebook_core_release() {
        if (CrashShield.disabled.contains(this)) {
            return null;
        }
        try {
            // When FeatureGate2 is off, the stored URL is not read and null is returned.
            if (FeatureGate2.isEnabled()) {
                return readStoredValue(INBOUND_URL_KEY);
            }
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
        }
        return null;
    }

    public final void setupLifecycleListener(Application application) {
        boolean disabled = CrashShield.disabled.contains(this);
        if (disabled) {
            return;
        }
        try {
            application.getClass();
            // compareAndSet lets only the first caller, even across threads, register the
            // callbacks; later calls do nothing.
            if (this.lifecycleRegistered.compareAndSet(false, true)) {
                application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(1));
            }
        } catch (Throwable th) {
            CrashShield.reportError(this, th);
        }
    }

    public AppLinkManager() {
        this.lifecycleRegistered = new AtomicBoolean(false);
        this.lazyPreferences = new LazyValue(LazyFactory.INSTANCE);
    }
}
