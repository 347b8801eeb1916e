/*
 * Base for constraint helpers that push their own visibility and elevation onto the views they
 * reference. init records which of the two attributes the XML set. onAttachedToWindow and the two
 * setters then apply them through the parent ConstraintLayout. Subclasses supply
 * updateConstraints. Nothing happens unless the parent is a ConstraintLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewsHelper extends ConstraintHelperView {
    /**
     * Set only in init when the XML attributes include elevation; never cleared afterward.
     */
    public boolean applyElevation;
    /**
     * Set only in init when the XML attributes include visibility; never cleared afterward.
     */
    public boolean applyVisibility;

    public ReferencedViewsHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void updateConstraints(LayoutWidget widget, int i, int i2);

    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        // The same inherited routine that setElevation and setVisibility call, run before each
        // layout pass.
        applyLayoutFeatures(container);
    }

    @Override
    public void init(AttributeSet attrs) {
        // The base class reads its own attributes first; this override only scans for the two
        // flags.
        super.init(attrs);
        if (attrs != null) {
            // Only attributes the XML actually sets appear among the indexes, so a flag becomes
            // true only when that attribute is present.
            TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.ConstraintLayout_Layout);
            int attrCount = a.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                int attr = a.getIndex(i);
                if (attr == ResourceIds.ConstraintLayout_Layout_android_visibility) {
                    this.applyVisibility = true;
                } else if (attr == ResourceIds.ConstraintLayout_Layout_android_elevation) {
                    this.applyElevation = true;
                }
            }
            // Returns the TypedArray to the system after use; it must not be read after this line.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the parent lookup and the loop when the XML set neither attribute.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // count and ids are inherited; ids that the parent no longer contains give a null
                // view and are skipped.
                for (int i = 0; i < count; i++) {
                    int id = ids[i];
                    View view = constraintLayout.getViewById(id);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's current translationZ, so each attach
                        // adds it again. For example, translationZ 2 and elevation 4 give 6, and
                        // 10 after a second attach. A zero or negative elevation leaves
                        // translationZ unchanged.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Only a ConstraintLayout parent gets the new value pushed to the referenced views; any
        // other parent gets only the helper's own change.
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The new visibility is applied to this view first, so the routine below sees it through
        // getVisibility.
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }
}
