/*
 * Window insets wrapper that adds system gesture, mandatory gesture and tappable-element insets on
 * top of the API 28 base. Each of these is converted from the platform WindowInsets to
 * InsetsCompat on first request and then cached. Both constructors start the caches at null, so a
 * copy made from another instance computes its own values instead of sharing them.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WindowInsetsWithCache extends WindowInsetsApi28 {

    public InsetsCompat mandatorySystemGestureInsets;
    public InsetsCompat systemGestureInsets;
    public InsetsCompat tappableElementInsets;

    public WindowInsetsWithCache(@NonNull aib windowInsetsCompat, @NonNull WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    public WindowInsetsWithCache(@NonNull aib windowInsetsCompat, @NonNull WindowInsetsWithCache windowInsetsWithCache) {
        super(windowInsetsCompat, windowInsetsWithCache);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @NonNull
    @Override
    public InsetsCompat getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            // Null means not yet computed, so the conversion runs once and later calls return the
            // same object.
            this.mandatorySystemGestureInsets = InsetsCompat.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @NonNull
    @Override
    public InsetsCompat getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetsCompat.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @NonNull
    @Override
    public InsetsCompat getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetsCompat.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @NonNull
    @Override
    public aib inset(int i, int i2, int i3, int i4) {
        // Insetting builds a new compat wrapper around the platform's inset result and leaves this
        // instance unchanged.
        return aib.d(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override
    public void setStableInsets(@Nullable InsetsCompat insetsCompat) {
    }
}
