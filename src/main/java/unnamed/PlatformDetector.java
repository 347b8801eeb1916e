/*
 * Probes once, at class load, for libcore.io.Memory and for the Robolectric class, and caches both
 * results so later queries do no lookup. isRealAndroid is true only when the first class is found
 * and the second is not.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    public static Class<?> getMemoryClass() {
        return memoryClass;
    }

    public static boolean isRealAndroid() {
        return (memoryClass == null || robolectricPresent) ? false : true;
    }

    static {
        Class cls;
        Class cls2;
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls = null;
        }
        memoryClass = cls;
        try {
            cls2 = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
            cls2 = null;
        }
        robolectricPresent = cls2 != null;
    }
}
