/*
 * Reads one size-bounded layout variant from an XML resource parser and tests whether a given
 * width and height fall inside it. The constructor resolves the parser's attributes against the
 * Variant styleable and stores up to four bounds. When the constraints attribute points at a
 * layout resource, it also inflates that layout and captures it through an AttributeReader. The
 * public fields are left for callers to read after construction, and matches consults only the
 * four bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutVariant {

    /**
     * NaN marks a side without a bound, and matches skips the test for that side.
     */
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    public int constraintsId = -1;
    public AttributeReader constraintSet;

    public ConstraintLayoutVariant(Context context, XmlResourceParser xmlResourceParser) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ResourceIds.Variant);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == ResourceIds.Variant_constraints) {
                // The id is stored before its type is checked, so constraintsId is set even when
                // the resource is not a layout; in that case constraintSet stays null.
                int resourceId = obtainStyledAttributes.getResourceId(index, this.constraintsId);
                this.constraintsId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.constraintsId);
                if ("layout".equals(resourceTypeName)) {
                    AttributeReader attributeReader = new AttributeReader();
                    this.constraintSet = attributeReader;
                    // Inflation uses a null parent and casts the root view to ConstraintLayout, so
                    // a referenced layout whose root is another view type fails here with
                    // ClassCastException.
                    attributeReader.readFrom((ConstraintLayout) LayoutInflater.from(context).inflate(this.constraintsId, null));
                }
            } else if (index == ResourceIds.Variant_region_heightLessThan) {
                this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
            } else if (index == ResourceIds.Variant_region_heightMoreThan) {
                this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
            } else if (index == ResourceIds.Variant_region_widthLessThan) {
                this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
            } else if (index == ResourceIds.Variant_region_widthMoreThan) {
                this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray goes back to the system only after the loop has read every attribute, and
        // it must not be read after this call.
        obtainStyledAttributes.recycle();
    }

    // Whether the given width and height lie inside this variant's region; unset bounds are NaN.
    public final boolean matches(float f, float f2) {
        // Bounds are inclusive: a width of 100 against a minWidth of 100 passes, while 99.5 fails.
        if (!Float.isNaN(this.minWidth) && f < this.minWidth) {
            return false;
        }
        if (!Float.isNaN(this.minHeight) && f2 < this.minHeight) {
            return false;
        }
        if (!Float.isNaN(this.maxWidth) && f > this.maxWidth) {
            return false;
        }
        // The last check is folded into the return, so a height equal to maxHeight still matches.
        return Float.isNaN(this.maxHeight) || !(f2 > this.maxHeight);
    }
}
