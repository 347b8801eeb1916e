/*
 * Shared set of five short JSON key names, built once for reuse.
 */
package unnamed;

public abstract class JsonKeys {
    public static final ChartListenerHolder KEYS = ChartListenerHolder.of("nm", "p", "s", "hd", "d");
}
