/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceBuilders {
    private ResourceBuilders() {}

    /** Image format of inline data: undefined (the renderer reads the encoded bytes). */
    public static final int IMAGE_FORMAT_UNDEFINED = 0;

    /** An image from the app's drawables. */
    public static final class AndroidImageResourceByResId {
        private final int resourceId;

        AndroidImageResourceByResId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public static final class Builder {
            private int resourceId;

            public Builder setResourceId(int resourceId) {
                this.resourceId = resourceId;
                return this;
            }

            public AndroidImageResourceByResId build() {
                return new AndroidImageResourceByResId(resourceId);
            }
        }
    }

    /** An image given as bytes, with its size in pixels and format. */
    public static final class InlineImageResource {
        private final byte[] data;
        private final int widthPx;
        private final int heightPx;
        private final int format;

        InlineImageResource(byte[] data, int widthPx, int heightPx, int format) {
            this.data = data;
            this.widthPx = widthPx;
            this.heightPx = heightPx;
            this.format = format;
        }

        public byte[] getData() {
            // Returns the same array that was set; the library stores the bytes in a protocol
            // buffer and returns a copy.
            return data;
        }

        public int getWidthPx() {
            return widthPx;
        }

        public int getHeightPx() {
            return heightPx;
        }

        public int getFormat() {
            return format;
        }

        public static final class Builder {
            private byte[] data = new byte[0];
            private int widthPx;
            private int heightPx;
            private int format = IMAGE_FORMAT_UNDEFINED;

            public Builder setData(byte[] data) {
                this.data = data;
                return this;
            }

            public Builder setWidthPx(int widthPx) {
                this.widthPx = widthPx;
                return this;
            }

            public Builder setHeightPx(int heightPx) {
                this.heightPx = heightPx;
                return this;
            }

            public Builder setFormat(int format) {
                this.format = format;
                return this;
            }

            public InlineImageResource build() {
                return new InlineImageResource(data, widthPx, heightPx, format);
            }
        }
    }

    /** An image: from a drawable or inline bytes. */
    public static final class ImageResource {
        private final AndroidImageResourceByResId androidResourceByResId;
        private final InlineImageResource inlineResource;

        ImageResource(AndroidImageResourceByResId androidResourceByResId, InlineImageResource inlineResource) {
            this.androidResourceByResId = androidResourceByResId;
            this.inlineResource = inlineResource;
        }

        public AndroidImageResourceByResId getAndroidResourceByResId() {
            return androidResourceByResId;
        }

        public InlineImageResource getInlineResource() {
            return inlineResource;
        }

        public static final class Builder {
            private AndroidImageResourceByResId androidResourceByResId;
            private InlineImageResource inlineResource;

            public Builder setAndroidResourceByResId(AndroidImageResourceByResId androidResourceByResId) {
                this.androidResourceByResId = androidResourceByResId;
                return this;
            }

            public Builder setInlineResource(InlineImageResource inlineResource) {
                this.inlineResource = inlineResource;
                return this;
            }

            public ImageResource build() {
                return new ImageResource(androidResourceByResId, inlineResource);
            }
        }
    }

    /** The images a layout refers to, by id, under a version. */
    public static final class Resources {
        private final String version;
        private final Map<String, ImageResource> idToImageMapping;

        Resources(String version, Map<String, ImageResource> idToImageMapping) {
            this.version = version;
            this.idToImageMapping = Collections.unmodifiableMap(new LinkedHashMap<>(idToImageMapping));
        }

        public String getVersion() {
            return version;
        }

        public Map<String, ImageResource> getIdToImageMapping() {
            return idToImageMapping;
        }

        public static final class Builder {
            private String version = "";
            private final Map<String, ImageResource> idToImageMapping = new LinkedHashMap<>();

            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            public Builder addIdToImageMapping(String id, ImageResource image) {
                idToImageMapping.put(id, image);
                return this;
            }

            public Resources build() {
                return new Resources(version, idToImageMapping);
            }
        }
    }
}
