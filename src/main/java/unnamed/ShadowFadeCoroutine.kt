/*
 * Waits the given number of milliseconds and then sets the drink model's shouldShowShadow flag to
 * true. If the coroutine is cancelled during the wait, the flag is left unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShadowFadeCoroutine(
    private val delay: Long,
    private val drinkModel: DrinkModel,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay)
        drinkModel.shouldShowShadow.value = true
    }
}
