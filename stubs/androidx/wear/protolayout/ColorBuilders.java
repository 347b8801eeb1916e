/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

public final class ColorBuilders {
    private ColorBuilders() {}

    /** A colour as ARGB. */
    public static final class ColorProp {
        private final int argb;

        ColorProp(int argb) {
            this.argb = argb;
        }

        public int getArgb() {
            return argb;
        }

        public static final class Builder {
            private int argb;

            public Builder setArgb(int argb) {
                this.argb = argb;
                return this;
            }

            public ColorProp build() {
                return new ColorProp(argb);
            }
        }
    }

    public static ColorProp argb(int colorArgb) {
        return new ColorProp(colorArgb);
    }
}
