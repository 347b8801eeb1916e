package unnamed

// Runs the connection block on a connection of [db]; [mode] selects the block variant.
suspend fun runInTransaction(
    db: m19,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (Any?) -> Any?,
    mode: Int
) = db.useConnection(isReadOnly, ConnectionBlock(inTransaction, isReadOnly, db, null, block, mode))
