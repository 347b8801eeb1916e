/*
 * Keeps one data-collection flag per persistence key. The flag is stored in device-protected
 * shared preferences, and a boolean in the app's manifest metadata is the fallback. The
 * constructor uses the stored value if there is one, otherwise the manifest default. setEnabled
 * writes or clears the stored value, then passes the effective value to setEnabledInternal. That
 * method updates the field and publishes an event only on a real change. Both setters lock on the
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionController {
    public boolean dataCollectionEnabled;
    public final Context deviceContext;
    public final SharedPreferences preferences;
    public final y98 publisher;

    public DataCollectionController(Context context, String persistenceKey, y98 publisher) {
        // Device-protected storage can be read before the user first unlocks the device after
        // boot, so the flag can be read early.
        this.deviceContext = context.createDeviceProtectedStorageContext();
        StringBuilder prefsName = new StringBuilder();
        prefsName.append("com.google.firebase.common.prefs:");
        prefsName.append(persistenceKey);
        // Each persistence key gets its own preferences file, named by the fixed prefix plus the
        // key. Mode 0 is private to the app.
        this.preferences = this.deviceContext.getSharedPreferences(prefsName.toString(), 0);
        this.publisher = publisher;
        // A stored preference takes precedence over the manifest default.
        this.dataCollectionEnabled = this.preferences.contains("firebase_data_collection_default_enabled")
                ? this.preferences.getBoolean("firebase_data_collection_default_enabled", true)
                : this.isDefaultEnabledInManifest();
    }

    /**
     * Returns true unless the manifest metadata holds the key. A missing package manager, missing
     * app info, missing metadata or NameNotFoundException all count as enabled.
     */
    public final boolean isDefaultEnabledInManifest() {
        Context context = this.deviceContext;

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Setting the value it already has is a no-op, so no event is published for a repeated call.
     */
    public final synchronized void setEnabledInternal(boolean enabled) {
        if (this.dataCollectionEnabled != enabled) {
            this.dataCollectionEnabled = enabled;
            this.publisher.a(new wf3(new ii2(enabled)));
        }
    }

    public synchronized void setEnabled(Boolean enabled) {
        // Null removes the stored override so the manifest default applies again. For example,
        // with false stored and no manifest entry, the flag becomes true and one change event is
        // published.
        if (enabled == null) {
            this.preferences.edit().remove("firebase_data_collection_default_enabled").apply();
            this.setEnabledInternal(this.isDefaultEnabledInManifest());
        } else {
            boolean value = Boolean.TRUE.equals(enabled);
            // apply() writes to disk later, but the in-memory flag changes at once in the next
            // call.
            this.preferences.edit().putBoolean("firebase_data_collection_default_enabled", value).apply();
            this.setEnabledInternal(value);
        }
    }
}
