/*
 * Sends a typeface to either the collapsed or the expanded side of a CollapsingTextHelper, using
 * the target fixed at construction.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplier {
    // 0 applies the collapsed typeface, any other value the expanded one
    public final int target;
    public final CollapsingTextHelper helper;

    public TypefaceApplier(CollapsingTextHelper helper, int target) {
        this.target = target;
        this.helper = helper;
    }

    public final void applyTypeface(Typeface typeface) {
        int target = this.target;
        CollapsingTextHelper helper = this.helper;
        switch (target) {
            default: {
                helper.setExpandedTypeface(typeface);
                return;
            }
            // Case 0 falls out of the switch to the collapsed setter below. Every other target
            // returns from the default branch first.
            case 0: 
        }
        helper.setCollapsedTypeface(typeface);
    }
}
