/*
 * A popup helper with two modes chosen by constructor. Mode 0 shows a submenu and anchors it to
 * the presenter's x view, or to v when x is null, unless the item's flag 32 is set. Mode 1 shows a
 * whole menu with gravity 8388613. Both modes register the presenter's M as presenter callback.
 * onDismiss clears the presenter reference matching the mode before running the inherited
 * dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class OverflowMenuPopup extends PopupMenuHelper {
    public final int menuKind;
    public final androidx.appcompat.widget.b presenter;

    public OverflowMenuPopup(androidx.appcompat.widget.b menuPresenter, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, AttrRes.actionOverflowMenuStyle, 0);
        this.menuKind = 0;
        this.presenter = menuPresenter;
        // When flag 32 is set, the anchor stays the view passed to the super constructor.
        if ((((MenuItemModel) subMenu.getItem()).flags & 32) != 32) {
            View view2 = menuPresenter.x;
            View anchorView = view2 == null ? (View) menuPresenter.v : view2;
            setAnchorView(anchorView);
        }
        setPresenterCallback(menuPresenter.M);
    }

    @Override
    public final void onDismiss() {
        switch (this.menuKind) {
            case 0:
                // Mode 0 clears J and resets N to 0.
                this.presenter.J = null;
                this.presenter.N = 0;
                super.onDismiss();
                return;
            default:
                MenuModel menu = this.presenter.c;
                // Mode 1 closes the menu c with true only when it is non-null, then clears I.
                if (menu != null) {
                    menu.close(true);
                }
                this.presenter.I = null;
                super.onDismiss();
                return;
        }
    }

    public OverflowMenuPopup(androidx.appcompat.widget.b menuPresenter, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, AttrRes.actionOverflowMenuStyle, 0);
        this.menuKind = 1;
        this.presenter = menuPresenter;
        setGravity(8388613);
        setPresenterCallback(menuPresenter.M);
    }
}
