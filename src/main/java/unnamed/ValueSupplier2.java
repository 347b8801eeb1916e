/*
 * Supplies one of three values chosen by variant: a random token, a new FrameSinkFactory, or a
 * class looked up by name.
 */
package unnamed;

import android.util.Base64;

public final class ValueSupplier2 implements Callback {
    public final int variant;

    public ValueSupplier2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Twelve random bytes encode to exactly 16 Base64 characters with no padding.
                byte[] bytes = new byte[12];
                SecureRandomHolder.RANDOM.nextBytes(bytes);
                // URL_SAFE | NO_WRAP
                return Base64.encodeToString(bytes, 10);
            case 1:
                return new FrameSinkFactory();
            case 2:
                Class cls;
                try {
                    cls = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e) {
                    // On lookup failure the exception is passed to KindedDispatcher, and null is
                    // returned if that call returns.
                    KindedDispatcher.handleException(e);
                    cls = null;
                }
                return cls;
            default:
                // Any variant other than 0, 1 or 2 throws.
                throw new IllegalStateException();
        }
    }
}
