/*
 * Identity transform values shared through the single INSTANCE: full opacity, unit width and
 * height scale, and zero offsets, each returned as a constant.
 */
package unnamed;

public final class DefaultTransformInfo {
    public static final DefaultTransformInfo INSTANCE = new DefaultTransformInfo();

    public float getAlpha() {
        return 1.0f;
    }

    public float getHeight() {
        return 1.0f;
    }

    public float getOffsetX() {
        return 0.0f;
    }

    public float getOffsetY() {
        return 0.0f;
    }

    public float getWidth() {
        return 1.0f;
    }
}
