/*
 * A named, possibly hidden group of layer content models that, when turned into content, becomes a
 * GroupedContent holding this group and the given drawable, container and composition data.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup2 implements LayerContentModel {
    public final List<LayerContentModel> items;
    public final String name;
    public final boolean hidden;

    public ShapeGroup2(List<LayerContentModel> list, String str, boolean z) {
        this.name = str;
        this.items = list;
        this.hidden = z;
    }

    @Override
    public final ListPairHandler toContent(AnimatedDrawable animatedDrawable, CompositionData compositionData, LayerContainer layerContainer) {
        return new GroupedContent(animatedDrawable, layerContainer, this, compositionData);
    }

    public List<LayerContentModel> getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        // Each item prints through its own toString via Arrays.toString; a null items list throws
        // NullPointerException.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + "}";
    }
}
