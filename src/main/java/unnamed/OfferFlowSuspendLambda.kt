/*
 * Suspends while handing both offer actions to the controller's process call.
 */
package unnamed

private suspend fun runOfferFlow(controller: OfferFlowController, onSubscribingPlan: OfferAction, onPerformRestore: OfferAction) {
    controller.process(onSubscribingPlan, onPerformRestore)
}
