/*
 * A Java reading of the stored notification style that gives the same result as
 * NotificationStyle.current().
 */
package unnamed;

import java.util.Iterator;

public final class NotificationStylePreference {

    /**
     * Returns the first entry whose pref value matches the stored int. A stored value matching no
     * entry falls back to Custom.
     */
    public static NotificationStyle getCurrentStyle() {
        NotificationStyle notificationStyle;
        int storedStyle = AppPreferences.instance.getNotificationStyle();
        Iterator it = NotificationStyle.getEntries().iterator();
        // Walks the entries in declaration order and stops at the first match; running out of
        // entries leaves null, which the check below turns into Custom.
        while (true) {
            if (!it.hasNext()) {
                notificationStyle = null;
                break;
            }
            notificationStyle = (NotificationStyle) it.next();
            if (notificationStyle.getPrefValue() == storedStyle) {
                break;
            }
        }
        NotificationStyle currentStyle = notificationStyle;
        if (currentStyle == null) {
            return NotificationStyle.Custom;
        }
        return currentStyle;
    }
}
