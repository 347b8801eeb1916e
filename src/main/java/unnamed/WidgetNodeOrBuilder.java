/*
 * A read-only view of a widget node message: its type, identity, size, alignment and image scale,
 * each as an enum and as an int through the matching Value getter. It also exposes the node's
 * children, their count and three presence flags.
 */
package unnamed;

import java.util.List;

public interface WidgetNodeOrBuilder extends ProtoMessageOrBuilder {
    boolean getHasAction();

    boolean getHasImageColorFilter();

    boolean getHasImageDescription();

    int getChildrenCount();

    List<LayoutInfo> getChildrenList();

    @Override
    DefaultMessage3 getDefaultInstanceForType();

    ProtoEnum1 getHeight();

    int getHeightValue();

    ProtoEnum2 getHorizontalAlignment();

    int getHorizontalAlignmentValue();

    ProtoEnum4 getIdentity();

    int getIdentityValue();

    ProtoEnum0 getImageScale();

    int getImageScaleValue();

    ProtoEnum3 getType();

    int getTypeValue();

    ProtoEnum5 getVerticalAlignment();

    int getVerticalAlignmentValue();

    ProtoEnum1 getWidth();

    int getWidthValue();
}
