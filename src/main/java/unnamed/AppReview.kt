package unnamed

/**
 * One sample store review shown on the premium screen: who wrote it, when (as shown, e.g.
 * "Aug 22, 2022"), its title and its text. Written from its callers (AppReviews, which builds the
 * lists, and the review rows, which read userName, title and description).
 */
data class AppReview(
    val userName: String,
    val date: String,
    val title: String,
    val description: String,
)
