/*
 * Base class whose setSurfaceAspectRatio does nothing unless a subclass overrides it, plus a
 * static default point size of 0.15.
 */
package unnamed;

import android.util.Rational;

public abstract class PictureInPictureConfig {
    public void setSurfaceAspectRatio(Rational rational) {
    }

    public static float getDefaultPointSize() {
        return 0.15f;
    }
}
