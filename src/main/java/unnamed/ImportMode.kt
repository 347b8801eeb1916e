package unnamed

/**
 * How a backup is imported: MERGE updates rows with the same unique id and adds the rest;
 * REPLACE empties the tables marked resetOnReplace: locally before the rows are written, in the
 * signed-in user's cloud copy afterwards (see ImportViewModel).
 */
enum class ImportMode {
    MERGE,
    REPLACE
}
