/*
 * Growable boolean buffer: toArray copies out only the filled prefix, up to position, as a new
 * array, and ensureCapacity enlarges the backing array when needed.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends ArrayBuilderBase {
    public boolean[] buffer;
    public int position;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
    }

    @Override
    public final void ensureCapacity(int i) {
        boolean[] zArr = this.buffer;
        if (zArr.length < i) {
            // The new length is the larger of the request and double the current length: length 8
            // with a request of 10 grows to 16, and a request of 20 grows to 20.
            int length = zArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(zArr, i);
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }
}
