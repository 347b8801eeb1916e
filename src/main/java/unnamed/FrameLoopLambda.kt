/*
 * Waits for frames in a loop and hands each one to a LongMapFunction built from map, stopping once
 * that callback returns false. Each pass uses interval, except when stateX has ordinal 1 and the
 * job is inactive; then it uses maxNanos.
 */
package unnamed

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.withFrameNanos

suspend fun frameLoop(stateX: FrameState,coroutine: CoroutineJob,interval: Int,maxNanos: Int,map: LongValueMapper
) {
    var loop: Boolean
    do {
        var kX = interval
        when (stateX.ordinal) {
            1 -> {
                if (!coroutine.isActive) {
                    kX = maxNanos
                }
            }
            else -> {}
        }
        // Int.MAX_VALUE runs on the infinite-animation frame clock
        loop = (if (kX == Int.MAX_VALUE) {
            withInfiniteAnimationFrameNanos(LongMapFunction(map,kX,0))
        } else {
            withFrameNanos(LongMapFunction(map,kX,1))
        }) as Boolean
    } while (loop)
}
