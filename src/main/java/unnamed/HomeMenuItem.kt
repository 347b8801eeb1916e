package unnamed

/**
 * One row of the home-screen settings list: the feature it sets and whether it is shown.
 */
data class HomeMenuItem(val menuEnum: HomeFeature, val isVisible: Boolean = true)
