/*
 * Immutable value that picks a box child by type plus horizontal and vertical alignment. equals,
 * hashCode and toString all cover the same three fields, so two selectors with matching fields act
 * as one key in hashed collections.
 */
package unnamed;

public final class BoxChildSelector {
    public final BoxChildType type;
    public final int horizontalAlignment;
    public final int verticalAlignment;

    public BoxChildSelector(BoxChildType type, int horizontalAlignment, int verticalAlignment) {
        this.type = type;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * Type is compared by reference and the alignments by int value. Any other class, including
     * null, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        BoxChildSelector boxChildSelector;
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxChildSelector)) return false;
        if (this.type != (boxChildSelector = (BoxChildSelector)other).type) return false;
        if (this.horizontalAlignment != boxChildSelector.horizontalAlignment) return false;
        if (this.verticalAlignment != boxChildSelector.verticalAlignment) return false;
        return true;
    }

    /**
     * Returns the raw int; toString is where it is turned into a readable name.
     */
    public final int getHorizontalAlignment_PGIyAqw() {
        return this.horizontalAlignment;
    }

    public final BoxChildType getType() {
        return this.type;
    }

    public final int getVerticalAlignment_mnfRV0w() {
        return this.verticalAlignment;
    }

    /**
     * Every field that equals compares feeds the hash, so equal selectors always hash equally. The
     * type hash is scaled by 31 and mixed with the horizontal alignment through
     * HashHelper.combine, and the vertical alignment's hash is then added.
     */
    @Override
    public final int hashCode() {
        int typeHash = this.type.hashCode();
        int horizontal = this.horizontalAlignment;
        int combined = HashHelper.combine(horizontal, typeHash * 31, 31);
        int vertical = this.verticalAlignment;
        return combined + Integer.hashCode(vertical);
    }

    /**
     * Alignments are printed through their describe helpers rather than as bare ints.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BoxChildSelector(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", horizontalAlignment=");
        stringBuilder.append(HorizontalAlignmentNames.describe(this.horizontalAlignment));
        stringBuilder.append(", verticalAlignment=");
        stringBuilder.append(VerticalAlignmentNames.describe(this.verticalAlignment));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
