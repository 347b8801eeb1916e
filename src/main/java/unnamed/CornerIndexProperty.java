/*
 * Animatable float property over one slot of a WaterAmountSource's cornerSizes array, chosen by
 * index. A real change also updates a listening MaterialButton and redraws the source.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class CornerIndexProperty extends FloatValueProperty {
    public final int index;

    public CornerIndexProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(PropertyTarget target) {
        float[] cornerSizes = ((WaterAmountSource) target).cornerSizes;
        // A missing array reads as 0.
        return cornerSizes != null ? cornerSizes[this.index] : 0.0f;
    }

    @Override
    public final void setValue(PropertyTarget target, float f) {
        WaterAmountSource waterAmountSource = (WaterAmountSource) target;
        float[] cornerSizes = waterAmountSource.cornerSizes;
        if (cornerSizes != null) {
            int i = this.index;
            // An equal value exits early, so no listener call or invalidation happens.
            if (cornerSizes[i] != f) {
                cornerSizes[i] = f;
                CornerSizeListener listener = waterAmountSource.cornerSizeListener;
                if (listener != null) {
                    float cornerSizeDiffX = waterAmountSource.getCornerSizeDiffX();
                    MaterialButton materialButton = (MaterialButton) ((CallbackDispatcher) listener).target;
                    // The corner size difference is scaled by 0.11 and truncated, e.g. 100 gives
                    // 11; the button is updated and invalidated only when this differs from L.
                    int newValue = (int) (cornerSizeDiffX * 0.11f);
                    if (materialButton.L != newValue) {
                        materialButton.L = newValue;
                        materialButton.j();
                        materialButton.invalidate();
                    }
                }
                waterAmountSource.invalidateSelf();
            }
        }
    }
}
