/*
 * Read access to a message's layout and its layout index.
 */
package unnamed;

public interface LayoutOrBuilder extends ProtoMessageOrBuilder {
    @Override
    DefaultMessage3 getDefaultInstanceForType();

    LayoutInfo getLayout();

    int getLayoutIndex();
}
