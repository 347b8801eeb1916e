/*
 * Picks, once at class load, the checker that decides whether an object's member may be accessed:
 * one wrapping the reflective canAccess method when the version value is at least 9 and that
 * method exists, otherwise a legacy checker.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessOverrideChecker {
    public static final AccessOverrideChecker checker;

    public abstract boolean canAccess(Object obj, AccessibleObject accessibleObject);

    static {
        AccessOverrideChecker accessOverrideChecker;
        // Prefer AccessibleObject.canAccess where available, otherwise fall back.
        if (AndroidVersion.version >= 9) {
            try {
                accessOverrideChecker = new CanAccessMethodChecker(AccessibleObject.class.getDeclaredMethod("canAccess", new Class[]{Object.class}));
            } catch (NoSuchMethodException unused) {
                // A missing method is not an error here; the null routes to the legacy fallback
                // below.
                accessOverrideChecker = null;
            }
        } else {
            accessOverrideChecker = null;
        }
        checker = accessOverrideChecker == null ? new LegacyAccessChecker() : accessOverrideChecker;
    }
}
