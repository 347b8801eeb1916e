/*
 * CupCardMetrics holds one card's sizes. CupMetricsSpec.of chooses which kind applies from the
 * phone type. A screen that is not large gets fixed-height cards from the regular dimensions,
 * whatever its height. A large tall screen gets fixed height from sdp dimensions, and a large
 * screen that is not tall gets growing cards.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Sizes of one cup card in the ring home pager. A card either has a fixed height (fixedHeight) or
 * grows with its text from minHeight.
 */
data class CupCardMetrics(
    val fixedHeight: Dp?,
    val minHeight: Dp,
    val margin: Dp,
    val paddingHorizontal: Dp,
    val paddingVertical: Dp,
    val nameTopMargin: Dp,
    val nameSize: TextUnit,
    val iconSize: Dp,
    val valueTopMargin: Dp,
    val valueSize: TextUnit,
    val otherSize: TextUnit,
    val textFontPadding: Boolean,
)

/**
 * Which card sizes to use: fixed-height cards (phones; from sdp dimensions on tall large screens)
 * or growing cards (other large screens).
 */
data class CupMetricsSpec(
    val hasFixedHeight: Boolean,
    val useSdpDimensions: Boolean,
) {
    companion object {
        fun of(phoneType: PhoneType): CupMetricsSpec = when {
            !phoneType.isLargeScreen -> CupMetricsSpec(hasFixedHeight = true, useSdpDimensions = false)
            phoneType.isTallScreen -> CupMetricsSpec(hasFixedHeight = true, useSdpDimensions = true)
            else -> CupMetricsSpec(hasFixedHeight = false, useSdpDimensions = false)
        }
    }
}
