/*
 * Holds an animated selector value clamped to whole-number bounds. Setting currentValue does not
 * move the value right away: it records the target and raises a state flag.
 * HandleCurrentValueChange must be in composition for that flag to be handled, snapping the
 * animatable to the clamped target. moveTo animates to the target with a spring instead. The Saver
 * keeps the current value and range across state restoration.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.Spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

internal class WeightSelectorStateImpl(initialValue: Float, initialRange: WeightRange): WeightSelectorState {
    /**
     * Converting toInt then toFloat drops any fraction, so the start and end are whole numbers,
     * such as 40.0..120.0.
     */
    private var bounds = initialRange.start.toInt().toFloat()..initialRange.endInclusive.toInt().toFloat()

    /**
     * The latest requested target, which can differ from animatable.value while an animation or
     * snap is still pending.
     */
    private var lastValue: Float = initialValue
    private val valueChanged = mutableStateOf(false)

    val animatable: Animatable<Float, AnimationVector1D> = Animatable(initialValue)
    private val spring = FloatSpringSpec(1f, Spring.StiffnessMedium)

    @Composable
    fun HandleCurrentValueChange() {
        // Keyed on the flag, the effect restarts each time the flag flips. Resetting the flag to
        // false restarts it once more, and that run does nothing. Several sets made before it runs
        // collapse into one snap to the newest lastValue.
        LaunchedEffect(valueChanged.value) {
            if (valueChanged.value) {
                snapCurrentValue(lastValue)
                valueChanged.value = false
            }
        }
    }

    override var range: WeightRange
        get() = bounds.start.toInt()..bounds.endInclusive.toInt()
        set(range) {
            if (bounds != range) {
                bounds = range.start.toInt().toFloat()..range.endInclusive.toInt().toFloat()
            }
        }

    override var currentValue: Float
        get() = animatable.value
        set(value) {
            // The comparison is against the last target, not the displayed value, so setting the
            // same target again is ignored.
            if (lastValue != value) {
                lastValue = value
                valueChanged.value = true
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never compares equal.
        if (other?.javaClass != WeightSelectorStateImpl::class.java) return false

        other as WeightSelectorStateImpl

        return range == other.range &&
                bounds == other.bounds &&
                animatable == other.animatable &&
                spring == other.spring
    }

    override fun hashCode() =
        (((((range.hashCode() * 31) + bounds.hashCode()) * 31) + animatable.hashCode())
            .times(31)) + spring.hashCode()

    /** Animates the selector to value, clamped to the bounds (with 40..120, 150 stops at 120). */
    suspend fun moveTo(value: Float) {
        // Storing the clamped target keeps later currentValue sets comparing against what the
        // animation is heading to.
        lastValue = value.coerceIn(bounds)
        animatable.animateTo(lastValue, spring)
    }

    private suspend fun snapCurrentValue(value: Float) {
        lastValue = value.coerceIn(bounds)
        animatable.snapTo(lastValue)
    }

    companion object {
        /**
         * Restore casts by position, so the saved list must keep the value first and the range
         * second.
         */
        val saver: Saver<WeightSelectorStateImpl, *> = Saver(
            save = { listOf(it.currentValue, it.range) },
            restore = { WeightSelectorStateImpl(it[0] as Float, it[1] as WeightRange) }
        )

    }
}
