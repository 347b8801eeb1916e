/*
 * Maps the three home-screen layouts to fixed stored codes and English analytics titles, and turns
 * a stored code back into a layout.
 */
package unnamed

/**
 * Home-screen layout; rawValue is the code stored in the "layoutType" preference
 * (AppPreferences.getLayoutType).
 */
enum class LayoutType(val rawValue: Int) {
    CHARACTER_LAYOUT(0),
    RING_LAYOUT(1),
    MULTIPLE_LAYER_LAYOUT(2);

    /** English title, for analytics. */
    internal val title: String
        get() = when (this) {
            CHARACTER_LAYOUT -> "Character"
            RING_LAYOUT -> "Ring"
            MULTIPLE_LAYER_LAYOUT -> "Multiple Layer"
        }

    /**
     * For example, fromRawValue(7) matches no entry and falls back to CHARACTER_LAYOUT instead of
     * throwing.
     */
    companion object {
        /** The layout for a stored code; an unknown code reads as the character layout. */
        @JvmStatic
        fun fromRawValue(rawValue: Int): LayoutType = entries.firstOrNull { it.rawValue == rawValue } ?: CHARACTER_LAYOUT
    }
}
