/*
 * A suspend lambda written as a class: invoking it forwards the captured show flag to
 * setOverlayShown. The scope argument, completion and kind are all ignored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The overlay toggle that ViewClickAction3 launches on [OverlayNavigator]'s scope: the overlay
 * becomes shown or hidden as [show] asks (the value read at click time). completion and kind are
 * the constructor slots of the suspend lambda its caller names; kind 4 is the only one it builds.
 */
class AnimationSuspendLambda(
    private val viewModel: OverlayNavigator,
    private val show: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setOverlayShown(show)
    }
}
