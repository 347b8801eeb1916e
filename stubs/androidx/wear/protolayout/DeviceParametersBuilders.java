/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

public final class DeviceParametersBuilders {
    private DeviceParametersBuilders() {}

    /** The device a layout is asked for: its screen size in dp. */
    public static final class DeviceParameters {
        private final int screenWidthDp;
        private final int screenHeightDp;

        DeviceParameters(int screenWidthDp, int screenHeightDp) {
            this.screenWidthDp = screenWidthDp;
            this.screenHeightDp = screenHeightDp;
        }

        public int getScreenWidthDp() {
            return screenWidthDp;
        }

        public int getScreenHeightDp() {
            return screenHeightDp;
        }

        public static final class Builder {
            private int screenWidthDp;
            private int screenHeightDp;

            public Builder setScreenWidthDp(int screenWidthDp) {
                this.screenWidthDp = screenWidthDp;
                return this;
            }

            public Builder setScreenHeightDp(int screenHeightDp) {
                this.screenHeightDp = screenHeightDp;
                return this;
            }

            public DeviceParameters build() {
                return new DeviceParameters(screenWidthDp, screenHeightDp);
            }
        }
    }
}
