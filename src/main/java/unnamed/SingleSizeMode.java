/*
 * Stateless size mode used through the single INSTANCE. Its only behavior is a fixed toString.
 */
package unnamed;

public final class SingleSizeMode implements WidgetSizeMode {
    public static final SingleSizeMode INSTANCE = new SingleSizeMode();

    @Override
    public final String toString() {
        return "SizeMode.Single";
    }
}
