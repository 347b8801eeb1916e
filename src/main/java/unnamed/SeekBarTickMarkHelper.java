/*
 * Adds a tint-aware tick-mark drawable to a TickSeekBar on top of what ProgressBarHelper does for
 * it. Attribute loading and the public setters all end in setTickMark or applyTint, which keep the
 * drawable hooked to the seek bar and tinted. drawTicks then stamps the mark max + 1 times across
 * the width inside the padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarTickMarkHelper extends ProgressBarHelper {
    public Drawable tickMark;
    public ColorStateList tickMarkTintList;
    public PorterDuff.Mode tickMarkTintMode;
    /**
     * These flags record that a tint came from attributes or a setter; applyTint changes the
     * drawable only when one of them is true.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final TickSeekBar seekBar;

    public SeekBarTickMarkHelper(TickSeekBar tickSeekBar) {
        super(tickSeekBar);
        this.tickMarkTintList = null;
        this.tickMarkTintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.seekBar = tickSeekBar;
    }

    /**
     * The superclass loads first; the thumb is replaced only when its attribute yields a drawable,
     * while setTickMark runs even with null, clearing any earlier mark.
     */
    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        TickSeekBar tickSeekBar = this.seekBar;
        Context context = tickSeekBar.getContext();
        int[] attrs = Styleables.AppCompatSeekBar;
        StyledAttributes attributes = StyledAttributes.obtain(context, attributeSet, attrs, i);
        ViewAttributes.saveAttributeData(tickSeekBar, context, Styleables.AppCompatSeekBar, attributeSet, attributes.getWrappedTypeArray(), i);
        Drawable thumb = attributes.getDrawableIfKnown(Styleables.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            tickSeekBar.setThumb(thumb);
        }
        setTickMark(attributes.getDrawable(Styleables.AppCompatSeekBar_tickMark));
        TypedArray typedArray = attributes.typedArray;
        if (typedArray.hasValue(Styleables.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode is passed as parseTintMode's fallback, and hasTintMode is set
            // whenever the attribute is present.
            this.tickMarkTintMode = TintModes.parseTintMode(typedArray.getInt(Styleables.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(Styleables.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = attributes.getColorStateList(Styleables.AppCompatSeekBar_tickMarkTint);
            this.hasTintList = true;
        }
        attributes.recycle();
        applyTint();
    }

    /**
     * Mutates before tinting so other users of the same drawable resource are not tinted too, then
     * reapplies the seek bar's state, since a tint list picks its color by state.
     */
    public final void applyTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                Drawable mutate = drawable.mutate();
                this.tickMark = mutate;
                if (this.hasTintList) {
                    mutate.setTintList(this.tickMarkTintList);
                }
                if (this.hasTintMode) {
                    this.tickMark.setTintMode(this.tickMarkTintMode);
                }
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTicks(Canvas canvas) {
        int width;
        if (this.tickMark != null) {
            TickSeekBar tickSeekBar = this.seekBar;
            int max = tickSeekBar.getMax();
            // A max of 0 or 1 draws no ticks.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half size of 1; bounds are centred on
                // the origin, so a 10x6 mark gets (-5, -3, 5, 3).
                int halfHeight = 1;
                if (intrinsicWidth >= 0) {
                    width = intrinsicWidth / 2;
                } else {
                    width = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                this.tickMark.setBounds(-width, -halfHeight, width, halfHeight);
                // With 300 px width, 20 px padding each side and max 4, spacing is 260 / 4 = 65,
                // putting marks at 20, 85, 150, 215 and 280.
                float spacing = (float) ((tickSeekBar.getWidth() - tickSeekBar.getPaddingLeft()) - tickSeekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(tickSeekBar.getPaddingLeft(), tickSeekBar.getHeight() / 2);
                for (int tick = 0; tick <= max; tick++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    public final Drawable getTickMark() {
        return this.tickMark;
    }

    public final ColorStateList getTickMarkTintList() {
        return this.tickMarkTintList;
    }

    public final PorterDuff.Mode getTickMarkTintMode() {
        return this.tickMarkTintMode;
    }

    /**
     * Unhooks the old drawable so it stops invalidating the seek bar, then hooks the new one with
     * the bar's layout direction and state.
     */
    public final void setTickMark(Drawable drawable) {
        Drawable drawable2 = this.tickMark;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMark = drawable;
        TickSeekBar tickSeekBar = this.seekBar;
        if (drawable != null) {
            drawable.setCallback(tickSeekBar);
            drawable.setLayoutDirection(tickSeekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(tickSeekBar.getDrawableState());
            }
            applyTint();
        }
        tickSeekBar.invalidate();
    }

    /**
     * Because the flag stays set, a later setTickMark reapplies this tint through applyTint.
     */
    public final void setTickMarkTintList(ColorStateList colorStateList) {
        this.tickMarkTintList = colorStateList;
        this.hasTintList = true;
        applyTint();
    }

    public final void setTickMarkTintMode(PorterDuff.Mode mode) {
        this.tickMarkTintMode = mode;
        this.hasTintMode = true;
        applyTint();
    }
}
