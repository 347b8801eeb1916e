/*
 * Forwards parameter binding and closing to a wrapped SQLiteProgram, with one call per method.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements SqlStatement {
    public final SQLiteProgram statement;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.statement = program;
    }

    /**
     * Indexes are passed through unchanged, and SQLiteProgram numbers its parameters from 1.
     */
    @Override
    public final void bindBlob(int index, byte[] value) {
        this.statement.bindBlob(index, value);
    }

    /**
     * Takes value before index, unlike the other binders, and swaps them back for
     * SQLiteProgram.bindDouble(index, value).
     */
    @Override
    public final void bindDouble(double value, int index) {
        this.statement.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.statement.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        this.statement.bindString(index, value);
    }

    @Override
    public final void close() {
        this.statement.close();
    }
}
