/*
 * Pairs a width and a height Dimension as a value object with equals, hashCode and toString.
 */
package unnamed;

public final class SizeSelector {
    public final Dimension width;
    public final Dimension height;

    public SizeSelector(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SizeSelector that)) return false;

        // Dimensions are compared by reference, not with equals; equal references always give
        // equal hashCodes, so the equals and hashCode contract holds.
        if (this.width   != that.width  ) return false;
        return this.height == that.height;
    }

    public final Dimension getHeight() {
        return this.height;
    }

    public final Dimension getWidth() {
        return this.width;
    }

    @Override
    public final int hashCode() {
        // A null width or height throws NullPointerException here, e.g. inside a hash-based
        // collection.
        int result = this.width.hashCode();
        return result * 31 + this.height.hashCode();
    }

    @Override
    public final String toString() {
        return "SizeSelector(width=" + this.width + ", height=" + this.height + ")";
    }
}
