/*
 * Observes an adapter's data set and forwards every notification to one target object, with the
 * int given at construction choosing how that target is cast and handled. Type 0 treats the target
 * as a PopupHost, type 1 as a TabLayout, and any other value as an AdapterChangeListener.
 */
package unnamed;

import android.database.DataSetObserver;

import com.google.android.material.tabs.TabLayout;

public final class AdapterDataObserver extends DataSetObserver {
    public final int type;
    public final Object target;

    public AdapterDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        // On a change, the popup is re-shown only if it is already showing, so a hidden popup
        // stays hidden.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupHost popupWindow = (PopupHost) obj;
                if (popupWindow.popupWindow.isShowing()) {
                    popupWindow.show();
                    return;
                }
                return;
            case 1:
                ((TabLayout) obj).i();
                return;
            default:
                ((AdapterChangeListener) obj).onDataSetChanged();
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Invalidation dismisses the popup instead of refreshing it, while the other two types
            // react the same way as to a change.
            case 0:
                ((PopupHost) obj).dismiss();
                return;
            case 1:
                ((TabLayout) obj).i();
                return;
            default:
                ((AdapterChangeListener) obj).onDataSetChanged();
                return;
        }
    }
}
