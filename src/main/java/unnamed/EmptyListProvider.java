/*
 * Hands out the shared CompactMap.EMPTY instance instead of allocating a new map.
 */
package unnamed;

public final class EmptyListProvider {
    public final CompactMap getEmpty$kotlin_stdlib() {
        return CompactMap.EMPTY;
    }
}
