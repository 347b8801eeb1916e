/*
 * Names the watch's two cup styles; getCupStyleNames returns their titles in declaration order, so
 * ROUND is index 0 and LIST is index 1.
 */
package cup

/** How the watch's main screen shows the cups: round icons or a list. */
enum class CupStyleOptions(val title: String) {
    ROUND("Round"),
    LIST("List");

    companion object {
        /** The styles' names in picker order; a position is the stored cup style index. */
        fun getCupStyleNames(): ArrayList<String> = ArrayList(entries.map { it.title })
    }
}
