/*
 * Keeps one in-memory ActionRunner3 per key, loaded from a FileStore, and reads or changes the map
 * only while holding one shared lock. getOrLoad fills the map on first use, loadData and useCached
 * both go through it, and evict drops both the entry and its backing file.
 */
package unnamed

import android.content.Context

object FileCache {

    val dispatcher = CupFunctions.newMutex()
    val cache = mutableMapOf<String, ActionRunner3>()

    suspend fun evict(context: Context, store: FileStore, key: String) {
            // Removing the entry and deleting the file under the same lock stops a concurrent
            // getOrLoad from caching that entry again in between.
            dispatcher.lock()
            try {
                cache.remove(key)
                store.file(context, key).delete()
            } finally {
                dispatcher.unlock(null)
            }
        }

    // Loads the entry once under the lock and caches it by key
    suspend fun getOrLoad(context: Context, store: FileStore, key: String): ActionRunner3 {
            dispatcher.lock()
            try {
                return cache[key] ?: store.load(context, key).also { cache[key] = it }
            } finally {
                dispatcher.unlock(null)
            }
        }

    suspend fun loadData(context: Context, store: FileStore, key: String): String? {
            val loaded = getOrLoad(context, store, key)
            return FlowUtils.firstValue(loaded.data)
        }


    suspend fun useCached(context: Context, store: FileStore, key: String, block: suspend (String) -> String): String {
            val loaded = getOrLoad(context, store, key)
            return loaded.update(block)
        }
}
