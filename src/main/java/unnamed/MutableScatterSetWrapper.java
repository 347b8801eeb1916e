/*
 * Presents a MutableOrderedScatterSet as a mutable set. add, remove, clear and retainAll forward
 * to the set. addAll and removeAll work directly on the set's element, node and metadata arrays.
 * Both report a change by comparing the size before and after the loop.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MutableScatterSetWrapper extends OrderedSetWrapper implements KMutableSet {

    /**
     * The wrapped set. Every method reads or writes it directly, so changes made here are visible
     * through the set itself.
     */
    public final MutableOrderedScatterSet scatterSet;

    public MutableScatterSetWrapper(MutableOrderedScatterSet scatterSet) {
        super(scatterSet);
        this.scatterSet = scatterSet;
    }

    @Override
    public final boolean add(Object element) {
        return scatterSet.add(element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Each element gets a slot from findAbsoluteInsertIndex and is linked at the tail of the
        // insertion-order list. The method returns true only when the set's size changed.
        Iterable iterable = (Iterable) elements;
        MutableOrderedScatterSet set = this.scatterSet;
        int previousSize = set.getSize();
        for (Object element : iterable) {
            int index = set.findAbsoluteInsertIndex(element);
            set.elements[index] = element;
            long[] nodes = set.nodes;
            // Node words hold the previous slot in bits 0–30 and the next slot in bits 31–61. The
            // value 0x7fffffff, which is Integer.MAX_VALUE in head or tail, means none. The new
            // slot's node gets prev set to the old tail and next set to none.
            int tail = set.tail;
            // append the new slot after the current tail of the insertion order
            nodes[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            if (tail != Integer.MAX_VALUE) {
                // Rewrites only the old tail's next field, keeping its previous link and top two
                // bits. Example: adding to an empty set at slots 5 then 9 gives head 5, node 5
                // next 9, node 9 prev 5 and tail 9.
                nodes[tail] = (index & 0x7fffffffL) << 31 | nodes[tail] & 0xc00000007fffffffL;
            }
            set.tail = index;
            // Head is set only when the list was empty before this element.
            if (set.head == Integer.MAX_VALUE) {
                set.head = index;
            }
        }
        return previousSize != set.getSize();
    }

    @Override
    public final void clear() {
        scatterSet.clear();
    }

    @Override
    public final Iterator iterator() {
        return new ScatterSetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return scatterSet.remove(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // Finds each element by probing the metadata bytes and removes a matching slot through
        // removeElementAt; absent elements are skipped. Returns true only if the size changed.
        Iterable iterable = (Iterable) elements;
        MutableOrderedScatterSet set = this.scatterSet;
        int previousSize = set.getSize();
        Iterator iterator = iterable.iterator();
        nextElement:
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Probe stride counter. It is declared inside the outer loop, so it restarts at 0 for
            // each element.
            int probeIndex = 0;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            // hash the element and probe the metadata groups for a matching slot
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int scrambled = hash ^ hash << 16;
            // The low 7 bits of the scrambled hash form the tag compared against metadata bytes.
            // The remaining bits, masked by capacity, choose the first slot probed. A null element
            // hashes as 0.
            int hashTag = scrambled & 0x7f;
            int capacity = set._capacity;
            int probeOffset = scrambled >>> 7 & capacity;
            while (true) {
                long[] metadata = set.metadata;
                int word = probeOffset >> 3;
                int shift = (probeOffset & 7) << 3;
                long low = metadata[word] >>> shift;
                // Assembles the 8 metadata bytes starting at probeOffset from two words. Java
                // masks long shift counts to 6 bits, so when shift is 0 the shift by 64 would
                // leave the next word whole. The term -(long)shift >> 63 is zero in that case and
                // all ones otherwise, so it drops that word only when shift is 0.
                long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
                // Multiplying the tag by 0x0101010101010101 copies it into every byte, so the XOR
                // zeroes each byte that holds the same tag.
                long matches = hashTag * 72340172838076673L ^ group;
                // Sets the high bit of each byte that became zero. False hits are possible, which
                // is why each candidate is checked with areEqual.
                long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        // The candidate's byte position within the group, plus probeOffset and
                        // wrapped by the capacity mask, gives the slot index.
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probeOffset & capacity;
                        if (!Intrinsics.areEqual(set.elements[index], element)) {
                            // Clears the lowest candidate bit and tries the next candidate.
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // A byte with its high bit set and bit 1 clear ends the search with no
                        // match, giving index -1. If the group has no such byte, probing moves on
                        // by a growing stride of 8, 16, 24 and so on.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeIndex += 8;
                            probeOffset = probeOffset + probeIndex & capacity;
                            break;
                        }
                        index = -1;
                    }
                    if (index >= 0) {
                        set.removeElementAt(index);
                    }
                    continue nextElement;
                }
            }
        }
        return previousSize != set.getSize();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        return scatterSet.retainAll(elements);
    }
}
