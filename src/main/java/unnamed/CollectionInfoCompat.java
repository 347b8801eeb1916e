/*
 * Wraps a platform AccessibilityNodeInfo.CollectionInfo, stored as an Object and cast back in each
 * getter. Item counts come from SdkRecordRegistrar on API 35 and later and are -1 below it.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoCompat {
    public final Object mInfo;

    public CollectionInfoCompat(AccessibilityNodeInfo.CollectionInfo info) {
        this.mInfo = info;
    }

    public static CollectionInfoCompat obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        // The third argument, hierarchical, is always false here.
        return new CollectionInfoCompat(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    public int getRowCount() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).getRowCount();
    }

    public int getColumnCount() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).getColumnCount();
    }

    public int getSelectionMode() {
        return ((AccessibilityNodeInfo.CollectionInfo) this.mInfo).getSelectionMode();
    }

    public int getItemCount() {
        if (Build.VERSION.SDK_INT >= 35) {
            return SdkRecordRegistrar.countItems(this.mInfo);
        }
        // Below API 35 the answer is -1, for example on API 34.
        return -1;
    }

    public int getImportantForAccessibilityItemCount() {
        if (Build.VERSION.SDK_INT >= 35) {
            return SdkRecordRegistrar.countImportantItems(this.mInfo);
        }
        return -1;
    }
}
