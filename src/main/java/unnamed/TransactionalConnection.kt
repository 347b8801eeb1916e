/*
 * Adapts a writable database wrapper to the connection and transaction interfaces. Each statement
 * is prepared, handed to the block and closed within a single call. A transaction starts in the
 * requested mode, is marked successful only if the block returns normally, and is ended in every
 * case.
 */
package unnamed

internal class TransactionalConnection(
    val delegate: WritableDatabaseWrapper
) : RoomDatabaseTxn, SupportDatabaseWrapper {

    override val rawConnection: SupportDatabase
        get() = delegate

    override suspend fun <T> withConnection(sql: String, block: (SqlStatement) -> T): T {
        // use closes the statement even when the block throws.
        return delegate.prepare(sql).use { statement ->
            block(statement)
        }
    }

    override suspend fun <T> runTransaction(
        mode: TransactionMode,
        block: suspend (connection: ConnectionTransactionScope) -> T
    ): T {
        return executeTransaction(mode, block)
    }

    /**
     * Reports whether the underlying database is already inside a transaction.
     */
    override suspend fun openConnection(): Boolean {
        return delegate.getDb().isInTransaction()
    }

    suspend fun <T> executeTransaction(
        mode: TransactionMode,
        block: suspend (connection: ConnectionTransactionScope) -> T
    ): T {
        val db = delegate.getDb()

        db.isInTransaction()

        when (mode) {
            TransactionMode.DEFERRED -> db.beginDeferredTransaction()
            TransactionMode.IMMEDIATE -> db.beginImmediateTransaction()
            TransactionMode.EXCLUSIVE -> db.beginExclusiveTransaction()
        }

        try {
            // If the block throws, setTransactionSuccessful is skipped, so endTransaction finishes
            // a transaction that was never marked successful.
            return block(ConnectionTransactionScope(this)).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()

            db.isInTransaction()
        }
    }
}
