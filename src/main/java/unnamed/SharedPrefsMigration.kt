package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException

/**
 * Copies values out of [SharedPreferences] and removes the migrated keys afterwards.
 *
 * @param context The context to use to find keys for deletion.
 * @param sharedPreferencesName The name of the [SharedPreferences] file to perform
 * deletion on.
 * @param keysToMigrate The keys to migrate from the [SharedPreferences] file, or
 * [MIGRATE_ALL_KEYS] to migrate every key.
 * @param shouldMigrate A method that determines if data should be migrated.
 * @param migrator A suspend function that migrates the [SharedPreferences] data.
 */
class SharedPrefsMigration<T>(
    private val context: Context,
    private val sharedPreferencesName: String?,
    keysToMigrate: Set<String>,
    private val shouldMigrate: suspend (T?) -> Boolean,
    private val migrator: suspend (SharedPrefsView, T?) -> T?
) {

    /**
     * The preferences file is opened only on first use, not at construction.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    // Keys that still have to be migrated. If `null`, all keys in the SharedPreferences
    // will be migrated.
    private val keysToMigrate: MutableSet<String>? =
        if (keysToMigrate === MIGRATE_ALL_KEYS) null else keysToMigrate.toMutableSet()

    /**
     * Clears the keys that were migrated from shared preferences.
     */
    fun clearMigratedKeys() {
        val editor = sharedPrefs.edit()
        // null means the caller passed the MIGRATE_ALL_KEYS instance itself, since an identity
        // check is used. An equal but separate set counts as an explicit key list.
        keysToMigrate.let {
            if (it == null) {
                // Clear all keys
                editor.clear()
            } else {
                it.forEach { key -> editor.remove(key) }
            }
        }
        // commit writes synchronously. Keys are forgotten only after a successful write. On
        // failure the exception is thrown and keysToMigrate is unchanged, so a retry removes the
        // same keys.
        if (editor.commit()) {
            // If the SharedPreferences is empty, delete the file.
            if (sharedPrefs.all.isEmpty()) {
                // Deletion is attempted only when no keys at all remain in the file.
                SharedPrefsFiles.deleteIfEmpty(context, sharedPreferencesName)
            }
            // Forget the keys that have now been removed.
            keysToMigrate?.clear()
        } else {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
    }

    /**
     * Migrates the [SharedPreferences] using the provided [migrator].
     *
     * @param currentData The current data.
     */
    suspend fun migrate(currentData: T?): T? {
        // null exposes every key. After clearMigratedKeys an explicit set is empty, while null
        // stays null.
        val sharedPreferencesView = SharedPrefsView(sharedPrefs, keysToMigrate)
        return migrator(sharedPreferencesView, currentData)
    }

    /**
     * Returns true if [SharedPreferences] is not empty and [shouldMigrate] returns `true`.
     *
     * @param currentData The current data.
     */
    suspend fun shouldMigrate(currentData: T?): Boolean {
        // The caller's predicate runs first. The preferences are read only if it returns true.
        if (shouldMigrate.invoke(currentData)) {
            keysToMigrate?.let {
                // Check if any keys we need to migrate are present in SharedPreferences.
                return it.any { key -> sharedPrefs.contains(key) }
            }

            // If we don't know which keys are going to be migrated, just check if
            // SharedPreferences is empty.
            return sharedPrefs.all.isNotEmpty()
        }

        return false
    }
}
