/*
 * Supplies a shared empty extension registry, preferring the one from a full registry class when
 * ExtensionRegistryLookup reports it. getEmptyRegistry resolves it once under a class lock and
 * caches it in the volatile instance. Copies made by getUnmodifiable wrap the source map
 * read-only.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite2 {
    public static volatile ExtensionRegistryLite2 instance;
    public static final ExtensionRegistryLite2 emptyRegistry;
    public ExtensionRegistryLite2() {
        this.extensions = Collections.emptyMap();
    }

    public ExtensionRegistryLite2(ExtensionRegistryLite2 other) {
        // Copying emptyRegistry gives a fresh empty map instead of wrapping its map.
        if (other == emptyRegistry) {
            this.extensions = Collections.emptyMap();
        } else {
            this.extensions = Collections.unmodifiableMap(other.extensions);
        }
    }

    public final Map extensions;

    public static ExtensionRegistryLite2 getEmptyRegistry() {
        ExtensionRegistryLite2 result = instance;
        if (result == null) {
            synchronized (ExtensionRegistryLite2.class) {
                result = instance;
                if (result == null) {
                    // Use the full registry's empty instance when that class is available.
                    Class registryClass = ExtensionRegistryLookup.extensionRegistryClass;
                    result = null;
                    if (registryClass != null) {
                        try {
                            // The cast is inside the try, so a failed lookup, invocation or cast
                            // all leave result null and fall back to emptyRegistry.
                            result = (ExtensionRegistryLite2) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (result == null) {
                        result = emptyRegistry;
                    }
                    instance = result;
                }
            }
        }
        return result;
    }

    public ExtensionRegistryLite2 getUnmodifiable() {
        return new ExtensionRegistryLite2(this);
    }

    /**
     * Accepts the flag and ignores it.
     */
    public static void setEagerlyParseMessageSets(boolean z) {
    }

    static {
        emptyRegistry = new ExtensionRegistryLite2();
    }
}
