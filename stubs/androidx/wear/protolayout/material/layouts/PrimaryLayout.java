/*
 * Stand-in for Wear ProtoLayout Material (androidx.wear.protolayout.material), which the registry
 * does not serve: just the members the watch tiles (service/tiles) call, written from those
 * callers. The builder builds a plain data object holding what was set; nothing here renders a
 * layout (there is no tile host here).
 */
package androidx.wear.protolayout.material.layouts;

import androidx.wear.protolayout.DeviceParametersBuilders.DeviceParameters;
import androidx.wear.protolayout.LayoutElementBuilders.LayoutElement;

/** A tile's main layout: a label text above its main content, sized for the device's screen. */
public final class PrimaryLayout implements LayoutElement {
    private final DeviceParameters deviceParameters;
    private final LayoutElement content;
    private final LayoutElement primaryLabelTextContent;

    PrimaryLayout(DeviceParameters deviceParameters, LayoutElement content, LayoutElement primaryLabelTextContent) {
        this.deviceParameters = deviceParameters;
        this.content = content;
        this.primaryLabelTextContent = primaryLabelTextContent;
    }

    public DeviceParameters getDeviceParameters() {
        return deviceParameters;
    }

    public LayoutElement getContent() {
        return content;
    }

    public LayoutElement getPrimaryLabelTextContent() {
        return primaryLabelTextContent;
    }

    public static final class Builder {
        private final DeviceParameters deviceParameters;
        private LayoutElement content;
        private LayoutElement primaryLabelTextContent;

        public Builder(DeviceParameters deviceParameters) {
            this.deviceParameters = deviceParameters;
        }

        public Builder setContent(LayoutElement content) {
            this.content = content;
            return this;
        }

        public Builder setPrimaryLabelTextContent(LayoutElement primaryLabelTextContent) {
            this.primaryLabelTextContent = primaryLabelTextContent;
            return this;
        }

        public PrimaryLayout build() {
            return new PrimaryLayout(deviceParameters, content, primaryLabelTextContent);
        }
    }
}
