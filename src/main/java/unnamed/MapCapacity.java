/*
 * Static helper that builds an insertion-ordered LinkedHashMap from AnyPair values, sizing it up
 * front from the pair count.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kotlin's mapOf over the app's pairs (AnyPair): the pairs' firsts mapped to their seconds, in
 * the given order; a later pair with the same first replaces the earlier value.
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    public static Map mapOf(AnyPair... pairs) {
        // Initial capacity is the count plus one below three pairs, else the count plus a third: 6
        // pairs give 8, 0 pairs give 1.
        Map<Object, Object> map = new LinkedHashMap<>(pairs.length < 3 ? pairs.length + 1 : pairs.length + pairs.length / 3);
        for (AnyPair pair : pairs) {
            // A repeated first keeps its original position in the order; only its value changes.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
