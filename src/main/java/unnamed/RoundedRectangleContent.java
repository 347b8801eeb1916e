/*
 * Produces the outline of a rectangle, optionally with rounded corners, from three animated
 * values: centre position, size and corner radius. The constructor registers each animation with
 * the layer container and subscribes this object to its updates. Any update clears pathCached and
 * invalidates the drawable, so the next getPath call rebuilds the path and later calls reuse it.
 * setContents may add simultaneous merge-path contents, which are applied to the finished path,
 * and a rounded-corner animation used as a fallback radius.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class RoundedRectangleContent implements ContentSource, ContentSetter, ValueChangeListener {
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * False after construction and after every animation update; getPath sets it once path matches
     * the current animated values.
     */
    public boolean pathCached;
    public final AnimatedDrawable drawable;
    public final String name;
    public final AnimatedValue positionAnimation;
    public final AnimatedValue sizeAnimation;
    /**
     * Stays null unless setContents finds a RoundedCornerContent, and is only consulted when the
     * own corner radius is 0.
     */
    public AnimatedValue cornerRadiusAnimation = null;
    public final AnimatedFloat cornerRadius;
    public final boolean hidden;
    public final PathOperationSet pathMerger = new PathOperationSet(0, (byte) 0);

    public RoundedRectangleContent(AnimatedDrawable animatedDrawable, LayerContainer layerContainer, RectangleShapeData shape) {
        this.name = shape.getName();
        this.hidden = shape.more;
        this.drawable = animatedDrawable;
        AnimatedValue position = shape.getPosition().createAnimation();
        this.positionAnimation = position;
        AnimatedValue size = shape.getSize().createAnimation();
        this.sizeAnimation = size;
        AnimatedFloat corner = shape.getCornerRadius().createAnimation();
        this.cornerRadius = corner;
        layerContainer.addAnimation(position);
        layerContainer.addAnimation(size);
        layerContainer.addAnimation(corner);
        position.addUpdateListener(this);
        size.addUpdateListener(this);
        corner.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate() {
        // Marks the cached path stale before asking the drawable to redraw, so the redraw sees the
        // new geometry.
        this.pathCached = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List list, List list2) {
        for (int i = 0; i < list.size(); i++) {
            ListPairHandler listPairHandler = (ListPairHandler) list.get(i);
            if ((listPairHandler instanceof MergePathsContent) && ((MergePathsContent) listPairHandler).getType() == MergeMode.SIMULTANEOUSLY) {
                MergePathsContent mergePathsContent = (MergePathsContent) listPairHandler;
                this.pathMerger.contents.add(mergePathsContent);
                mergePathsContent.addListener(this);
            } else if (listPairHandler instanceof RoundedCornerContent) {
                this.cornerRadiusAnimation = ((RoundedCornerContent) listPairHandler).getRoundedCorners();
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        PointF pointF;
        if (this.pathCached) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape still caches its result: the reset, empty path is returned until the next
        // animation update.
        if (this.hidden) {
            this.pathCached = true;
            return this.path;
        }
        PointF pointF2 = (PointF) this.sizeAnimation.getValue();
        // f and f2 are half the width and half the height, because position is the centre of the
        // rectangle.
        float f = pointF2.x / 2.0f;
        float f2 = pointF2.y / 2.0f;
        AnimatedFloat radiusAnimation = this.cornerRadius;
        float floatValue = radiusAnimation == null ? 0.0f : radiusAnimation.getFloatValue();
        if (floatValue == 0.0f) {
            AnimatedValue roundedCorners = this.cornerRadiusAnimation;
            if (roundedCorners != null) {
                floatValue = Math.min(((Float) roundedCorners.getValue()).floatValue(), Math.min(f, f2));
            }
        }
        // Clamps the radius to the shorter half extent so that opposite arcs never overlap. For a
        // 100 by 40 size, f is 50 and f2 is 20, so a radius of 30 becomes 20 and the short sides
        // turn into half circles.
        float min = Math.min(f, f2);
        if (floatValue > min) {
            floatValue = min;
        }
        PointF pointF3 = (PointF) this.positionAnimation.getValue();
        // Traces clockwise on screen: down the right edge, leftwards along the bottom, up the left
        // edge and back along the top. When the radius is positive, each corner gets a 90 degree
        // arc inside a square of side 2r, starting at 0, 90, 180 and 270 degrees.
        this.path.moveTo(pointF3.x + f, (pointF3.y - f2) + floatValue);
        this.path.lineTo(pointF3.x + f, (pointF3.y + f2) - floatValue);
        if (floatValue > 0.0f) {
            pointF = pointF3;
            this.rect.set((pointF3.x + f) - (floatValue * 2.0f), (pointF3.y + f2) - (2.0f * floatValue), pointF3.x + f, pointF3.y + f2);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        } else {
            pointF = pointF3;
        }
        this.path.lineTo((pointF.x - f) + floatValue, pointF.y + f2);
        if (floatValue > 0.0f) {
            float f3 = pointF.x;
            float f4 = pointF.y;
            this.rect.set(f3 - f, (f4 + f2) - (2.0f * floatValue), (f3 - f) + (floatValue * 2.0f), f4 + f2);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(pointF.x - f, (pointF.y - f2) + floatValue);
        if (floatValue > 0.0f) {
            float f5 = pointF.x;
            float f6 = pointF.y;
            this.rect.set(f5 - f, f6 - f2, (f5 - f) + (2.0f * floatValue), (f6 - f2) + (floatValue * 2.0f));
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((pointF.x + f) - floatValue, pointF.y - f2);
        if (floatValue > 0.0f) {
            float f7 = pointF.x;
            float f8 = pointF.y;
            this.rect.set((f7 + f) - (floatValue * 2.0f), f8 - f2, f7 + f, (f8 - f2) + (2.0f * floatValue));
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // The merge contents gathered in setContents are applied only after the outline is closed.
        this.pathMerger.apply(this.path);
        this.pathCached = true;
        return this.path;
    }
}
