package unnamed;

public abstract class MemoryClassDetector {
  /**
   * Both fields are resolved once, when the class loads, and never change afterwards.
   */
  public static final Class<?> memoryClass = getLibcoreMemoryClass();

  public static final boolean isRobolectric = isRobolectric();

  /** Returns true if libcore.io.Memory is available and the code is not running under Robolectric. */
  public static boolean isLibcoreMemoryAvailable() {
    return memoryClass != null && !isRobolectric;
  }

  /** Returns the memory class of libcore, if it exists, otherwise null. */
  public static Class<?> getMemoryClass() {
    return memoryClass;
  }

  /** Fetches the libcore.io.Memory class by reflection. Returns null if it doesn't exist. */
  private static Class<?> getLibcoreMemoryClass() {
    Class<?> clazz = null;
    try {
      // Any Throwable, including linkage errors, counts as absent.
      clazz = Class.forName("libcore.io.Memory");
    } catch (Throwable ignored) {
      // Not available.
    }
    return clazz;
  }

  private static boolean isRobolectric() {
    Class<?> clazz = null;
    try {
      // The mere presence of Robolectric on the classpath counts as running under it.
      clazz = Class.forName("org.robolectric.Robolectric");
    } catch (Throwable ignored) {
      // Not available.
    }
    return clazz != null;
  }
}
