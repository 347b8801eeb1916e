package unnamed

class BitmaskScanCoroutine(private val initialSource: IndexedSource, private val initialCursor: IndexCursor) {
    suspend fun scan(collector: ElementCollector) {
        val source = initialSource
        val blocks = source.storage.metadata
        // Fewer than two metadata words gives a negative last index, so nothing is emitted.
        val last = blocks.size - 2
        if (last < 0) return
        val cursor = initialCursor
        var blockIndex = 0
        while (true) {
            val data = blocks[blockIndex]
            // Groups in which every control byte marks a free slot are skipped
            if (((data.inv() shl 7) and data and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The final group is scanned for seven slots only
                val bytesInBlock = if (blockIndex < last) 8 else 7
                repeat(bytesInBlock) { byteOffset ->
                    val flagByte = (data shr (8 * byteOffset)) and 0xFF
                    // A control byte below 0x80 marks an occupied slot
                    if (flagByte < 128) {
                        // Each group holds eight slots, so group 2, byte 5 maps to element 21.
                        val absoluteIndex = (blockIndex shl 3) + byteOffset
                        // The cursor is set before emitting, so it holds the index of the element
                        // just emitted.
                        cursor.current = absoluteIndex
                        collector.emit(source.storage.elements[absoluteIndex])
                    }
                }
                // Stops after the final group.
                if (bytesInBlock != 8) return
            }
            if (blockIndex == last) break
            blockIndex++
        }
    }
}
