/*
 * Keeps a tint list and a tint mode for a CheckMarkView and pushes them onto its check-mark
 * drawable. Each setter stores its value, sets the matching has-flag and calls applyTint at once,
 * so the tint is reapplied whenever a value changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CheckMarkTintHelper
{

    public final CheckMarkView view;
    public boolean applyDeferred;
    public boolean hasTintList;
    public boolean hasTintMode;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public CheckMarkTintHelper(final CheckMarkView view)
    {
        tintList = null;
        tintMode = null;
        hasTintList = false;
        hasTintMode = false;
        this.view = view;
    }

    public final void applyTint()
    {
        final Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        // Does nothing without a drawable or before either setter has run, which leaves the
        // drawable untinted.
        if (checkMarkDrawable != null && (hasTintList || hasTintMode)) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            final Drawable drawable = checkMarkDrawable.mutate();
            if (hasTintList) {
                drawable.setTintList(tintList);
            }
            if (hasTintMode) {
                drawable.setTintMode(tintMode);
            }
            // Refreshes the state so a stateful tint list picks the color for the view's current
            // state.
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(drawable);
        }
    }

    public ColorStateList getSupportCheckMarkTintList()
    {
        return tintList;
    }

    public android.graphics.PorterDuff.Mode getSupportCheckMarkTintMode()
    {
        return tintMode;
    }

    public void setSupportCheckMarkTintList(ColorStateList colorstatelist)
    {
        tintList = colorstatelist;
        hasTintList = true;
        applyTint();
    }

    public void setSupportCheckMarkTintMode(PorterDuff.Mode mode)
    {
        tintMode = mode;
        hasTintMode = true;
        applyTint();
    }
}
