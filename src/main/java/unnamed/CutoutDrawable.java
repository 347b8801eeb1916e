/*
 * Drawable base that keeps a cutout rectangle in a CutoutState and invalidates only when that
 * rectangle's edges actually change. mutate swaps in a new CutoutState built from the current one,
 * so this drawable no longer holds the state object it had before.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class CutoutDrawable extends WaterAmountSource {
    public static final int DEFAULT_INDEX = 0;
    public CutoutState state;

    public CutoutDrawable(ShapeAppearance shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public final Drawable mutate() {
        this.state = new CutoutState(this.state);
        return this;
    }

    public final void setCutoutBounds(float left, float top, float right, float bottom) {
        RectF rectF = this.state.cutoutBounds;
        if (left == rectF.left && top == rectF.top && right == rectF.right && bottom == rectF.bottom) {
            return;
        }
        rectF.set(left, top, right, bottom);
        invalidateSelf();
    }

    public void setCutout(RectF cutout) {
        setCutoutBounds(cutout.left, cutout.top, cutout.right, cutout.bottom);
    }
}
