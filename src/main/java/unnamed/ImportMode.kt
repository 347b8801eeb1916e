/*
 * Picks how a backup's rows meet the existing data.
 */
package unnamed

/**
 * How a backup is imported: MERGE updates rows with the same unique id and adds the rest;
 * REPLACE clears the local and cloud tables first (see SyncDbUtils).
 */
enum class ImportMode {
    MERGE,
    REPLACE
}
