package unnamed

/**
 * One Health Connect data type's read and write permission strings and whether each is granted.
 */
data class PermissionState(
    val readPermission: String,
    val writePermission: String,
    val readGranted: Boolean,
    val writeGranted: Boolean
) {
    /** How many of the two permissions are granted (0 to 2). */
    val grantedCount: Int
        get() = (if (readGranted) 1 else 0) + (if (writeGranted) 1 else 0)
}
