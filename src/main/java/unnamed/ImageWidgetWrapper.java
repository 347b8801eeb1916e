/*
 * Read-only view over a wrapped layout message: every getter casts the instance held by
 * AbstractMessageBuilder to LayoutInfo and returns its answer unchanged, and the class declares no
 * fields of its own. Size, alignment, identity, scale and type each come as a pair, an enum-typed
 * getter plus an int getter whose name ends in Value, so a caller chooses between an enum constant
 * and the raw number.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ImageWidgetWrapper extends AbstractMessageBuilder implements WidgetNodeOrBuilder {
    @Override
    public int getChildrenCount() {
        return ((LayoutInfo) this.instance).getChildrenCount();
    }

    @Override
    public List<LayoutInfo> getChildrenList() {
        // Wrapped as unmodifiable so callers cannot change the message's child list through this
        // view, though the view still reflects the underlying list.
        return Collections.unmodifiableList(((LayoutInfo) this.instance).getChildrenList());
    }

    @Override
    public boolean getHasAction() {
        return ((LayoutInfo) this.instance).getHasAction();
    }

    @Override
    public boolean getHasImageColorFilter() {
        return ((LayoutInfo) this.instance).getHasImageColorFilter();
    }

    @Override
    public boolean getHasImageDescription() {
        return ((LayoutInfo) this.instance).getHasImageDescription();
    }

    @Override
    public SizeKind getHeight() {
        return ((LayoutInfo) this.instance).getHeight();
    }

    @Override
    public int getHeightValue() {
        return ((LayoutInfo) this.instance).getHeightValue();
    }

    @Override
    public HorizontalAlign getHorizontalAlignment() {
        return ((LayoutInfo) this.instance).getHorizontalAlignment();
    }

    @Override
    public int getHorizontalAlignmentValue() {
        return ((LayoutInfo) this.instance).getHorizontalAlignmentValue();
    }

    @Override
    public IdentityKind getIdentity() {
        return ((LayoutInfo) this.instance).getIdentity();
    }

    @Override
    public int getIdentityValue() {
        return ((LayoutInfo) this.instance).getIdentityValue();
    }

    @Override
    public ScaleMode getImageScale() {
        return ((LayoutInfo) this.instance).getImageScale();
    }

    @Override
    public int getImageScaleValue() {
        return ((LayoutInfo) this.instance).getImageScaleValue();
    }

    @Override
    public NodeKind getType() {
        return ((LayoutInfo) this.instance).getType();
    }

    @Override
    public int getTypeValue() {
        return ((LayoutInfo) this.instance).getTypeValue();
    }

    @Override
    public VerticalAlign getVerticalAlignment() {
        return ((LayoutInfo) this.instance).getVerticalAlignment();
    }

    @Override
    public int getVerticalAlignmentValue() {
        return ((LayoutInfo) this.instance).getVerticalAlignmentValue();
    }

    @Override
    public SizeKind getWidth() {
        return ((LayoutInfo) this.instance).getWidth();
    }

    @Override
    public int getWidthValue() {
        return ((LayoutInfo) this.instance).getWidthValue();
    }

    /**
     * The message passed here becomes the instance that every getter reads; it must be a
     * LayoutInfo, or the first getter call throws ClassCastException.
     */
    public ImageWidgetWrapper(LiteMessage message) {
        super(message);
    }
}
