/*
 * Bundles a back-stack page's data; content is drawn with the pane's actions and a close callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStore

/**
 * One page pushed on a settings pane's back stack: its id (unique within the stack), the handler
 * for going back from it, its content, and the store that holds the page's view models until the
 * page is popped.
 */
class PageEntry(
    val id: Int,
    val handleGoBack: () -> Any?,
    val content: @Composable (PremiumActions, () -> Unit) -> Unit,
) {
    /**
     * Created with the entry, so each page has its own store and two pages never share view model
     * instances.
     */
    val viewModelStore = ViewModelStore()
}
