/*
 * Runs reads and writes on a Room database through MathUtils2.executeBlocking, passing a work
 * lambda and a flag pair; findId passes true, false and save passes false, true.
 */
package unnamed;

public final class RecordStore {
    public static final RequiredConvertersProvider INSTANCE = new RequiredConvertersProvider();
    public final RoomDatabase database;
    public final EntityAdapter adapter;

    public final Long findId(String uuid) {
        WorkQueryLambda query = new WorkQueryLambda(uuid, 19);
        // The result is cast to Long, so the lambda must return a Long or null, or the cast
        // throws.
        return (Long) MathUtils2.executeBlocking(this.database, true, false, query);
    }

    public final void save(RecordEntity entity) {
        ActionHandler action = new ActionHandler(18, this, entity);
        MathUtils2.executeBlocking(this.database, false, true, action);
    }

    public RecordStore(RoomDatabase database) {
        this.database = database;
        this.adapter = new EntityAdapter(1);
    }
}
