/*
 * One accessibility delegate class serves several widget types; kind decides how target is cast
 * and what is added after the base behaviour. For events, kind 2 copies a checkable image button's
 * checked state, and kind 6 describes a pager's scrollability and, for event type 4096, its item
 * range. For node info, kinds 0 to 5 add a dismiss action, checkable state, a position in a toggle
 * group or a custom action, and any higher kind is handled as a pager. Only kinds 0, 1 and 6
 * change how actions are performed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {
    // Selects which kind of widget the target is
    public final int kind;
    /**
     * Cast according to kind; a target of the wrong type throws ClassCastException when the
     * matching callback runs.
     */
    public final Object target;

    /**
     * The constructor does not check that obj matches i, so callers must pair them correctly.
     */
    public ViewAccessibilityDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 2:
                // The base class fills the event first; the checked flag is then overwritten with
                // the button's field.
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                accessibilityEvent.setChecked(checkableImageButton.checked);
                break;
            case 6:
                PagerView pagerView = (PagerView) this.target;
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(PagerView.class.getName());
                PageAdapter adapter = pagerView.adapter;
                // A pager counts as scrollable only when it has an adapter with more than one
                // page; a null adapter or a single page gives false.
                accessibilityEvent.setScrollable(adapter != null && adapter.getCount() > 1);
                // For event type 4096 the reported range is just the current page. For example,
                // page 2 of 5 gives item count 5, from index 2 and to index 2. The adapter field
                // is read again here before use.
                if (accessibilityEvent.getEventType() == 4096 && (adapter = pagerView.adapter) != null) {
                    accessibilityEvent.setItemCount(adapter.getCount());
                    accessibilityEvent.setFromIndex(pagerView.currentItem);
                    accessibilityEvent.setToIndex(pagerView.currentItem);
                    break;
                }
                break;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        boolean z;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // Kind 0 always offers action 1048576 and marks the node dismissable;
                // performAccessibilityAction handles that same id.
                nodeInfo.addAction(1048576);
                nodeInfo.setDismissable(true);
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // Kind 1 offers action 1048576 only while the dialog is cancelable, matching
                // performAccessibilityAction, which cancels only in that case.
                if (((CancelableSheetDialog) obj).cancelable) {
                    nodeInfo.addAction(1048576);
                    nodeInfo.setDismissable(true);
                } else {
                    nodeInfo.setDismissable(false);
                }
                break;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                nodeInfo.setCheckable(checkableImageButton.checkable);
                nodeInfo.setChecked(checkableImageButton.checked);
                break;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                int i3 = MaterialButtonToggleGroup.F;
                // Stays -1 unless view is found among the group's children.
                int i = -1;
                if (view instanceof MaterialButton) {
                    // Index among the visible buttons only
                    int visibleIndex = 0;
                    // Counts the MaterialButton children before view whose visibility is not 8
                    // (GONE), so hidden buttons don't shift the index. For example, with children
                    // A visible, B gone and C visible, view C gets index 1. The index and the
                    // button's C field then go into the collection item info.
                    for (int i4 = 0; i4 < materialButtonToggleGroup.getChildCount(); i4++) {
                        if (materialButtonToggleGroup.getChildAt(i4) == view) {
                            i = visibleIndex;
                            break;
                        }
                        if ((materialButtonToggleGroup.getChildAt(i4) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(i4).getVisibility() != 8) {
                            visibleIndex++;
                        }
                    }
                }
                nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(0, 1, i, 1, ((MaterialButton) view).C));
                break;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                com.google.android.material.datepicker.l lVar = (com.google.android.material.datepicker.l) obj;
                // Adds a custom action with id 16. Its label is one of two picker toggle strings,
                // chosen by whether B's getVisibility() returns 0.
                nodeInfo.addCustomAction(new AccessibilityActionWrapper(16, lVar.B.getVisibility() == 0 ? lVar.getString(MaterialStringResIds.mtrl_picker_toggle_to_year_selection) : lVar.getString(MaterialStringResIds.mtrl_picker_toggle_to_day_selection)));
                break;
            case 5:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // Kind 5 sets only the checkable flag, taken from the menu item view's field.
                nodeInfo.setCheckable(((NavigationMenuItemView) obj).checkable);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // Any kind above 5 reaches this branch and is cast to PagerView.
                nodeInfo.setClassName(PagerView.class.getName());
                PagerView pagerView = (PagerView) obj;
                PageAdapter adapter = pagerView.adapter;
                if (adapter != null && adapter.getCount() > 1) {
                    z = true;
                } else {
                    z = false;
                }
                nodeInfo.setScrollable(z);
                // Each direction is offered only when the pager can scroll that way: 4096 for
                // direction 1 and 8192 for direction -1. These are the same pairs
                // performAccessibilityAction checks.
                if (pagerView.canScrollHorizontally(1)) {
                    nodeInfo.addAction(4096);
                }
                if (pagerView.canScrollHorizontally(-1)) {
                    nodeInfo.addAction(8192);
                    break;
                }
                break;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int i2 = this.kind;
        Object obj = this.target;
        boolean z = true;
        switch (i2) {
            case 0:
                if (i == 1048576) {
                    ((SheetBehavior) obj).setState(3);
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 1:
                // Kind 1 consumes action 1048576 only when the dialog is cancelable; otherwise the
                // action falls through to the base class.
                if (i == 1048576) {
                    CancelableSheetDialog sheetDialog = (CancelableSheetDialog) obj;
                    if (sheetDialog.cancelable) {
                        sheetDialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 6:
                PagerView pagerView = (PagerView) obj;
                // The base class gets the first chance. Only if it declines does the pager move
                // one page, and only when it can scroll that way. For example, current item 2 with
                // action 4096 moves to 3, while action 8192 when it cannot scroll back returns
                // false.
                if (!super.performAccessibilityAction(view, i, bundle)) {
                    if (i != 4096) {
                        if (i == 8192 && pagerView.canScrollHorizontally(-1)) {
                            pagerView.setCurrentItem(pagerView.currentItem - 1);
                            return z;
                        }
                    } else if (pagerView.canScrollHorizontally(1)) {
                        pagerView.setCurrentItem(pagerView.currentItem + 1);
                        return z;
                    }
                    z = false;
                }
                return z;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
