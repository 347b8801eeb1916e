package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the drinks of the onboarding drink grid one after another, row by row: each drink scales
 * in, and its shadow follows 300 ms later. When all are shown the grid asks for its one
 * auto-scroll. A grid already revealed (initialized) stays as it is; a reveal cut short by leaving
 * the page starts over next time, showing again only what is still hidden.
 */
suspend fun revealDrinkGrid(viewModel: DrinkGridViewModel) {
    if (viewModel.initialized) return
    coroutineScope {
        viewModel.drinksGrid.flatten().filterNotNull().forEach { drink ->
            if (!drink.visible.value) {
                delay(60)
                drink.visible.value = true
            }
            launch {
                delay(300)
                drink.shouldShowShadow.value = true
            }
        }
    }
    viewModel.initialized = true
    viewModel.autoScroll = true
}
