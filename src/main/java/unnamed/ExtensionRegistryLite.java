/*
 * Provides registries whose extension map is either empty or an unmodifiable view of another
 * registry's map, plus one process-wide instance resolved through double-checked locking on a
 * volatile field. The first getEmptyRegistry call uses reflection to look up a static
 * getEmptyRegistry method on ProtoRegistryHolder.registryClass and caches the result. It falls
 * back to the shared empty instance when that class is absent, the call fails or the call returns
 * null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
  /**
   * Volatile, so a thread that reads a non-null value outside the lock sees a fully constructed
   * registry.
   */
  public static volatile ExtensionRegistryLite globalInstance;

  public static final ExtensionRegistryLite emptyRegistry = new ExtensionRegistryLite();

  public final Map extensions;

  /** Construct a new, empty instance. */
  public ExtensionRegistryLite() {
    this.extensions = Collections.emptyMap();
  }

  /** Copy construct. */
  public ExtensionRegistryLite(ExtensionRegistryLite other) {
    // Copying the shared empty registry yields a fresh empty map instead of wrapping the other
    // registry's map.
    if (other == emptyRegistry) {
      this.extensions = Collections.emptyMap();
      return;
    }
    this.extensions = Collections.unmodifiableMap(other.extensions);
  }

  /**
   * Lazily resolves the shared registry, preferring the one returned by the optional registry
   * class and falling back to the empty registry.
   */
  public static ExtensionRegistryLite getEmptyRegistry() {
    ExtensionRegistryLite cached = ExtensionRegistryLite.globalInstance;
    if (cached == null) {
      ExtensionRegistryLite registry;
      synchronized (ExtensionRegistryLite.class) {
        // Re-read inside the lock, because another thread may have set the instance between the
        // first check and acquiring the monitor.
        registry = ExtensionRegistryLite.globalInstance;
        if (registry == null) {
          Class registryClass = ProtoRegistryHolder.registryClass;
          registry = null;
          if (registryClass != null) {
            try {
              // Any exception from the lookup or the invocation is swallowed. A ClassCastException
              // from the cast is also an Exception, so it too leads to the empty-registry
              // fallback.
              registry = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
            } catch (Exception e) {}
          }
          if (registry == null) {
            registry = emptyRegistry;
          }
          ExtensionRegistryLite.globalInstance = registry;
        }
      }
      return registry;
    }
    return cached;
  }

  public static void setEagerlyParseMessageSets(boolean eagerly) {}

  /** Returns an unmodifiable copy of this registry. */
  public ExtensionRegistryLite getUnmodifiable() {
    return new ExtensionRegistryLite(this);
  }
}
