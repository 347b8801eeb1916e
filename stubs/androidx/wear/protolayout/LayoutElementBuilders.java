/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

import androidx.wear.protolayout.ColorBuilders.ColorProp;
import androidx.wear.protolayout.DeviceParametersBuilders.DeviceParameters;
import androidx.wear.protolayout.DimensionBuilders.ContainerDimension;
import androidx.wear.protolayout.DimensionBuilders.DegreesProp;
import androidx.wear.protolayout.DimensionBuilders.DpProp;
import androidx.wear.protolayout.DimensionBuilders.ImageDimension;
import androidx.wear.protolayout.DimensionBuilders.SpProp;
import androidx.wear.protolayout.ModifiersBuilders.Modifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutElementBuilders {
    private LayoutElementBuilders() {}

    /** An element of a layout. */
    public interface LayoutElement {}

    /** An element that can be laid along an arc. */
    public interface ArcLayoutElement {}

    public static final int FONT_WEIGHT_NORMAL = 400;
    public static final int FONT_WEIGHT_MEDIUM = 500;
    public static final int FONT_WEIGHT_BOLD = 700;

    /** The font size, colour and weight of a text. */
    public static final class FontStyle {
        private final SpProp size;
        private final ColorProp color;
        private final int weight;

        FontStyle(SpProp size, ColorProp color, int weight) {
            this.size = size;
            this.color = color;
            this.weight = weight;
        }

        public SpProp getSize() {
            return size;
        }

        public ColorProp getColor() {
            return color;
        }

        public int getWeight() {
            return weight;
        }

        public static final class Builder {
            private SpProp size;
            private ColorProp color;
            private int weight = FONT_WEIGHT_NORMAL;

            public Builder setSize(SpProp size) {
                this.size = size;
                return this;
            }

            public Builder setColor(ColorProp color) {
                this.color = color;
                return this;
            }

            public Builder setWeight(int weight) {
                this.weight = weight;
                return this;
            }

            public FontStyle build() {
                return new FontStyle(size, color, weight);
            }
        }
    }

    /** Font styles for watch text; sizes in sp. */
    public static final class FontStyles {
        private FontStyles() {}

        /** Large title text. */
        public static FontStyle.Builder title1(DeviceParameters deviceParameters) {
            // The deviceParameters argument is ignored and only the size is set, so the weight
            // stays FONT_WEIGHT_NORMAL and the size is 24 sp on every screen. The library's
            // FontStyles also sets a weight and picks a larger size on wide screens.
            return new FontStyle.Builder().setSize(DimensionBuilders.sp(24f));
        }

        /** Large caption text. */
        public static FontStyle.Builder caption1(DeviceParameters deviceParameters) {
            // Likewise this is 14 sp at normal weight whatever the screen. The library's caption1
            // also sets a weight and grows on wide screens.
            return new FontStyle.Builder().setSize(DimensionBuilders.sp(14f));
        }
    }

    /** A text. */
    public static final class Text implements LayoutElement {
        private final String text;
        private final FontStyle fontStyle;
        private final Modifiers modifiers;

        Text(String text, FontStyle fontStyle, Modifiers modifiers) {
            this.text = text;
            this.fontStyle = fontStyle;
            this.modifiers = modifiers;
        }

        public String getText() {
            return text;
        }

        public FontStyle getFontStyle() {
            return fontStyle;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        public static final class Builder {
            private String text = "";
            private FontStyle fontStyle;
            private Modifiers modifiers;

            public Builder setText(String text) {
                this.text = text;
                return this;
            }

            public Builder setFontStyle(FontStyle fontStyle) {
                this.fontStyle = fontStyle;
                return this;
            }

            public Builder setModifiers(Modifiers modifiers) {
                this.modifiers = modifiers;
                return this;
            }

            public Text build() {
                return new Text(text, fontStyle, modifiers);
            }
        }
    }

    /** A tint drawn over the opaque pixels of an image. */
    public static final class ColorFilter {
        private final ColorProp tint;

        ColorFilter(ColorProp tint) {
            this.tint = tint;
        }

        public ColorProp getTint() {
            return tint;
        }

        public static final class Builder {
            private ColorProp tint;

            public Builder setTint(ColorProp tint) {
                this.tint = tint;
                return this;
            }

            public ColorFilter build() {
                return new ColorFilter(tint);
            }
        }
    }

    /** An image, by the id it is mapped to in the tile's resources. */
    public static final class Image implements LayoutElement {
        private final String resourceId;
        private final ImageDimension width;
        private final ImageDimension height;
        private final Modifiers modifiers;
        private final ColorFilter colorFilter;

        Image(String resourceId, ImageDimension width, ImageDimension height, Modifiers modifiers, ColorFilter colorFilter) {
            this.resourceId = resourceId;
            this.width = width;
            this.height = height;
            this.modifiers = modifiers;
            this.colorFilter = colorFilter;
        }

        public ColorFilter getColorFilter() {
            return colorFilter;
        }

        public String getResourceId() {
            return resourceId;
        }

        public ImageDimension getWidth() {
            return width;
        }

        public ImageDimension getHeight() {
            return height;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        public static final class Builder {
            private String resourceId = "";
            private ImageDimension width;
            private ImageDimension height;
            private Modifiers modifiers;
            private ColorFilter colorFilter;

            public Builder setResourceId(String resourceId) {
                this.resourceId = resourceId;
                return this;
            }

            public Builder setWidth(ImageDimension width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(ImageDimension height) {
                this.height = height;
                return this;
            }

            public Builder setModifiers(Modifiers modifiers) {
                this.modifiers = modifiers;
                return this;
            }

            public Builder setColorFilter(ColorFilter colorFilter) {
                this.colorFilter = colorFilter;
                return this;
            }

            public Image build() {
                return new Image(resourceId, width, height, modifiers, colorFilter);
            }
        }
    }

    /** What Box, Column and Row hold: their size, modifiers and children in order. */
    abstract static class Container implements LayoutElement {
        /**
         * A width or height that was never set stays null here. The library's Box, Column and Row
         * then size themselves to wrap their children.
         */
        private final ContainerDimension width;
        private final ContainerDimension height;
        private final Modifiers modifiers;
        private final List<LayoutElement> contents;

        Container(ContainerDimension width, ContainerDimension height, Modifiers modifiers, List<LayoutElement> contents) {
            this.width = width;
            this.height = height;
            this.modifiers = modifiers;
            this.contents = Collections.unmodifiableList(new ArrayList<>(contents));
        }

        public ContainerDimension getWidth() {
            return width;
        }

        public ContainerDimension getHeight() {
            return height;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        public List<LayoutElement> getContents() {
            return contents;
        }
    }

    /** What the builders of Box, Column and Row set alike; B is the builder itself. */
    @SuppressWarnings("unchecked")
    abstract static class ContainerBuilder<B extends ContainerBuilder<B>> {
        ContainerDimension width;
        ContainerDimension height;
        Modifiers modifiers;
        final List<LayoutElement> contents = new ArrayList<>();

        public B setWidth(ContainerDimension width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(ContainerDimension height) {
            this.height = height;
            return (B) this;
        }

        public B setModifiers(Modifiers modifiers) {
            this.modifiers = modifiers;
            return (B) this;
        }

        public B addContent(LayoutElement content) {
            contents.add(content);
            return (B) this;
        }
    }

    /** Children drawn on top of each other. */
    public static final class Box extends Container {
        Box(Builder builder) {
            super(builder.width, builder.height, builder.modifiers, builder.contents);
        }

        public static final class Builder extends ContainerBuilder<Builder> {
            public Box build() {
                return new Box(this);
            }
        }
    }

    public static final int HORIZONTAL_ALIGN_LEFT = 1;
    public static final int HORIZONTAL_ALIGN_CENTER = 2;
    public static final int HORIZONTAL_ALIGN_RIGHT = 3;

    /** Children one below the other, aligned horizontally as set. */
    public static final class Column extends Container {
        private final int horizontalAlignment;

        Column(Builder builder) {
            super(builder.width, builder.height, builder.modifiers, builder.contents);
            this.horizontalAlignment = builder.horizontalAlignment;
        }

        public int getHorizontalAlignment() {
            return horizontalAlignment;
        }

        public static final class Builder extends ContainerBuilder<Builder> {
            private int horizontalAlignment = HORIZONTAL_ALIGN_CENTER;

            public Builder setHorizontalAlignment(int horizontalAlignment) {
                this.horizontalAlignment = horizontalAlignment;
                return this;
            }

            public Column build() {
                return new Column(this);
            }
        }
    }

    public static final int VERTICAL_ALIGN_TOP = 1;
    public static final int VERTICAL_ALIGN_CENTER = 2;
    public static final int VERTICAL_ALIGN_BOTTOM = 3;

    /** Children side by side, aligned vertically as set. */
    public static final class Row extends Container {
        private final int verticalAlignment;

        Row(Builder builder) {
            super(builder.width, builder.height, builder.modifiers, builder.contents);
            this.verticalAlignment = builder.verticalAlignment;
        }

        public int getVerticalAlignment() {
            return verticalAlignment;
        }

        public static final class Builder extends ContainerBuilder<Builder> {
            private int verticalAlignment = VERTICAL_ALIGN_CENTER;

            public Builder setVerticalAlignment(int verticalAlignment) {
                this.verticalAlignment = verticalAlignment;
                return this;
            }

            public Row build() {
                return new Row(this);
            }
        }
    }

    /** A line drawn along an arc: its length in degrees, colour and thickness. */
    public static final class ArcLine implements ArcLayoutElement {
        private final DegreesProp length;
        private final ColorProp color;
        private final DpProp thickness;

        ArcLine(DegreesProp length, ColorProp color, DpProp thickness) {
            this.length = length;
            this.color = color;
            this.thickness = thickness;
        }

        public DegreesProp getLength() {
            return length;
        }

        public ColorProp getColor() {
            return color;
        }

        public DpProp getThickness() {
            return thickness;
        }

        public static final class Builder {
            private DegreesProp length;
            private ColorProp color;
            private DpProp thickness;

            public Builder setLength(DegreesProp length) {
                this.length = length;
                return this;
            }

            public Builder setColor(ColorProp color) {
                this.color = color;
                return this;
            }

            public Builder setThickness(DpProp thickness) {
                this.thickness = thickness;
                return this;
            }

            public ArcLine build() {
                return new ArcLine(length, color, thickness);
            }
        }
    }

    public static final int ARC_ANCHOR_START = 1;
    public static final int ARC_ANCHOR_CENTER = 2;
    public static final int ARC_ANCHOR_END = 3;

    /** Elements laid along a circle, from the anchor angle (0 is 12 o'clock) clockwise. */
    public static final class Arc implements LayoutElement {
        private final List<ArcLayoutElement> contents;
        private final DegreesProp anchorAngle;
        private final int anchorType;
        private final Modifiers modifiers;

        Arc(Builder builder) {
            this.contents = Collections.unmodifiableList(new ArrayList<>(builder.contents));
            this.anchorAngle = builder.anchorAngle;
            this.anchorType = builder.anchorType;
            this.modifiers = builder.modifiers;
        }

        public List<ArcLayoutElement> getContents() {
            return contents;
        }

        public DegreesProp getAnchorAngle() {
            return anchorAngle;
        }

        public int getAnchorType() {
            return anchorType;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        public static final class Builder {
            private final List<ArcLayoutElement> contents = new ArrayList<>();
            private DegreesProp anchorAngle;
            private int anchorType = ARC_ANCHOR_CENTER;
            private Modifiers modifiers;

            public Builder addContent(ArcLayoutElement content) {
                contents.add(content);
                return this;
            }

            public Builder setAnchorAngle(DegreesProp anchorAngle) {
                this.anchorAngle = anchorAngle;
                return this;
            }

            public Builder setAnchorType(int anchorType) {
                this.anchorType = anchorType;
                return this;
            }

            public Builder setModifiers(Modifiers modifiers) {
                this.modifiers = modifiers;
                return this;
            }

            public Arc build() {
                return new Arc(this);
            }
        }
    }
}
