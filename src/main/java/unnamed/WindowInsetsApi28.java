/*
 * Window insets layer that adds display cutout support on top of the platform WindowInsets it
 * wraps. Equality needs the same insets, stable insets and per-type insets, while hashCode uses
 * only the wrapped insets, which equal objects always share.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsApi28 extends ConsumingWindowInsets {
    public WindowInsetsApi28(WindowInsetsCompat windowInsets, WindowInsetsApi28 previous) {
        super(windowInsets, previous);
    }

    public WindowInsetsApi28(WindowInsetsCompat windowInsets, WindowInsets insets) {
        super(windowInsets, insets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // Wraps the platform copy with the cutout consumed in a new compat object through
        // WindowInsetsCompat.d with a null first argument, leaving this object unchanged.
        return WindowInsetsCompat.d(null, insets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsApi28)) {
            return false;
        }
        WindowInsetsBase other = (WindowInsetsApi28) o;
        return Objects.equals(insets, other.insets) && Objects.equals(stableInsetsCompat, other.stableInsetsCompat) && WindowInsetsBase.typeInsetsEquals(typeInsetsMap, other.typeInsetsMap);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = insets.getDisplayCutout();
        // Platform insets without a cutout give null, not an empty DisplayCutoutCompat.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
