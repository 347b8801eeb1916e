/*
 * Walks a control array of packed long words, one byte per slot, and yields a value for each
 * occupied slot into a lazy sequence. The extension properties reuse this walk to expose entries,
 * keys, values or elements from each holder's table.
 */
package unnamed

public suspend inline fun <T> SequenceScope<T>.emitSlots(
    control: LongArray,
    crossinline valueAt: (slotIndex: Int) -> T,
) {
    // The final long of control is never read; for example, with size 3 only words 0 and 1 are
    // visited.
    val lastWordIndex = control.size - 2
    for (wordIndex in 0..lastWordIndex) {
        var word = control[wordIndex]
        // Words in which every slot is empty or deleted are skipped.
        if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // Only the first seven slots of the last word are visited.
            val lastUsedByteIndex = if (wordIndex == lastWordIndex) 6 else 7
            for (byteIndex in 0..lastUsedByteIndex) {
                // Bytes below 0x80 mark occupied slots.
                if ((word and 0xFF) < 128) {
                    // The slot index is wordIndex × 8 + byteIndex; for example, word 2, byte 3
                    // gives slot 19.
                    yield(valueAt((wordIndex shl 3) + byteIndex))
                }
                // Shifting brings the next slot's control byte into the low eight bits for the
                // next check.
                word = word shr 8
            }
        }
    }
}

val <K, V> BitSetHolder<K, V>.entries: Sequence<Map.Entry<K, V>>
    get() = sequence {
        // Each entry pairs the key and value stored at the same slot index.
        emitSlots(table.control) { i -> ReadOnlyEntry(table.keys[i], table.values[i]) }
    }

val <K, V> ObjectArrayHolder<K, V>.keys: Sequence<K>
    get() = sequence {
        // The table and its array are read once when iteration starts, not on every yielded slot.
        val s = table
        val slotKeys = s.keys
        emitSlots(s.control) { i -> slotKeys[i] }
    }

val <K, V> LongArrayHolder<K, V>.values: Sequence<V>
    get() = sequence {
        val s = table
        val slotValues = s.values
        emitSlots(s.control) { i -> slotValues[i] }
    }

val <E> SlotArrayHolder<E>.elements: Sequence<E>
    get() = sequence {
        val s = table
        val slotElements = s.elements
        emitSlots(s.control) { i -> slotElements[i] }
    }
