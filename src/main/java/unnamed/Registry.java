/*
 * Holds a static enabled flag, a static set of entries and a single shared instance.
 */
package unnamed;

import java.util.HashSet;

public final class Registry {
    public static boolean enabled;

    /**
     * The set is mutable and static, so every user of the class shares it.
     */
    public static HashSet
            entries = new HashSet();
    public static final Registry INSTANCE = new Registry();
}
