package navigation

/** The watch app's navigation routes; only the destinations the watch code names. */
object NavRoutes {
    sealed class Destination(val route: String) {
        object Home : Destination("home")
    }
}
