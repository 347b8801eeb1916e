/*
 * Holds the start and end schema versions of one migration step. migrate2 accepts only a
 * WritableDatabaseWrapper and forwards its wrapped database to migrateSupportDatabase, which
 * throws UnimplementedError unless a subclass overrides it.
 */
package unnamed;

public abstract class DatabaseMigration {
    public final int endVersion;
    public final int startVersion;

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate2(FileOpener connection) {
        // getClass() acts as a null check, so a null connection throws NullPointerException before
        // the type test.
        connection.getClass();
        if (!(connection instanceof WritableDatabaseWrapper)) {
            throw new UnimplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        this.migrateSupportDatabase(((WritableDatabaseWrapper) connection).getDb());
    }

    public void migrateSupportDatabase(SupportDatabase db) {
        db.getClass();
        throw new UnimplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }
}
