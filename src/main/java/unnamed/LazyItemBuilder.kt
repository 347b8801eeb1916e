/*
 * Wraps one cup item as a function value that a lazy list can invoke, passing the stored arguments
 * to CupItemContent with updatedAt as refreshTrigger.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvotia.waterminder.common.util.WMApplication

class LazyItemBuilder(
    private val app: WMApplication,
    private val view: View,
    private val settings: SettingsViewModel,
    private val cupId: Long,
    private val cupState: AppStateViewModel,
    private val updatedAt: Long
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each invocation adds exactly one item.
        scope.item {
            CupItemContent(
                app = app,
                view = view,
                settings = settings,
                cupID = cupId,
                cupState = cupState,
                refreshTrigger = updatedAt
            )
        }
    }
}
