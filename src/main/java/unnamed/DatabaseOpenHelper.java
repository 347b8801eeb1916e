package unnamed;

import java.io.Closeable;

/**
 * Manages opening a database.
 */
public interface DatabaseOpenHelper extends Closeable {
    /**
     * Returns the name of the database being opened.
     */
    String getDatabaseName();

    /**
     * Enables or disables the use of write-ahead logging for the database.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);

    /**
     * Opens the database for reading and writing.
     */
    SqlDatabase getWritableDatabase();

    /**
     * Opens the database for reading.
     */
    SqlDatabase getReadableDatabase();
}
