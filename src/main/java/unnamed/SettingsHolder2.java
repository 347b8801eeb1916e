/*
 * Wraps one ConfigStore, built from the given CompactMap or, with no argument, from
 * EmptyConfigSource.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SettingsHolder2 {
    public final ConfigStore store;

    public SettingsHolder2(CompactMap gc) {
        new LinkedHashMap();
        this.store = new ConfigStore(gc);
    }

    public SettingsHolder2() {
        new LinkedHashMap();
        this.store = new ConfigStore(EmptyConfigSource.INSTANCE);
    }
}
