/*
 * A single shared flow collector that ignores each emitted value and returns Unit at once.
 */
package unnamed;

public final class NoOpFlowCollector implements FlowCollector3 {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        return UnitSingleton.INSTANCE;
    }
}
