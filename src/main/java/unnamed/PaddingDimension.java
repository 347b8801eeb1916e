/*
 * Holds a padding size in dp together with a list of resource ids. Two such values combine by
 * adding the sizes and joining the lists.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class PaddingDimension {
    public final float dp;
    public final List resourceIds;

    public PaddingDimension(float f, List list) {
        this.dp = f;
        this.resourceIds = list;
    }

    /**
     * Bit 1 of i forces dp to 0 and ignores f, and the resource ids are always empty. So new
     * PaddingDimension(5f, 0) gives dp 5, and new PaddingDimension(5f, 1) gives dp 0.
     */
    public PaddingDimension(float f, int i) {
        this((i & 1) != 0 ? 0.0F : f, CollectionsKt.emptyList());
    }

    public final PaddingDimension plus(PaddingDimension paddingDimension) {
        // A Dp is its float value at run time.
        final float f = this.dp + paddingDimension.dp;
        // The argument's ids come first, then this one's: (4, [a]) plus (2, [b]) gives (6, [b,
        // a]).
        return new PaddingDimension(f, CollectionsKt.plus((Collection) paddingDimension.resourceIds, (Iterable) this.resourceIds));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingDimension)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0. hashCode uses
        // Float.hashCode, which draws the same lines.
        return Float.compare(this.dp, ((PaddingDimension) obj).dp) == 0 && Objects.equals(this.resourceIds, ((PaddingDimension) obj).resourceIds);
    }

    public final float getDp_D9Ej5fM() {
        return this.dp;
    }

    public final List<Integer> getResourceIds() {
        return this.resourceIds;
    }

    @Override
    public final int hashCode() {
        return this.resourceIds.hashCode() + (Float.hashCode(this.dp) * 31);
    }

    @Override
    public final String toString() {
        return "PaddingDimension(dp=" + (this.dp + ".dp") + ", resourceIds=" + this.resourceIds + ')';
    }

    static {
        new PaddingDimension(0.0F, 3);
    }
}
