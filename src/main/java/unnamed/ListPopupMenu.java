/*
 * Contract for a popup that shows a list: it can be shown, dismissed, asked whether it is visible,
 * and asked for its ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopupMenu {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
