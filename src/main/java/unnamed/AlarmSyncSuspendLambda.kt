package unnamed

import android.database.SQLException

class AlarmSyncSuspendLambda(
    private val repository: AlarmRepository
) {

    /* Runs the repository's work inside the given transaction. */
    suspend fun syncRequest(request: SyncRequest) : Any? {

        return repository.runSyncTransaction(request)
    }

    /* Returns the transaction's result, or an empty set when a transaction is already running or it fails. */
    suspend fun syncScope(scope: SyncScope2): Set<Any> {

        // An empty set is returned instead of opening a second transaction inside one that is
        // already running.
        if (scope.isInTransaction()) return emptySet()

        try {

            return scope.withTransaction(
                SyncDispatcher.IMMEDIATE,
                { request: SyncRequest -> syncRequest(request) }
            ) as Set<Any>

        } catch (exception: SQLException) {

            return emptySet()
        }
    }

    /* Syncs the pending tables in an immediate transaction unless one is already running. */
    suspend fun syncTables(scope: SyncScope2) {

        if (scope.isInTransaction()) return

        val tables = repository.tableStates.getTablesToSync()

        // When getTablesToSync returns null, no transaction is opened.
        if (tables != null) {

            scope.withTransaction(
                SyncDispatcher.IMMEDIATE,
                OperationChainRunner(
                    tables,
                    repository,
                    scope,
                    null
                )
            )
        }
    }
}
