/*
 * Checks a data type's permissions in the Samsung Health store and runs exactly one of two suspend
 * actions, depending on the outcome.
 */
package unnamed

import com.samsung.android.sdk.health.data.HealthDataStore

/**
 * The permission step of the Samsung Health sync: runs the import when the store has granted the
 * data type's read or write permissions, and the fallback otherwise.
 */
object HealthPermissionHelper {
    suspend fun hasGrantedPermissions(category: HealthDataType, permissionKind: HealthPermissionType, store: HealthDataStore): Boolean {
        // The when covers both permission kinds, so adding a kind to HealthPermissionType needs a
        // new branch here.
        val permissions = when (permissionKind) {
            HealthPermissionType.ReadPermission -> category.readPermissionSet
            HealthPermissionType.WritePermission -> category.writePermissionSet
        }
        // A partial grant counts as not granted.
        return store.getGrantedPermissions(permissions).containsAll(permissions)
    }

    /**
     * If onGranted throws partway, onDenied still runs afterwards, so the fallback must cope with
     * an import that only partly finished.
     */
    suspend fun importWithFallback(
        onGranted: suspend () -> Unit,
        onDenied: suspend () -> Unit,
        category: HealthDataType,
        permissionKind: HealthPermissionType,
        store: HealthDataStore?
    ) {
        try {
            // A missing store counts as denied.
            val granted = if (store == null) false else hasGrantedPermissions(category, permissionKind, store)
            if (granted) {
                onGranted()
            } else {
                onDenied()
            }
        } catch (e: Exception) {
            // An exception from the check or from onGranted also runs onDenied.
            e.toString()
            onDenied()
        }
    }
}
