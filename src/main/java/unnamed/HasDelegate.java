/*
 * Gives access to an underlying SupportSQLiteOpenHelper held by the implementer.
 */
package unnamed;

public interface HasDelegate {
    SupportSQLiteOpenHelper getDelegate();
}
