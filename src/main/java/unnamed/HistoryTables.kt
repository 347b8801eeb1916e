package unnamed

/**
 * What a restore imported: one CountItem per table, in TableRegistry order, and their sum.
 */
data class HistoryTables(val tables: List<CountItem>, val totalImported: Int)
