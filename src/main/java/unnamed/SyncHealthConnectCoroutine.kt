/*
 * Re-checks whether every requested Health Connect permission is granted and updates the view
 * model's permission state; the refresh variant also reloads the last sync time and, unlike the
 * sync variant, lets exceptions propagate.
 */
package unnamed

suspend fun HealthPermissionsViewModel.syncPermissionStates() {
    try {
        val healthConnectClient = appData.hcActionManager?.healthConnectClient ?: return
        permissionsGranted.value = HealthPermissionManager.containsAllPermissions(permissions, healthConnectClient)
        updatePermissionStates()
    } catch (e: Exception) {
        // Failures are ignored.
    }
}

suspend fun HealthPermissionsViewModel.refreshPermissionStates() {
    val healthConnectClient = appData.hcActionManager?.healthConnectClient
    // Without a client, the permission values keep their previous state.
    if (healthConnectClient == null) {
        lastSyncedAt.longValue = AppPreferences.instance.getLastHCSyncTime()
        return
    }
    permissionsGranted.value = HealthPermissionManager.containsAllPermissions(permissions, healthConnectClient)
    updatePermissionStates()

    lastSyncedAt.longValue = AppPreferences.instance.getLastHCSyncTime()
}
