/*
 * Bridges LocaleManager's per-app locale getter and setter for callers that hold the manager as a
 * plain Object; a non-LocaleManager argument fails the cast.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class AppLocalesHelper {
    public static LocaleList getAppLocales(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    public static void setAppLocales(
            Object obj,
            LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }
}
