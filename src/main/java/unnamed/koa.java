/*
 * Static forwarders to TypedArray for its changing-configuration mask and the value type stored at
 * a given index.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class koa {
    public static int changingConfigurations(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    public static int typeAt(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
