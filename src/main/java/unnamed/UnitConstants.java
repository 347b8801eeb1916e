/*
 * Holds one shared constant built by ChartListenerHolder.of with "mm" as its middle argument.
 */
package unnamed;

public abstract class UnitConstants {
    public static final ChartListenerHolder MILLIMETER = ChartListenerHolder.of("", "mm", "");
}
