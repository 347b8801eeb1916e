/*
 * Comma-separated registry of module names: register appends a name only on its first add, so
 * registering "ui" twice yields "media3.common, ui".
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static String moduleList = "media3.common";
    public static final HashSet registeredModules = new HashSet();

    public static synchronized void register(String name) {
        if (registeredModules.add(name)) {
            moduleList = moduleList + ", " + name;
        }
    }
}
