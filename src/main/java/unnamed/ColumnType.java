package unnamed;

/**
 * How a backed-up column's value is stored in SQLite and written to the backup JSON.
 */
public enum ColumnType {
    /** Text, written as a JSON string. */
    STRING,
    /** A floating-point number. */
    REAL,
    /** A whole number. */
    INT,
    /** Stored as 1 or 0, written as a JSON boolean. */
    BOOL,
    /** A "yyyy-MM-dd HH:mm:ss" text, written in the backup's UTC timestamp form. */
    DATE
}
