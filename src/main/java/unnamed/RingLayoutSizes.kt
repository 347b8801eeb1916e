package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Sizes of the ring home screen's title and cups pager; pagerHeight plus dotsHeight make up
 * pagerContainerHeight.
 */
data class RingLayoutSizes(
    val titleSize: TextUnit,
    val titlePaddingH: Dp,
    val titlePaddingV: Dp,
    val pagerContainerHeight: Dp,
    val pagerHeight: Dp,
    val dotsHeight: Dp,
)
