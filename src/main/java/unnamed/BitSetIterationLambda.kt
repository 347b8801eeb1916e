package unnamed

suspend inline fun ValueCollector.BitSetIterationLambda(
    value: MutableScatterSetWrapper,
    iterator: ScatterSetIterator
) {
    val set = value.scatterSet
    val metadata = set.metadata
    var index = set.start
    // Entries are linked; Int.MAX_VALUE marks the end of the chain
    while (index != Int.MAX_VALUE) {
        // The next linked index is packed into bits 31..61 of the entry
        val slot = ((metadata[index] shr 31) and 0x7fffffffL).toInt()
        // Set before emitting so the collector can read the index of the value it receives.
        iterator.current = index
        emit(
            value.scatterSet.values[index],
        )
        index = slot
    }
}
