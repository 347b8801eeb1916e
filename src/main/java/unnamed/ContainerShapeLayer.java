/*
 * Draws a layer's shapes as one group named "__container", delegating bounds and drawing to that
 * group. A drop shadow, created only when the layer has a drop-shadow effect, supplies the draw
 * state. The blur effect falls back to the parent layer's when the layer has none.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class ContainerShapeLayer extends LayerContainer {
    public final ParentLayer parentLayer;
    public final ShapeGroup shapeGroup;
    public DropShadowDrawable dropShadowDrawable;

    public ContainerShapeLayer(AnimatedDrawable animatedDrawableCallback, LayerModel layerModel, ParentLayer parentLayer, LottieComposition lottieComposition) {
        super(animatedDrawableCallback, layerModel);
        this.parentLayer = parentLayer;
        // All shapes from the layer model become children of one wrapper group.
        ShapeGroup2 shapeGroup = new ShapeGroup2(layerModel.getShapes(), "__container", false);
        this.shapeGroup = new ShapeGroup(animatedDrawableCallback, this, shapeGroup, lottieComposition);
        List EMPTY_LIST = Collections.EMPTY_LIST;
        // Prepared once, with empty before and after lists, so the group sees no neighbouring
        // contents.
        this.shapeGroup.prepareContents(EMPTY_LIST, EMPTY_LIST);
        // Without a drop-shadow effect the field stays null, and draw passes the incoming state
        // through unchanged.
        if (getDropShadowEffect() != null) {
            this.dropShadowDrawable = new DropShadowDrawable(this, this, getDropShadowEffect());
        }
    }

    @Override // unnamed.LayerContainer
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.computeBounds(outBounds, parentMatrix, applyParents);
        // Shape bounds use this layer's transformMatrix rather than parentMatrix.
        this.shapeGroup.computeBounds(outBounds, this.transformMatrix, applyParents);
    }

    @Override // unnamed.LayerContainer
    public BlurEffect getBlurEffect() {
        BlurEffect effect = super.getBlurEffect();
        // The layer's own blur wins; only a null result falls back to the parent.
        return effect == null ? this.parentLayer.getBlurEffect() : effect;
    }

    @Override // unnamed.LayerContainer
    public final void draw(Canvas canvas, Matrix parentTransform, int parentAlpha, DrawState state) {
        DrawState drawState;
        DropShadowDrawable dropShadowDrawable = this.dropShadowDrawable;
        // With a shadow, the state returned by apply for this transform and alpha replaces the
        // caller's state.
        if (dropShadowDrawable != null) {
            drawState = dropShadowDrawable.apply(parentTransform, parentAlpha);
        } else {
            drawState = state;
        }
        this.shapeGroup.draw(canvas, parentTransform, parentAlpha, drawState);
    }
}
