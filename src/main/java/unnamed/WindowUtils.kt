/*
 * Switches off decor fitting for one window, so the decor view stops padding for the system bars
 * and the sheet's content must handle the insets itself.
 */
package unnamed

import android.content.Context
import android.view.Window
import androidx.core.view.WindowCompat

/** Window set-up of the app's bottom sheets, run by BottomSheetShowListener below API 35. */
object WindowUtils {
    /** Draws the sheet's window edge to edge, as API 35 and later do on their own. */
    @JvmStatic
    fun configureWindow(context: Context, window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
