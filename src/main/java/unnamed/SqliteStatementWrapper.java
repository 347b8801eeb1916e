/*
 * Adapts an SQLiteStatement to TimedSource. reset runs execute, getCount returns the number of
 * rows changed by executeUpdateDelete, and getElapsedMillis returns the row id from executeInsert.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramBinder implements TimedSource
{
    public final SQLiteStatement statement2;
    
    public SqliteStatementWrapper(final SQLiteStatement sqLiteStatement) {
        super(sqLiteStatement);
        this.statement2 = sqLiteStatement;
    }
    
    @Override
    public final void reset() {
        this.statement2.execute();
    }
    
    @Override
    public final int getCount() {
        return this.statement2.executeUpdateDelete();
    }
    
    @Override
    public final long getElapsedMillis() {
        return this.statement2.executeInsert();
    }
}
