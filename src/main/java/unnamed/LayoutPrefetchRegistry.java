/*
 * Records prefetch positions for a RecyclerView. addPosition treats buffer as a circular queue
 * indexed by head and tail, with mask as the index wrap, while addPositionWithDistance stores
 * (position, distance) pairs with mask as the pair count. collectPrefetchPositions clears the
 * pairs and passes this registry to the layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class LayoutPrefetchRegistry {
    public int head;
    public int[] buffer;
    public int tail;
    public int mask;

    /**
     * Leaves buffer null and all counters at 0, so the first addPositionWithDistance call
     * allocates the array.
     */
    public LayoutPrefetchRegistry(int i) {
    }

    public void addPosition(int position) {
        int[] array = this.buffer;
        int oldTail = this.tail;
        array[oldTail] = position;
        // mask is length - 1, so the buffer length must stay a power of two for this wrap to work.
        int newTail = this.mask & (oldTail + 1);
        this.tail = newTail;
        int head = this.head;
        // Full when tail meets head: double and unroll, e.g. length 8 with head 3 copies slots
        // 3..7 to 0..4 and 0..2 to 5..7, giving head 0, tail 8, mask 15.
        if (newTail == head) {
            int length = array.length;
            int headCount = length - head;
            int newLength = length << 1;
            int[] grown = new int[newLength];
            System.arraycopy(array, head, grown, 0, headCount);
            System.arraycopy(this.buffer, 0, grown, headCount, this.head);
            this.buffer = grown;
            this.head = 0;
            this.tail = length;
            this.mask = newLength - 1;
        }
    }

    public void addPositionWithDistance(int position, int distance) {
        if (position >= 0) {
            if (distance < 0) {
                MultiHandler.throwIllegalArgument("Pixel distance must be non-negative");
                return;
            }
            // Pair n occupies slots 2n and 2n+1, e.g. with 2 pairs in a 4-slot array the next pair
            // goes to slots 4 and 5 after growth to 8 slots.
            int index = this.mask * 2;
            int[] array = this.buffer;
            if (array == null) {
                this.buffer = new int[4];
                Arrays.fill(this.buffer, -1);
            } else if (index >= array.length) {
                this.buffer = new int[this.mask * 4];
                System.arraycopy(array, 0, this.buffer, 0, array.length);
            }
            int[] target = this.buffer;
            target[index] = position;
            target[index + 1] = distance;
            this.mask++;
            return;
        }
        MultiHandler.throwIllegalArgument("Layout positions must be non-negative");
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean nested) {
        // Resets the pair count and marks every slot -1 before the layout is consulted.
        this.mask = 0;
        int[] array = this.buffer;
        if (array != null) {
            Arrays.fill(array, -1);
        }
        androidx.recyclerview.widget.f layout = recyclerView.B;
        if (recyclerView.A != null && layout != null && layout.i) {
            if (nested) {
                if (!recyclerView.e.g()) {
                    layout.i(recyclerView.A.getItemCount(), this);
                }
            } else if (!recyclerView.L()) {
                layout.h(this.head, this.tail, recyclerView.u0, this);
            }
            int count = this.mask;
            // A count above layout.j replaces it, records nested in layout.k and triggers
            // recyclerView.c.m().
            if (count > layout.j) {
                layout.j = count;
                layout.k = nested;
                recyclerView.c.m();
            }
        }
    }

    public LayoutPrefetchRegistry() {
        this.mask = 7;
        this.buffer = new int[8];
    }
}
