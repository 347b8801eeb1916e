/*
 * Runs a suspend body in a mode picked by kind: 0 returns the body's result after setting its b
 * flag, 1 hands the receiver's c() result to the body and returns that, others return Unit.
 */
package unnamed

class CoroutineLambda(
    val body: suspend (Any?) -> Any?,
    val kind: Int
) {
    suspend operator fun invoke(receiver: Any?): Any {
        return when (kind) {
            0 -> {
                val transformed = body(receiver) as ty7
                // Freezes the transformed result so it can no longer be changed
                (transformed as mx6).b.set(true)
                transformed
            }

            1 -> {
                val mutable = (receiver as ty7).c()
                body(mutable)
                mutable
            }

            else -> {
                body(receiver)
                Unit
            }
        }
    }
}
