/*
 * An abstract layout-tree node that keeps a settable alignment, which is null until setAlignment
 * runs, and leaves reading and replacing its modifier to subclasses.
 */
package unnamed;

public abstract class AlignableBox extends LayoutTreeNode {
    public AlignmentType alignment;

    public final AlignmentType getAlignment() {
        return this.alignment;
    }

    @Override
    public abstract ComposeModifier getModifier();

    public final void setAlignment(AlignmentType value) {
        this.alignment = value;
    }

    @Override
    public abstract void setModifier(ComposeModifier value);

    public AlignableBox(int maxDepth, int resetsDepthForChildren) {
        super(maxDepth, resetsDepthForChildren);
    }
}
