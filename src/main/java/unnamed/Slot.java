package unnamed;

import androidx.compose.ui.unit.Dp;

/**
 * A value type of three Dp values. x, y and size are stored as raw floats and compared with Dp
 * equality.
 */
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
        return Dp.equals_impl0(this.x, slot.x) && Dp.equals_impl0(this.y, slot.y) && Dp.equals_impl0(this.size, slot.size);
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
        // Field order x, y, size matches equals, so equal slots give equal hashes.
        return (((Dp.hashCode_impl(this.x) * 31) + Dp.hashCode_impl(this.y)) * 31) + Dp.hashCode_impl(this.size);
    }

    @Override
    public String toString() {
        String dp = Dp.toString_impl(this.x);
        String dp2 = Dp.toString_impl(this.y);
        return "Slot(x=" + dp + ", y=" + dp2 + ", size=" + Dp.toString_impl(this.size) + ")";
    }
}
