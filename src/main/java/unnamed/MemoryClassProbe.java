/*
 * Probes once, when the class loads, whether libcore.io.Memory and the Robolectric class can be
 * loaded, and keeps the first class for callers.
 */
package unnamed;

public abstract class MemoryClassProbe {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> robolectricClass = null;
        Class<?> libcoreMemoryClass = null;
        // Any Throwable leaves the class null.
        try {
            libcoreMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        memoryClass = libcoreMemoryClass;
        // the Robolectric class is only present when running under Robolectric tests
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused) {
        }
        isRobolectric = robolectricClass != null;
    }

    /**
     * True only when libcore.io.Memory loaded and Robolectric did not.
     */
    public static boolean isAndroidRuntime() {
        return (memoryClass == null || isRobolectric) ? false : true;
    }

    public static Class<?> getMemoryClass() {
        return memoryClass;
    }
}
