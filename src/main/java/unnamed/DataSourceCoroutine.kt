package unnamed

import kotlinx.coroutines.flow.firstOrNull

class DataSourceCoroutine(
    private val dh: PreferenceStore,
    private val source: DataTarget,
    private val dataCounter: Long?,
) {

    // Reads the first stored preferences and falls back to the default when the key is missing.
    suspend fun resolveFirst(): Any? {
        // firstOrNull yields null if the flow completes without emitting, so an empty store also
        // resolves to dataCounter.
        val preferences = dh.dataStore.data.firstOrNull()
        return preferences?.get(source) ?: dataCounter
    }

    // Writes the value for the key.
    suspend fun runAction(): Any? =
        dh.dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply { this[source] = dataCounter }
        }

}
