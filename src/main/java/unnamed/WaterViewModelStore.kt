/*
 * Lets view models created inside a page live in, and be cleared with, the page's own store
 * instead of the activity's. The factory and creation extras still come from the activity through
 * PremiumActions.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The view-model owner of one pushed pane page: the page's own store, with the default factory
 * and extras of the pane's activity, so viewModel() inside the page builds as the activity would.
 */
class WaterViewModelStore(
    private val store: ViewModelStore,
    private val actions: PremiumActions,
) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore: ViewModelStore
        get() = store

    /**
     * Read through on every access, so this owner never holds a factory or extras of its own.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = actions.defaultViewModelProviderFactory

    override val defaultViewModelCreationExtras: CreationExtras
        get() = actions.defaultViewModelCreationExtras
}
