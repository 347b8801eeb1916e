/*
 * Holds one ChartListenerHolder, built once when the class loads from four fixed keys.
 */
package unnamed;

public abstract class FieldKeys {

    public static final ChartListenerHolder keys;

    static {
        ChartListenerHolder options = ChartListenerHolder.of("nm", "ind", "ks", "hd");
        keys = options;
    }

}
