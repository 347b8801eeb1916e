/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

import androidx.wear.protolayout.ActionBuilders.Action;
import androidx.wear.protolayout.ColorBuilders.ColorProp;
import androidx.wear.protolayout.DimensionBuilders.DpProp;

/**
 * Builders for the click, padding, border, corner, background and modifiers settings of a layout
 * element. Each setter only stores its argument, and build() copies the stored values into a
 * holder object whose getters return them. Parts that are never set stay null, except the
 * Clickable id, which stays empty. This differs from the library, whose builders back each object
 * with a protocol buffer message that a tile renderer reads.
 */
public final class ModifiersBuilders {
    private ModifiersBuilders() {}

    /** A clickable area: its id and what a click does. */
    public static final class Clickable {
        private final String id;
        private final Action onClick;

        Clickable(String id, Action onClick) {
            this.id = id;
            this.onClick = onClick;
        }

        public String getId() {
            return id;
        }

        public Action getOnClick() {
            return onClick;
        }

        public static final class Builder {
            private String id = "";
            private Action onClick;

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public Builder setOnClick(Action onClick) {
                this.onClick = onClick;
                return this;
            }

            public Clickable build() {
                return new Clickable(id, onClick);
            }
        }
    }

    /** Padding on each side; a side not set has none. */
    public static final class Padding {
        private final DpProp start;
        private final DpProp end;
        private final DpProp top;
        private final DpProp bottom;

        Padding(DpProp start, DpProp end, DpProp top, DpProp bottom) {
            this.start = start;
            this.end = end;
            this.top = top;
            this.bottom = bottom;
        }

        public DpProp getStart() {
            return start;
        }

        public DpProp getEnd() {
            return end;
        }

        public DpProp getTop() {
            return top;
        }

        public DpProp getBottom() {
            return bottom;
        }

        public static final class Builder {
            private DpProp start;
            private DpProp end;
            private DpProp top;
            private DpProp bottom;

            public Builder setStart(DpProp start) {
                this.start = start;
                return this;
            }

            public Builder setEnd(DpProp end) {
                this.end = end;
                return this;
            }

            public Builder setTop(DpProp top) {
                this.top = top;
                return this;
            }

            public Builder setBottom(DpProp bottom) {
                this.bottom = bottom;
                return this;
            }

            /** The same padding on all four sides. */
            public Builder setAll(DpProp value) {
                return setStart(value).setEnd(value).setTop(value).setBottom(value);
            }

            public Padding build() {
                return new Padding(start, end, top, bottom);
            }
        }
    }

    /** A border: its width and colour. */
    public static final class Border {
        private final DpProp width;
        private final ColorProp color;

        Border(DpProp width, ColorProp color) {
            this.width = width;
            this.color = color;
        }

        public DpProp getWidth() {
            return width;
        }

        public ColorProp getColor() {
            return color;
        }

        public static final class Builder {
            private DpProp width;
            private ColorProp color;

            public Builder setWidth(DpProp width) {
                this.width = width;
                return this;
            }

            public Builder setColor(ColorProp color) {
                this.color = color;
                return this;
            }

            public Border build() {
                return new Border(width, color);
            }
        }
    }

    /** Rounded corners: their radius. */
    public static final class Corner {
        private final DpProp radius;

        Corner(DpProp radius) {
            this.radius = radius;
        }

        public DpProp getRadius() {
            return radius;
        }

        public static final class Builder {
            private DpProp radius;

            public Builder setRadius(DpProp radius) {
                this.radius = radius;
                return this;
            }

            public Corner build() {
                return new Corner(radius);
            }
        }
    }

    /** A background: its colour (none when not set) and corners. */
    public static final class Background {
        private final ColorProp color;
        private final Corner corner;

        Background(ColorProp color, Corner corner) {
            this.color = color;
            this.corner = corner;
        }

        public ColorProp getColor() {
            return color;
        }

        public Corner getCorner() {
            return corner;
        }

        public static final class Builder {
            private ColorProp color;
            private Corner corner;

            public Builder setColor(ColorProp color) {
                this.color = color;
                return this;
            }

            public Builder setCorner(Corner corner) {
                this.corner = corner;
                return this;
            }

            public Background build() {
                return new Background(color, corner);
            }
        }
    }

    /** The modifiers of a layout element. */
    public static final class Modifiers {
        private final Clickable clickable;
        private final Padding padding;
        private final Border border;
        private final Background background;

        Modifiers(Clickable clickable, Padding padding, Border border, Background background) {
            this.clickable = clickable;
            this.padding = padding;
            this.border = border;
            this.background = background;
        }

        public Clickable getClickable() {
            return clickable;
        }

        public Padding getPadding() {
            return padding;
        }

        public Border getBorder() {
            return border;
        }

        public Background getBackground() {
            return background;
        }

        public static final class Builder {
            private Clickable clickable;
            private Padding padding;
            private Border border;
            private Background background;

            public Builder setClickable(Clickable clickable) {
                this.clickable = clickable;
                return this;
            }

            public Builder setPadding(Padding padding) {
                this.padding = padding;
                return this;
            }

            public Builder setBorder(Border border) {
                this.border = border;
                return this;
            }

            public Builder setBackground(Background background) {
                this.background = background;
                return this;
            }

            public Modifiers build() {
                return new Modifiers(clickable, padding, border, background);
            }
        }
    }
}
