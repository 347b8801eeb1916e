package unnamed

/**
 * Kind of a cup: a single drink, or a cup made of several ingredients. rawValue is the int a cup
 * carries in parcels and saved drinks.
 */
enum class CupType(val rawValue: Int) {
    NORMAL(0),
    MULTI_INGREDIENTS(1);

    companion object {
        /** The cup type for a stored rawValue; an unknown value reads as NORMAL. */
        @JvmStatic
        fun fromRawValue(rawValue: Int): CupType = entries.firstOrNull { it.rawValue == rawValue } ?: NORMAL
    }
}
