/*
 * Filters event parameters. When the static enabled flag is on and the bundle is not null, each
 * key from the shared bannedParams set that the bundle holds is removed and written into a JSON
 * array string. Any throwable is passed to CrashShield, and the method does nothing while
 * CrashShield lists this class as disabled.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

import org.json.JSONArray;

public final class AppEventParamFilter {
    public static final AppEventParamFilter INSTANCE = new AppEventParamFilter();
    public static boolean enabled;
    public static HashSet bannedParams;

    static {
        bannedParams = new HashSet();
    }

    // Removes banned keys from the bundle and lists them under "_bannedParams".
    public static final void removeBannedParams(Bundle bundle) {
        if (CrashShield.disabledClasses.contains(AppEventParamFilter.class)) {
            return;
        }
        try {
            if (enabled && bundle != null) {
                JSONArray array = new JSONArray();
                for (String string : (HashSet<String>) bannedParams) {
                    if (!bundle.containsKey(string)) continue;
                    bundle.remove(string);
                    array.put(string);
                }
                // The marker key is added only when at least one key was removed.
                if (array.length() > 0) {
                    bundle.putString("_bannedParams", array.toString());
                }
            }
        }
        catch (Throwable throwable) {
            CrashShield.reportError(AppEventParamFilter.class, throwable);
        }
    }
}
