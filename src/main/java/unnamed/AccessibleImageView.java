/*
 * Abstract image view base that also listens for accessibility state changes; its only constructor
 * passes null for both the context and the attributes.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class AccessibleImageView extends AppCompatImageView implements AccessibilityManager.AccessibilityStateChangeListener {
    protected AccessibleImageView() {
        super(null, null);
    }
}
