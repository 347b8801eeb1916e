/*
 * Turns an app component on or off through PackageManager, skips the write when the current
 * setting already matches, and logs the outcome; a failure is logged at debug level instead of
 * being thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class ComponentToggler {
    public static final String tag = LogFactory.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String str = tag;
        try {
            String name = cls.getName();
            int enabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // Only an explicit enabled setting (1) counts as on, so a component still at its
            // default (0) is treated as off, and enabling it writes 1.
            if (enabled != (enabledSetting != 0 && enabledSetting == 1)) {
                // Writes 1 to enable or 2 to disable, with flag 1 (DONT_KILL_APP) so the app keeps
                // running.
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
                LogFactory.get().logDebug(str, cls.getName() + " " + (enabled ? "enabled" : "disabled"));
                return;
            }
            LogFactory.get().logDebug(str, "Skipping component enablement for ".concat(cls.getName()));
        } catch (Exception e) {
            LogFactory logger = LogFactory.get();
            StringBuilder sb = new StringBuilder();
            sb.append(cls.getName());
            sb.append("could not be ");
            sb.append(enabled ? "enabled" : "disabled");
            // 3 is the debug log level
            if (((LevelLogger) logger).loggingLevel <= 3) {
                Log.d(str, sb.toString(), e);
            }
        }
    }
}
