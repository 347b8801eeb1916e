package unnamed

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

/**
 * Several small coroutine bodies sharing one class; [caseId] selects which one runs.
 */
class AppTaskCoroutine private constructor(
    val caseId: Int,
    var label: Int,
    var firstArg: Any?,
    val secondArg: Any?
) : suspend (CoroutineScope) -> Unit
{
    // caseId comes last here, unlike in the primary constructor, so callers must pass it third.
    constructor(firstArg: Any?, secondArg: Any?, caseId: Int) : this(caseId, 0, firstArg, secondArg)

    override suspend fun invoke(receiver: CoroutineScope): Unit {
        when (caseId) {
            6 -> {
                // The weight picker takes the animation's current value as its selected weight.
                val selector = firstArg as WeightSelectorState
                val floatValue = ((secondArg as Animatable<*, *>).value as Number).toFloat()
                selector.currentValue = floatValue
            }
            else -> throw IllegalArgumentException("Unknown AppTaskCoroutine case " + caseId)
        }
    }
}
