/*
 * Graphics-layer block that moves a dragged item by the reorder state's offset, along Y or along
 * X. Variants 0 and 1 read the current dragging offset. Variant 2 and any other value read the
 * previous offset held in a state object, with any value other than 0, 1 and 2 applying its X
 * part.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class DraggingOffsetBlock extends Lambda implements UnaryFunction {
    public final int variant;
    /**
     * Variants 2 and above cast this to ReorderableState, so for them it must be one.
     */
    public final ReorderState state;

    public DraggingOffsetBlock(ReorderState state, int variant) {
        super(1);
        this.variant = variant;
        this.state = state;
    }

    // The variant picks the axis and whether the current or the previous dragging offset is applied
    @Override
    public final Object invoke(Object scope) {
        int variant = this.variant;
        switch (variant) {
            // Variant 0 shifts the item only vertically; the X part of the offset is ignored.
            case 0: {
                ((GraphicsLayerScope)scope).setTranslationY(Offset.getY_impl((((ReorderState)this.state)).getDraggingItemOffset_F1C5BW0$reorderable_release()));
                return UnitSingleton.INSTANCE;
            }
            case 1: {
                ((GraphicsLayerScope)scope).setTranslationX(Offset.getX_impl((((ReorderState)this.state)).getDraggingItemOffset_F1C5BW0$reorderable_release()));
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                ((GraphicsLayerScope)scope).setTranslationY(Offset.getY_impl(((Offset)((ReorderableState)this.state).getPreviousDraggingItemOffset$reorderable_release().getValue()).unbox_impl()));
                return UnitSingleton.INSTANCE;
            }
        }

        ((GraphicsLayerScope)scope).setTranslationX(Offset.getX_impl(((Offset)((ReorderableState)this.state).getPreviousDraggingItemOffset$reorderable_release().getValue()).unbox_impl()));
        return UnitSingleton.INSTANCE;
    }
}
