package unnamed

     suspend fun RoomDatabaseTxn.runTransaction(
        index: Int,
        inTransaction: Boolean,
        isWriteTxn: Boolean,
        db: RoomDatabaseBase,
        block: (Any?) -> Any?,
    ): Any? {
        // Outside a transaction the block runs directly on the raw connection, with no tracker
        // sync or notification.
        if (!inTransaction) return block((this as ConnectionWrapper).rawConnection)

        val txnType = if (isWriteTxn) TransactionMode.IMMEDIATE else TransactionMode.DEFERRED

        // Sync the invalidation tracker before an outermost transaction starts
        if (isWriteTxn && !isWithinTransaction()) {
            db.invalidationTracker.sync()
        }
        val result = transaction(txnType, TransactionBlock(null, block, index))

        // Observers are notified only by an outermost transaction when isWriteTxn is true; all
        // other cases return here.
        if (!isWriteTxn || isWithinTransaction()) return result

        db.invalidationTracker.run {
            notifier.notifyObservers(tables, version)
        }
        return result
    }
