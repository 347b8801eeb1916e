/*
 * Builds and caches an ellipse outline as an Android Path from an animated size and an animated
 * position. The constructor creates both animations from the shape data, registers them with the
 * container and subscribes to their updates. Any update clears the cache flag and asks the
 * drawable to invalidate, so the next getPath call rebuilds the curve. setContents gathers the
 * preceding rua entries whose type is SIMULTANEOUSLY into the path operation set, which getPath
 * applies to each rebuilt path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class EllipseContent implements ValueChangeListener, ContentSource, ContentSetter {

    public final Path path = new Path();
    public final String name;
    public final AnimatedDrawable callback;
    public final AnimatablePointValue size;
    public final AnimatableValue position;
    public final EllipseShapeData ellipse;
    public boolean pathValid;
    public final PathOperationSet pathOperations = new PathOperationSet(0, (byte) 0);

    public EllipseContent(AnimatedDrawable callback, LayerContainer container, EllipseShapeData data) {
        this.name = data.getName();
        this.callback = callback;
        AnimatableValue sizeValue = data.getSize().createAnimation();
        // The size animation must be an AnimatablePointValue, or this cast throws
        // ClassCastException.
        this.size = (AnimatablePointValue) sizeValue;
        this.position = data.getPosition().createAnimation();
        this.ellipse = data;
        container.addAnimation(sizeValue);
        container.addAnimation(this.position);
        sizeValue.addUpdateListener(this);
        this.position.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.callback.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only entries before this shape are scanned. Each matching entry is added to
        // pathOperations and handed this object through d.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ListPairHandler content = (ListPairHandler) contentsBefore.get(i);
            if ((content instanceof rua) && ((rua) content).getType() == MergeMode.SIMULTANEOUSLY) {
                rua mergePaths = (rua) content;
                this.pathOperations.contents.add(mergePaths);
                mergePaths.d(this);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // The cached path is returned until onValueChanged clears pathValid.
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        EllipseShapeData ellipseShapeData = this.ellipse;
        // A hidden ellipse yields an empty path that is still marked valid, so it stays empty
        // until an animation update arrives.
        if (ellipseShapeData.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF sizeValue = (PointF) this.size.getValue();

        // Half the size gives the radii. For example, size 100x60 gives radii 50 and 30 and
        // control offsets of about 27.6 and 16.6.
        float f = sizeValue.x / 2.0f;
        float f2 = sizeValue.y / 2.0f;
        // Control-point factor for approximating a quarter ellipse with a cubic Bezier curve.
        float f3 = f * 0.55228f;
        float f4 = f2 * 0.55228f;
        this.path.reset();
        // Both branches start at the top point. Reversed runs top, left, bottom, right, while the
        // default runs top, right, bottom, left, so the winding direction is flipped.
        if (ellipseShapeData.reversed) {
            this.path.moveTo(0.0f, -f2);
            this.path.cubicTo(0.0f - f3, -f2, -f, 0.0f - f4, -f, 0.0f);
            this.path.cubicTo(-f, f4 + 0.0f, 0.0f - f3, f2, 0.0f, f2);
            this.path.cubicTo(f3 + 0.0f, f2, f, f4 + 0.0f, f, 0.0f);
            this.path.cubicTo(f, 0.0f - f4, f3 + 0.0f, -f2, 0.0f, -f2);
        } else {
            this.path.moveTo(0.0f, -f2);
            this.path.cubicTo(f3 + 0.0f, -f2, f, 0.0f - f4, f, 0.0f);
            this.path.cubicTo(f, f4 + 0.0f, f3 + 0.0f, f2, 0.0f, f2);
            this.path.cubicTo(0.0f - f3, f2, -f, f4 + 0.0f, -f, 0.0f);
            this.path.cubicTo(-f, 0.0f - f4, 0.0f - f3, -f2, 0.0f, -f2);
        }
        PointF position = (PointF) this.position.getValue();
        // The curves are built around the origin, so the offset moves the centre to the animated
        // position.
        this.path.offset(position.x, position.y);
        this.path.close();
        this.pathOperations.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
