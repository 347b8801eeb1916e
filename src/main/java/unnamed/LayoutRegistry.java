/*
 * Holds one shared registry of layouts in a map created when the class loads, and exposes the
 * map's keys as the list of layout names.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class LayoutRegistry {
    public static final LayoutRegistry INSTANCE;

    public HashMap layouts;

    static {
        LayoutRegistry registry = new LayoutRegistry();
        registry.layouts = new HashMap<>();
        INSTANCE = registry;
    }

    public LayoutRegistry() {
    }

    public static LayoutRegistry getInstance() {
        return INSTANCE;
    }

    public Set<String> getLayoutList() {
        // This is the map's live key view, so removing a name from the returned set removes that
        // layout as well.
        return layouts.keySet();
    }
}
