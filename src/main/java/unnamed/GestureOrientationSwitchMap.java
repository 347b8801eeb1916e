/*
 * Fills the lookup table once, when the class loads, by giving Vertical case 1 and Horizontal case
 * 2.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

// Maps orientation ordinals to switch case indices.
public abstract class GestureOrientationSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;

    static {
        // The array is sized by the enum's constant count at runtime, and any ordinal not assigned
        // below keeps 0.
        int[] is = new int[Orientation.values().length];
        // If a constant is missing from the runtime enum, NoSuchFieldError is raised and
        // swallowed, so only that slot stays 0 and class initialisation still completes.
        try {
            is[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$foundation$gestures$Orientation = is;
    }
}
