/*
 * Combines Map with KMappedCollection and adds an accessor for a default value.
 */
package unnamed;

import java.util.Map;

public interface KeyedMap extends Map, KMappedCollection {
    Object getDefaultValue();
}
