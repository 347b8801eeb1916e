/*
 * Selects the read or the write set in HealthPermissionHelper.hasGrantedPermissions.
 */
package unnamed

/** Which of a health data type's permission sets a check is about. */
enum class HealthPermissionType {
    ReadPermission,
    WritePermission
}
