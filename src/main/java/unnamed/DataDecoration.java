/*
 * Holds one decoration: a resource id, a FileAction motion, and x, y and size kept as raw Dp
 * floats. equals compares resource and motion first, then the three Dp values through
 * Dp.equals_impl0. hashCode and toString use the matching Dp helpers, so the three methods agree
 * on which fields matter.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class DataDecoration {
    public final int resource;
    public final FileAction motion;
    public final float x;
    public final float y;
    public final float size;

    public DataDecoration(int resource, FileAction motion, float x, float y, float size) {
        this.resource = resource;
        this.motion = motion;
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public int getResource() {
        return this.resource;
    }

    public FileAction getMotion() {
        return this.motion;
    }

    public float getSize_D9Ej5fM() {
        return this.size;
    }

    public float getX_D9Ej5fM() {
        return this.x;
    }

    public float getY_D9Ej5fM() {
        return this.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataDecoration)) {
            return false;
        }
        DataDecoration decoration = (DataDecoration) obj;
        if (this.resource != decoration.resource) {
            return false;
        }
        // motion is compared by reference, not with equals. hashCode also calls motion.hashCode(),
        // so motion must be non-null.
        if (this.motion != decoration.motion) {
            return false;
        }
        if (!Dp.equals_impl0(this.x, decoration.x)) {
            return false;
        }
        if (!Dp.equals_impl0(this.y, decoration.y)) {
            return false;
        }
        return Dp.equals_impl0(this.size, decoration.size);
    }

    @Override
    public int hashCode() {
        // Starts from resource times 31 plus motion's hash, times 31, then passes x and then y
        // through StringFormatter.hashFloat with 31 as the multiplier argument, and finally adds
        // Dp's hash of size.
        return Dp.hashCode_impl(this.size)
                + StringFormatter.hashFloat(
                        this.y,
                        StringFormatter.hashFloat(
                                this.x,
                                (this.motion.hashCode() + Integer.hashCode(this.resource) * 31) * 31,
                                31),
                        31);
    }

    @Override
    public String toString() {
        // The Dp values are rendered with Dp.toString_impl rather than as bare floats.
        String dxStr = Dp.toString_impl(this.x);
        String dyStr = Dp.toString_impl(this.y);
        String sizeStr = Dp.toString_impl(this.size);
        StringBuilder sb = new StringBuilder("DataDecoration(resource=");
        sb.append(this.resource);
        sb.append(", motion=");
        sb.append(this.motion);
        sb.append(", x=");
        SqlBuilder.appendAll(sb, dxStr, ", y=", dyStr, ", size=");
        return ComposeTraceUtils.appendAndBuild(sizeStr, ")", sb);
    }
}
