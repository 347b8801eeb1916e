/*
 * Waits out the gap between two recorded times, or just yields if there is no gap, then sends one
 * frame time to the clock and stores it as the last frame time.
 */
package unnamed

internal class FrameSyncLambda(
    @JvmField val startTime: ColorRef,
    @JvmField val endTime: ColorRef,
    @JvmField
    val frameClock: SoundLoadController,
    @JvmField val frameTimeNanos: Long
) 
{
    suspend operator fun invoke(): Unit {
        val frameTimeNanos = if (startTime.element < endTime.element) {
            // Integer division turns nanoseconds into milliseconds: a gap of 16_500_000 becomes
            // 16, and any gap under 1_000_000 becomes 0.
            val duration = (endTime.element - startTime.element) / 1_000_000

            DelayUtils.delayMillis(duration)
            System.nanoTime()
        } else {
            DelayUtils.yieldToScheduler()
            this.frameTimeNanos
        }
        
        frameClock.clock.sendFrame(frameTimeNanos)
        // The write holds frameClock.lock.
        synchronized(frameClock.lock) { frameClock.lastFrameTimeNanos = frameTimeNanos }
    }
}
