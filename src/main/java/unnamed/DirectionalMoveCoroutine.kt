/*
 * Suspending wrappers that call move on an OfferFlowController in a fixed direction.
 */
package unnamed

internal suspend fun moveForward(
    holder: OfferFlowController
) {
    holder.move(Direction.FORWARD)
}

internal suspend fun moveBackward(
    holder: OfferFlowController
) {
    holder.move(Direction.BACKWARD)
}
