/*
 * Stateless PendingState singleton, shared through INSTANCE, whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements PendingState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
