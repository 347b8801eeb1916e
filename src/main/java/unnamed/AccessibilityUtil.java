/*
 * Passes a null selection to the given accessibility node's setSelection.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityUtil {
    public static void clearSelection(AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setSelection(null);
    }
}
