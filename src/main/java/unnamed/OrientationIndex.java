/*
 * Maps Compose Orientation constants to case numbers at class initialization, with Vertical as 1
 * and Horizontal as 2. Switch statements index the array by ordinal.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

// Switch table for Orientation constants
public abstract class OrientationIndex {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;

    static {
        // Sized by the runtime enum, so constants not mapped below keep case 0.
        int[] indices = new int[Orientation.values().length];
        try {
            indices[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$gestures$Orientation = indices;
    }
}
