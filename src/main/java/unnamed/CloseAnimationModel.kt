package unnamed

/**
 * Key frames of the hydrate button's closing rotation: each pair is (angle in degrees, time in ms).
 */
data class CloseAnimationModel(
    val duration1: Pair<Float, Int>,
    val duration2: Pair<Float, Int>,
    val duration3: Pair<Float, Int>,
)
