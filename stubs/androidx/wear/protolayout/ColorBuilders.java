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
    }

    public static ColorProp argb(int colorArgb) {
        return new ColorProp(colorArgb);
    }
}
