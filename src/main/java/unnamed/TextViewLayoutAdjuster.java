package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Base class for layout settings applied to a TextView's StaticLayout.
 */
public abstract class TextViewLayoutAdjuster {

    public abstract void applyLayoutParams(final StaticLayout.Builder builder, final TextView tv);

    /**
     * Obtains the horizontal scrolling mode via reflection, falling back to false.
     */
    public boolean isHorizontallyScrolling(TextView tv) {
        return (Boolean) ReflectiveInvoker.invokeOrDefault(tv, "getHorizontallyScrolling", Boolean.FALSE);
    }

}
