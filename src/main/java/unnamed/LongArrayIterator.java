/*
 * Steps through a long array front to back as primitive longs, with index holding the next
 * position to read.
 */
package unnamed;

public final class LongArrayIterator extends LongListBase {
    public int index = 0;
    public final long[] values;

    public LongArrayIterator(long[] values) {
        // getClass() acts as a null check, so a null array fails here rather than on first use.
        values.getClass();
        this.values = values;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.values.length;
    }

    @Override // unnamed.LongListBase
    public final long nextLong() {
        try {
            long[] array = this.values;
            int position = this.index;
            this.index = position + 1;
            return array[position];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so a read past the end leaves index at the array length.
            this.index--;
            Assertions.fail(e.getMessage());
            return 0L;
        }
    }
}
