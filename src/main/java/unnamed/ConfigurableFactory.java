/*
 * Factory contract whose required methods create a result for a request, return a factory set up
 * with options or a feature, and report supported types. The listener, reset, enable and level
 * hooks default to no-ops.
 */
package unnamed;

public interface ConfigurableFactory {
    Result createDecoder(Request request);

    default void setListener(DataChangeListener listener) {
    }

    ConfigurableFactory withOptions(Options options);

    default void reset() {
    }

    default void setEnabled(boolean enabled) {
    }

    void setCallback(Callback callback);

    default void setLevel(int level) {
    }

    int[] getSupportedTypes();

    ConfigurableFactory withFeature(Feature2 feature);
}
