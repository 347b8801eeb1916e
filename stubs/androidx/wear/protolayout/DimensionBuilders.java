/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

public final class DimensionBuilders {
    private DimensionBuilders() {}

    /** A width or height of a container (Box, Column, Row). */
    public interface ContainerDimension {}

    /** A width or height of an image. */
    public interface ImageDimension {}

    /** A length in density-independent pixels. */
    public static final class DpProp implements ContainerDimension, ImageDimension {
        private final float value;

        DpProp(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /** A text size in scale-independent pixels. */
    public static final class SpProp {
        private final float value;

        SpProp(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /** An angle in degrees. */
    public static final class DegreesProp {
        private final float value;

        DegreesProp(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /** Fills the space the parent gives. */
    public static final class ExpandedDimensionProp implements ContainerDimension, ImageDimension {
        ExpandedDimensionProp() {}
    }

    /** As large as the content. */
    public static final class WrappedDimensionProp implements ContainerDimension {
        WrappedDimensionProp() {}
    }

    public static DpProp dp(float value) {
        return new DpProp(value);
    }

    public static SpProp sp(float value) {
        return new SpProp(value);
    }

    public static DegreesProp degrees(float value) {
        return new DegreesProp(value);
    }

    public static ExpandedDimensionProp expand() {
        return new ExpandedDimensionProp();
    }

    public static WrappedDimensionProp wrap() {
        return new WrappedDimensionProp();
    }
}
