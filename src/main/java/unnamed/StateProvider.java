/*
 * StateBase that builds each status as a new StatusConfigHolder from EventType.DEFAULT and the
 * source given at construction.
 */
package unnamed;

public final class StateProvider extends StateBase {
    public final StateSource source;

    public StateProvider(StateSource source) {
        this.source = source;
    }

    @Override
    public final StatusConfigHolder createStatus() {
        return new StatusConfigHolder(EventType.DEFAULT, this.source);
    }
}
