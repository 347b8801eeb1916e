/*
 * TableObserverRequest that also holds a UnaryFunction transform; the other four arguments pass
 * unchanged to the parent constructor.
 */
package unnamed;

public final class TransformingRequest extends TableObserverRequest {
    public final UnaryFunction transform;

    public TransformingRequest(DatabaseHandle database, RequestContainer container, boolean inTransaction, String[] tableNames, UnaryFunction transform) {
        super(database, container, inTransaction, tableNames);
        this.transform = transform;
    }
}
