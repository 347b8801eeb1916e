/*
 * Holds the given HashMap by reference; the field is final, but the map's contents are not.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    public MapHolder(HashMap map) {
        this.map = map;
    }
}
