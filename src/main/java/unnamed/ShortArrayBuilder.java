/*
 * Growable short buffer whose a() returns a copy of its first position elements.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {

    public int position;
    public short[] buffer;

    @Override
    public final void b(int requiredCapacity) {
        short[] sArr = this.buffer;
        if (sArr.length < requiredCapacity) {
            // Grows to double the length, or to requiredCapacity if that is larger. For example,
            // length 10 needing 15 becomes 20, and needing 25 becomes 25; nothing changes if the
            // array already fits.
            int doubledCapacity = sArr.length * 2;
            this.buffer = Arrays.copyOf(sArr, requiredCapacity < doubledCapacity ? doubledCapacity : requiredCapacity);
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }

    @Override
    public final Object a() {
        return Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
    }
}
