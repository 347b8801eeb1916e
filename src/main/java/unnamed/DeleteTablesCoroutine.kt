package unnamed

/**
 * Clears each named table in array order. An empty array runs no statement.
 */
suspend fun SupportSqlDatabase.deleteTables(deferForeignKeys: Boolean, tableNamesInput: Array<String>) {
    // Postpone foreign key checks so the tables can be cleared in any order
    if (deferForeignKeys) {
        CacheUtils.emitUnit(this, "PRAGMA defer_foreign_keys = TRUE")
    }
    for (tableName in tableNamesInput) {
        val sql = StringFormatter.formatQuoted('`', "DELETE FROM `", tableName)
        CacheUtils.emitUnit(this, sql)
    }
}
