/*
 * Gives a Chip's view its outline from the OutlineShape in the chip's field e, read again on each
 * call.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Chip chip = this.chip;
        OutlineShape shapeAppearanceModel = chip.e;
        if (shapeAppearanceModel != null) {
            shapeAppearanceModel.getOutline(outline);
        } else {
            // With no shape, alpha 0 makes the outline transparent, so the view casts no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
