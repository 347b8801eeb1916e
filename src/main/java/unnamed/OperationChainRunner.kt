package unnamed

/**
 * Applies each operation in order, passing its position in [operations] along.
 */
suspend fun runOperationChain(operations: Array<OperationType>, processor: OperationProcessor, sink: RemoteMessageImpl) {
    // count is the operation's index in operations. It is advanced for NO_OP too, so later indices
    // stay aligned.
    var count = 0
    for (operation in operations) {
        when (operation) {
            OperationType.REMOVE -> OperationProcessor.applyRemove(processor, sink, count)
            OperationType.ADD -> OperationProcessor.applyAdd(processor, sink, count)
            OperationType.NO_OP -> {}
        }
        ++count
    }
}
