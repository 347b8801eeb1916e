package unnamed

/**
 * ClockIconPainter's easing: the cubic ease in and out of a fraction from 0 to 1 (slow at both
 * ends, half way at 0.5).
 */
internal fun EaseInOutCubic(fraction: Float): Float =
    androidx.compose.animation.core.EaseInOutCubic.transform(fraction.coerceIn(0f, 1f))

/**
 * ClockIconPainter's trail dots: the dot at [index] behind the hand starts at [start] alpha and
 * each later dot loses [step], all scaled by the hand's own alpha.
 */
internal fun AnimatedContentFilter(index: Float, step: Float, start: Float, handAlpha: Float): Float =
    ((start - index * step).coerceAtLeast(0f)) * handAlpha
