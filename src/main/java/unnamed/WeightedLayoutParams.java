/*
 * Layout params that add gravity, a weight and flags for whether a weight is set and for matching
 * the parent. Both constructors set only the base size fields, leaving the extras at 0, false and
 * 0f.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams {
    public int gravity;
    public boolean hasWeight;
    public boolean matchParent;
    public float weight;

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
