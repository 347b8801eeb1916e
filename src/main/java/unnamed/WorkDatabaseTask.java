/*
 * A single function type stands for six database actions, picked by kind and applied to the
 * connection passed to invoke. Kinds 0, 1, 4 and the default insert the argument through the
 * receiver DAO's insert adapter. Kind 2 sets a work spec's state by id, and kind 3 writes its
 * output data by id. Only kind 2 returns something other than the unit value.
 */
package unnamed;

public final class WorkDatabaseTask implements UnaryFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public WorkDatabaseTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        Object obj2 = this.argument;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                ((WorkRecordDao) obj3).insertAdapter.insert((FileOpener) obj, (WorkRecord) obj2);
                return unitSingleton;
            case 1:
                ((WorkLinkDao) obj3).insertAdapter.insert((FileOpener) obj, (WorkLink) obj2);
                return unitSingleton;
            case 2:
                WorkState workState = (WorkState) obj3;
                String str = (String) obj2;
                // Binds the state as an integer and the id as text; the statement is closed in
                // finally even if binding or stepping throws.
                SqliteStatement open = ((FileOpener) obj).open("UPDATE workspec SET state=? WHERE id=?");
                int changes;
                try {
                    open.bindLong(1, ExpressionParser.stateToInt(workState));
                    open.bindText(2, str);
                    open.step();
                    // The row count is read on the same connection right after the step and before
                    // close, so it reflects this update.
                    changes = UnsignedParsers.changedRowCount((FileOpener) obj);
                } finally {
                    open.close();
                }
                return changes;
            case 3:
                WorkData workData = (WorkData) obj3;
                String str2 = (String) obj2;
                SqliteStatement open2 = ((FileOpener) obj).open("UPDATE workspec SET output=? WHERE id=?");
                try {
                    WorkData empty = WorkData.EMPTY;
                    // The output data is converted to bytes and stored as a blob.
                    open2.bindBlob(1, DateRangeUtils.toByteArray(workData));
                    open2.bindText(2, str2);
                    open2.step();
                } finally {
                    open2.close();
                }
                return unitSingleton;
            case 4:
                ((WorkTaskDao) obj3).insertAdapter.insert((FileOpener) obj, (WorkTaskRecord) obj2);
                return unitSingleton;
            default:
                ((WorkEntryDao) obj3).insertAdapter.insert((FileOpener) obj, (WorkEntry) obj2);
                return unitSingleton;
        }
    }
}
