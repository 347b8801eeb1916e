/*
 * Declares a closeable source that turns a string into a SqliteStatement.
 */
package unnamed;

public interface FileOpener extends AutoCloseable {
    SqliteStatement open(String str);
}
