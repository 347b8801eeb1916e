/*
 * Two shared key sets built with ChartListenerHolder.of: six path keys and the single "shapes"
 * key.
 */
package unnamed;

public abstract class SerializationKeys {
    public static final ChartListenerHolder PATH_KEYS = ChartListenerHolder.of("ch", "size", "w", "style", "fFamily", "data");
    public static final ChartListenerHolder SHAPE_KEYS = ChartListenerHolder.of("shapes");
}
