/*
 * Immutable x, y and size triple with value equality and a toString that prints each field as a
 * Dp.
 */
package unnamed;

public final class Slot {
    public final float size;
    public final float x;
    public final float y;

    public Slot(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slot)) {
            return false;
        }
        Slot slot = (Slot) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x, slot.x) == 0 && Float.compare(this.y, slot.y) == 0 && Float.compare(this.size, slot.size) == 0;
    }

    public final float getSize_D9Ej5fM() {
        return this.size;
    }

    public final float getX_D9Ej5fM() {
        return this.x;
    }

    public final float getY_D9Ej5fM() {
        return this.y;
    }

    @Override
    public int hashCode() {
        // Combines the three float hashes with multiplier 31 in field order.
        return (((Float.hashCode(this.x) * 31) + Float.hashCode(this.y)) * 31) + Float.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "Slot(x=" + dpString(this.x) + ", y=" + dpString(this.y) + ", size=" + dpString(this.size) + ")";
    }

    // The text Dp.toString gives for a raw Dp value.
    private static String dpString(float value) {
        // For example, 1f prints as 1.0.dp and NaN as Dp.Unspecified.
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
