/*
 * Stand-in for Wear ProtoLayout Material (androidx.wear.protolayout.material), which the registry
 * does not serve: just the members the watch tiles (service/tiles) call, written from those
 * callers. The builder builds a plain data object holding what was set; nothing here renders a
 * layout (there is no tile host here).
 */
package androidx.wear.protolayout.material.layouts;

import androidx.wear.protolayout.LayoutElementBuilders.LayoutElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Elements in slots side by side, in the order added. */
public final class MultiSlotLayout implements LayoutElement {
    private final List<LayoutElement> slotContents;

    MultiSlotLayout(List<LayoutElement> slotContents) {
        this.slotContents = Collections.unmodifiableList(new ArrayList<>(slotContents));
    }

    public List<LayoutElement> getSlotContents() {
        return slotContents;
    }

    public static final class Builder {
        private final List<LayoutElement> slotContents = new ArrayList<>();

        public Builder addSlotContent(LayoutElement slotContent) {
            slotContents.add(slotContent);
            return this;
        }

        public MultiSlotLayout build() {
            return new MultiSlotLayout(slotContents);
        }
    }
}
