/*
 * LinearLayout layout parameters built from a width and height, from XML attributes, or from other
 * layout or margin params; each constructor only passes its arguments to the matching superclass
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutCompatParams extends LinearLayout.LayoutParams {
    public LinearLayoutCompatParams(int width, int height) {
        super(width, height);
    }

    public LinearLayoutCompatParams(Context context,
                                    AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LinearLayoutCompatParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    public LinearLayoutCompatParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }
}
