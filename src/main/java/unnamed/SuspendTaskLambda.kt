/*
 * Runs one deferred task chosen by signal; 0 and any value other than 1 return Unit, 1 returns the
 * event's own result, and a target of the wrong type makes the cast throw ClassCastException.
 */
package unnamed

class SuspendTaskLambda(val target: Any, val signal: Int) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (signal) {
            0 -> {
                (target as InAppInstall).run()
                Unit
            }

            1 -> (target as DatabaseEvent).invoke()

            else -> {
                val fg = target as FetchTokenRequest
                val rg = fg.source
                TokenFetcher.fetchAndStoreToken(rg, fg.destination)
                Unit
            }
        }
    }
}
