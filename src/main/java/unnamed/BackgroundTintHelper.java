/*
 * Keeps the background tint of one View in step with three sources and applies the one that wins
 * to the background drawable. The internal tint comes from the tint manager's lookup for the
 * current background resource, the support tint is set through the setSupport* methods, and the
 * platform tint is read from the view's own background tint list and mode. Every setter ends by
 * calling applyTint, which picks one source in priority order and hands it, with the view's
 * drawable state, to DrawableTintManager.tintDrawable. loadFromAttributes seeds the resource id,
 * the internal tint and the platform tint from styled attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundTintHelper
{
    /**
     * Resource id of the current background, or -1 when none is known; the internal tint is looked
     * up from it.
     */
    public int backgroundResId;
    /**
     * Null whenever the resource lookup found no tint list, so applyTint can test it for presence.
     */
    public TintState internalTint;
    /**
     * Scratch state reused by applyTint so that no new TintState is made on each call.
     */
    public TintState pendingTint;
    /**
     * Set only through the setSupport* methods; once created it is never cleared and beats the
     * internal tint.
     */
    public TintState supportTint;
    public final DrawableTintManager tintManager;
    public final View view;
    
    public BackgroundTintHelper(final View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.tintManager = DrawableTintManager.get();
    }
    
    /**
     * Priority: the platform tint list or mode (checked only when an internal tint exists), then
     * the support tint, then the internal tint; with no background drawable nothing is tinted.
     */
    public final void applyTint() {
        final View view = this.view;
        final Drawable background = view.getBackground();
        Label_0016: {
            if (background == null) {
                break Label_0016;
            }
            if (this.internalTint != null) {
                Object pendingTint;
                if ((pendingTint = this.pendingTint) == null) {
                    pendingTint = (this.pendingTint = new TintState());
                }
                final TintState pendingTint2 = (TintState)pendingTint;
                // Cleared on every call so a list or mode from an earlier call cannot remain once
                // the view no longer reports it.
                pendingTint2.tintList = null;
                pendingTint2.hasTintList = false;
                pendingTint2.tintMode = null;
                pendingTint2.hasTintMode = false;
                final WeakHashMap viewMap = ViewCompatTagStore.viewMap;
                final ColorStateList backgroundTintList = view.getBackgroundTintList();
                if (backgroundTintList != null) {
                    pendingTint2.hasTintList = true;
                    pendingTint2.tintList = backgroundTintList;
                }
                final PorterDuff.Mode backgroundTintMode = view.getBackgroundTintMode();
                if (backgroundTintMode != null) {
                    pendingTint2.hasTintMode = true;
                    pendingTint2.tintMode = backgroundTintMode;
                }
                // With neither a platform list nor a mode, control falls through to the support
                // and internal tints.
                if (pendingTint2.hasTintList || pendingTint2.hasTintMode) {
                    DrawableTintManager.tintDrawable(background, pendingTint2, view.getDrawableState());
                    return;
                }
            }
            final TintState supportTint = this.supportTint;
            if (supportTint != null) {
                DrawableTintManager.tintDrawable(background, supportTint, view.getDrawableState());
                return;
            }
            final TintState internalTint = this.internalTint;
            if (internalTint != null) {
                DrawableTintManager.tintDrawable(background, internalTint, view.getDrawableState());
            }
        }
    }
    
    /**
     * The int argument goes to StyledAttributes.obtain and saveAttributeData; it is not stored as
     * backgroundResId, which comes from the attribute.
     */
    public final void loadFromAttributes(final AttributeSet set, final int backgroundResId) {
        final View view = this.view;
        final StyledAttributes attributes = StyledAttributes.obtain(view.getContext(), set, Styleable.ViewBackgroundHelper, backgroundResId);
        final TypedArray typedArray = attributes.typedArray;
        ViewCompatTagStore.saveAttributeData(view, view.getContext(), Styleable.ViewBackgroundHelper, set, attributes.getWrappedTypeArray(), backgroundResId);
        try {
            if (typedArray.hasValue(Styleable.ViewBackgroundHelper_android_background)) {
                // A background attribute that is not a resource reference yields -1, keeping the
                // "no resource" convention.
                this.backgroundResId = typedArray.getResourceId(Styleable.ViewBackgroundHelper_android_background, -1);
                final DrawableTintManager tintManager = this.tintManager;
                final Context context = view.getContext();
                final int backgroundResId2 = this.backgroundResId;
                final ColorStateList tintList;
                // Lookups on the shared tint manager are made under its lock, as in
                // setBackgroundResource.
                synchronized (tintManager) {
                    tintList = tintManager.resourceManager.getTintList(context, backgroundResId2);
                }
                // A missing tint list leaves any earlier internal tint in place; only
                // setBackgroundResource or reset clears it.
                if (tintList != null) {
                    this.setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(Styleable.ViewBackgroundHelper_backgroundTint)) {
                view.setBackgroundTintList(attributes.getColorStateList(Styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (typedArray.hasValue(Styleable.ViewBackgroundHelper_backgroundTintMode)) {
                view.setBackgroundTintMode(TintModes.parseTintMode(typedArray.getInt(Styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        }
        finally {
            // Recycled in finally so the typed array is released even when reading an attribute
            // throws.
            attributes.recycle();
        }
    }
    
    /**
     * Drops the resource id and the internal tint; a support tint that was set stays in force.
     */
    public final void reset() {
        this.backgroundResId = -1;
        this.setInternalBackgroundTint(null);
        this.applyTint();
    }
    
    public final void setBackgroundResource(final int backgroundResId) {
        final ColorStateList list = null;
        this.backgroundResId = backgroundResId;
        final DrawableTintManager tintManager = this.tintManager;
        ColorStateList tintList;
        // Without a tint manager the list stays null, which clears the internal tint.
        if (tintManager != null) {
            final Context context = this.view.getContext();
            synchronized (tintManager) {
                tintList = tintManager.resourceManager.getTintList(context, backgroundResId);
            }
        }
        else {
            tintList = list;
        }
        // setInternalBackgroundTint already calls applyTint, so the tint is applied twice here.
        this.setInternalBackgroundTint(tintList);
        this.applyTint();
    }
    
    /**
     * Null both when no support tint was ever set and when null was set as the list.
     */
    public ColorStateList getSupportBackgroundTintList() {
        final TintState supportTint = this.supportTint;
        ColorStateList list;
        if (supportTint != null) {
            list = (ColorStateList)supportTint.tintList;
        }
        else {
            list = null;
        }
        return list;
    }
    
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        final TintState supportTint = this.supportTint;
        PorterDuff.Mode mode;
        if (supportTint != null) {
            mode = (PorterDuff.Mode)supportTint.tintMode;
        }
        else {
            mode = null;
        }
        return mode;
    }
    
    /**
     * A null list drops the whole internal state instead of keeping it with hasTintList false.
     */
    public void setInternalBackgroundTint(final ColorStateList colorStateList) {
        if (colorStateList != null) {
            Object internalTint;
            if ((internalTint = this.internalTint) == null) {
                internalTint = (this.internalTint = new TintState());
            }
            final TintState internalTint2 = (TintState)internalTint;
            internalTint2.tintList = colorStateList;
            internalTint2.hasTintList = true;
        }
        else {
            this.internalTint = null;
        }
        this.applyTint();
    }
    
    /**
     * Even a null list is marked as set, so the support tint object exists and takes priority over
     * the internal tint; the support mode is left unchanged.
     */
    public void setSupportBackgroundTintList(final ColorStateList c) {
        if (this.supportTint == null) {
            this.supportTint = new TintState();
        }
        final TintState supportTint = this.supportTint;
        supportTint.tintList = c;
        supportTint.hasTintList = true;
        this.applyTint();
    }
    
    /**
     * Same as the list setter: the mode is marked set even when null, and the support list is left
     * unchanged.
     */
    public void setSupportBackgroundTintMode(final PorterDuff.Mode d) {
        if (this.supportTint == null) {
            this.supportTint = new TintState();
        }
        final TintState supportTint = this.supportTint;
        supportTint.tintMode = d;
        supportTint.hasTintMode = true;
        this.applyTint();
    }
}
