/*
 * Answers both LayoutOrBuilder getters by casting the inherited field b to LayoutHolder and
 * forwarding the call.
 */
package unnamed;

public final class LayoutDelegate extends d64 implements LayoutOrBuilder {
    public LayoutDelegate(u64 message) {
        super(message);
    }

    @Override
    public LayoutInfo getLayout() {
        return ((LayoutHolder) b).getLayout();
    }

    @Override
    public int getLayoutIndex() {
        return ((LayoutHolder) b).getLayoutIndex();
    }
}
