/*
 * Read-only, random-access view of a window of a backing list: get(i) checks i against size, then
 * reads list index i + offset.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class OffsetList extends ReadOnlyList implements RandomAccess {
    public int offset;
    public int size;
    public final List list;

    public OffsetList(List list) {
        super(0);
        // Offset and size start at 0, so the view is empty until both are set.
        this.list = list;
    }

    @Override // java.util.List
    public final Object get(int i) {
        ReadOnlyListCompanion companion = ReadOnlyList.Companion;
        int size = this.size;
        companion.getClass();
        ReadOnlyListCompanion.checkIndex(i, size);
        return this.list.get(i + this.offset);
    }

    @Override // unnamed.ReadOnlyList
    public int getSize() {
        return this.size;
    }
}
