/*
 * Draws one animated fill. It collects path contents, merges their paths under the parent matrix,
 * and paints the result with an animated color, opacity and optional blur. The constructor builds
 * keyframe animations from the fill model and the layer's blur effect. It registers this object as
 * their update listener and hands each animation to the layer. getBounds and draw each rebuild the
 * shared path from pathContents, so setContents must run first or both see an empty path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements DrawingContent, ContentSource, ContentSetter {

    public final ContentPaint paint;
    public final Path path;
    /**
     * Holds only the contents that are ValueChangeListener instances, in list order.
     */
    public final ArrayList pathContents;

    public final AnimatedDrawable callback;
    public final String name;
    public final boolean hidden;
    public final LayerContainer layer;
    public final IntegerKeyframeAnimation color;
    public final OpacityKeyframeAnimation opacity;
    
    /**
     * Null unless the layer has a blur effect. lastBlurriness keeps the value used by the previous
     * draw.
     */
    public BlurAnimatableValue blurEffect;
    public float lastBlurriness;

    public FillContent(AnimatedDrawable ad, LayerContainer layerContainer, FillModel fillModel) {
        this.path = new Path();
        this.paint = new ContentPaint(1);
        this.pathContents = new ArrayList();
        this.layer = layerContainer;
        this.name = fillModel.getName();
        this.hidden = fillModel.hidden;
        this.callback = ad;
        if (layerContainer.getBlurEffect() != null) {
            blurEffect = layerContainer.getBlurEffect().getBlurriness().createAnimation();
            blurEffect.addUpdateListener(this);
            layerContainer.addAnimation(this.blurEffect);
        }
        // Unless the model has both a color and an opacity, the fill type stays at its default and
        // both animation fields stay null.
        if (fillModel.getColor() == null || fillModel.getOpacity() == null) {
            this.color = null;
            this.opacity = null;
            return;
        }
        this.path.setFillType(fillModel.getFillType());
        IntegerKeyframeAnimation colorAnimation = (IntegerKeyframeAnimation) fillModel.getColor().createAnimation();
        this.color = colorAnimation;
        colorAnimation.addUpdateListener(this);
        layerContainer.addAnimation(colorAnimation);
        OpacityKeyframeAnimation opacityAnimation = (OpacityKeyframeAnimation) fillModel.getOpacity().createAnimation();
        this.opacity = opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        layerContainer.addAnimation(opacityAnimation);
    }

    @Override
    public final void invalidate() {
        this.callback.invalidateSelf();
    }

    @Override
    public final void setContents(List oldContents, List newContents) {
        // Scans only newContents and appends matches without clearing earlier ones; oldContents is
        // ignored.
        for (int i2 = 0; i2 < newContents.size(); i2++) {
            Content content = (Content) newContents.get(i2);
            if (content instanceof ValueChangeListener) {
                this.pathContents.add((ValueChangeListener) content);
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean cl) {
        this.path.reset();
        int i2 = 0;
        while (true) {
            ArrayList arrayList = this.pathContents;
            if (i2 < arrayList.size()) {
                this.path.addPath(((ValueChangeListener) arrayList.get(i2)).getPath(), parentMatrix);
                i2++;
            } else {
                this.path.computeBounds(outBounds, false);
                // Widens the computed bounds by one unit on each side, e.g. left 10 and right 20
                // become 9 and 21.
                outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
                return;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowApplier shadowView) {
        if (this.hidden) {
            return;
        }
        if (TraceLog.enabled) {
            TraceLog.beginSection("FillContent#draw");
        }
        int intValue = this.color.getIntValue();
        int opacityValue = ((Integer) this.opacity.getValue()).intValue();
        // Opacity is a percentage. With 50 and parentAlpha 255, the alpha is (int)127.5 = 127.
        // That value replaces the color's top byte, while 16777215 (0xFFFFFF) keeps its RGB.
        float opacityFraction = opacityValue / 100.0f;
        // Scale the parent alpha by the fill opacity and put it in the color's alpha byte
        int paintColor = (MathUtils.clampAlpha((int) (parentAlpha * opacityFraction)) << 24) | (intValue & 16777215);
        ContentPaint paint = this.paint;
        paint.setColor(paintColor);
        AnimatableValue animatableValue = this.blurEffect;
        if (animatableValue != null) {
            float blurriness = ((Float) animatableValue.getValue()).floatValue();
            // A blurriness of 0 removes any mask filter from the paint.
            if (blurriness == 0.0f) {
                paint.setMaskFilter(null);
            } else if (blurriness != this.lastBlurriness) {
                LayerContainer layerContainer = this.layer;
                // The layer caches one filter for its last blur value, so contents sharing that
                // layer reuse it instead of allocating a new one.
                if (layerContainer.cachedBlurValue == blurriness) {
                    paint.setMaskFilter(layerContainer.cachedBlurMaskFilter);
                } else {
                    // The filter radius is half the blurriness, e.g. 8 gives a radius of 4.
                    BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurriness / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    paint.setMaskFilter(blurMaskFilter);
                    layerContainer.cachedBlurMaskFilter = blurMaskFilter;
                    layerContainer.cachedBlurValue = blurriness;
                }
            }
            this.lastBlurriness = blurriness;
        }
        if (shadowView != null) {
            // The shadow gets opacity on a 0–255 scale, e.g. 50% gives 127. Without a shadow
            // applier, any earlier shadow layer is cleared from the reused paint.
            shadowView.apply((int) (opacityFraction * 255.0f), paint);
        } else {
            paint.clearShadowLayer();
        }
        // Rebuilt from scratch under this draw's matrix, because getBounds may have filled the
        // path under another one.
        this.path.reset();
        int i2 = 0;
        while (true) {
            ArrayList arrayList = this.pathContents;
            if (i2 < arrayList.size()) {
                this.path.addPath(((ValueChangeListener) arrayList.get(i2)).getPath(), parentMatrix);
                i2++;
            } else {
                canvas.drawPath(this.path, paint);
                if (TraceLog.enabled) {
                    TraceLog.endSection("FillContent#draw");
                    return;
                }
                return;
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
