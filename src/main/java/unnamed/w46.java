/*
 * Abstract list of longs in which only the first _size slots of content count. Equality, hashing
 * and toString all read only those slots, so the array's spare capacity never affects them.
 */
package unnamed;

public abstract class w46 {
    public long[] content;
    public int _size;

    public static void getContent$annotations() {
    }

    public static void get_size$annotations() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Any w46 subclass is accepted, not only the same class.
        if (obj instanceof w46) {
            w46 other = (w46) obj;
            if (other.getSize() == this._size) {
                long[] jArr = this.content;
                long[] jArr2 = other.content;
                // Elements are compared from first to last inclusive; an empty range, with first
                // above last, counts as equal.
                NumberProgression indices = MathUtils2.indexRange(0, this._size);
                int first = indices.getFirst();
                int last = indices.getLast();
                if (first <= last) {
                    while (jArr[first] == jArr2[first]) {
                        if (first == last) {
                            return true;
                        }
                        first++;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final NumberRange getIndices() {
        return MathUtils2.indexRange(0, this._size);
    }

    public final int getLastIndex() {
        return this._size - 1;
    }

    public final int getSize() {
        return this._size;
    }

    @Override
    public final int hashCode() {
        long[] jArr = this.content;
        int i = this._size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each element's hash is multiplied by 31 and added, so order does not matter: [1, 2]
            // and [2, 1] both give (1 + 2) * 31 = 93.
            i2 += Long.hashCode(jArr[i3]) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] jArr = this.content;
        int i = this._size;
        // Example: content {7, 8, 9} with _size 2 prints "[7, 8]".
        for (int i2 = 0; i2 < i; i2++) {
            long j = jArr[i2];
            // truncation marker; the element limit is -1, so it never applies
            if (i2 == -1) {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
            if (i2 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(j);
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
