/*
 * Row node in a layout tree that stores a modifier and horizontal and vertical alignment values,
 * and can copy itself together with its children. The alignments start at start and top. toString
 * prints them in readable form, followed by the children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EmittableRow extends LayoutTreeNode {
    public int horizontalAlignment;
    /**
     * Starts as the empty modifier, so getModifier returns a value before setModifier is ever
     * called.
     */
    public ComposeModifier modifier = ModifierFactory.EMPTY;
    public int verticalAlignment;

    public EmittableRow() {
        super(0, 3);
        AlignmentCompanion alignments = AlignmentType.Companion;
        this.horizontalAlignment = alignments.getStart_PGIyAqw();
        this.verticalAlignment = alignments.getTop_mnfRV0w();
    }

    @Override
    public final ModifierNode copy() {
        // Each child is copied through its own copy(), so the new row shares no child nodes with
        // this one; the modifier reference is shared.
        EmittableRow emittableRow = new EmittableRow();
        emittableRow.setModifier(this.getModifier());
        emittableRow.horizontalAlignment = this.horizontalAlignment;
        emittableRow.verticalAlignment = this.verticalAlignment;
        List list = emittableRow.getChildren();
        Iterable iterable = this.getChildren();
        // The copy list is presized from the children, with 10 as the fallback size.
        ArrayList copies = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (ModifierNode modifierNode : (Iterable<ModifierNode>) iterable) {
            copies.add(modifierNode.copy());
        }
        list.addAll(copies);
        return emittableRow;
    }

    public final int getHorizontalAlignment_PGIyAqw() {
        return this.horizontalAlignment;
    }

    @Override
    public ComposeModifier getModifier() {
        return this.modifier;
    }

    public final int getVerticalAlignment_mnfRV0w() {
        return this.verticalAlignment;
    }

    public final void setHorizontalAlignment_uMT2_20(int n) {
        this.horizontalAlignment = n;
    }

    @Override
    public void setModifier(ComposeModifier composeModifier) {
        this.modifier = composeModifier;
    }

    public final void setVerticalAlignment_Je2gTW8(int n) {
        this.verticalAlignment = n;
    }

    @Override
    public final String toString() {
        // The children text is placed on its own lines between the square brackets.
        return "EmittableRow(modifier=" + this.getModifier() + ", horizontalAlignment=" + HorizontalAlignments.describe(this.horizontalAlignment) + ", verticalAlignment=" + VerticalAlignments.describe(this.verticalAlignment) + ", children=[\n" + this.childrenToString() + "\n])";
    }
}
