/*
 * Used as a click lambda. Every index dismisses the sheet first, and only index 2 then asks for
 * the permission, and only when the sheet's base activity is non-null.
 */
package unnamed

/**
 * Click actions of BottomSheetNotificationPermission: index 0 (close image) and 1 ("not now")
 * close the sheet; 2 ("allow") closes it and asks for the notification permission, reporting to
 * the sheet's listener.
 */
class NotificationPermissionClickAction(
    val fragment: BottomSheetNotificationPermission,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        if (index == 2) {
            fragment.baseActivity?.requestNotificationPermission(fragment.listener1, true)
        }
    }
}
