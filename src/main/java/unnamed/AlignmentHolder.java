/*
 * Immutable condition element that carries a single AlignmentType, readable through the public
 * field or getAlignment.
 */
package unnamed;

public final class AlignmentHolder implements ConditionElement {
    public final AlignmentType alignment;

    public AlignmentHolder(AlignmentType alignmentType) {
        this.alignment = alignmentType;
    }

    public final AlignmentType getAlignment() {
        return this.alignment;
    }
}
