/*
 * Keeps every sizing choice of the screen in one value, so it is worked out once and passed down;
 * being a data class, two states with the same choices compare equal.
 */
package unnamed

import androidx.compose.ui.unit.Dp

/**
 * The log-other-drink screen's size decisions. sizeCategory runs from 1 (compact: little free
 * height) to 4 (a large layout with room to spare); the drink list in the middle shows as many
 * rows as the category number.
 */
data class OtherDrinkLayoutState(
    val isSmallDevice: Boolean,
    val isLargeLayout: Boolean,
    val sizeCategory: Int,
    val shouldUseCompactMiddleLayout: Boolean,
    val buttonFontSize: Int,
    val sectionSpacing: Dp,
    val bottomSpacing: Dp,
) {
    val middleDrinkListRows: Int
        get() = sizeCategory
}
