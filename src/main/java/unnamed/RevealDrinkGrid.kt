package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Shows the drinks of the onboarding drink grid through AutoScrollCoroutine.kt's `autoScroll`
 * (water first, then the others, with a haptic tick as the rest appear; at the end the grid asks
 * for its one auto-scroll). A grid already revealed (initialized) stays as it is; a reveal cut
 * short by leaving the page starts over next time, showing again only what is still hidden.
 */
suspend fun revealDrinkGrid(viewModel: DrinkGridViewModel) {
    if (viewModel.initialized) return
    coroutineScope { autoScroll(viewModel) }
    viewModel.initialized = true
}
