/*
 * Handles a view click in one of eight ways, chosen by kind, each treating target as a different
 * owner. The ways are: dismissing it, routing dialog button presses to their stored messages,
 * cancelling a sheet dialog on an outside tap, and toggling a calendar between day and year
 * selection. The rest are selecting a navigation menu item, collapsing a toolbar's expanded action
 * view, editing per-group track overrides, and finishing an activity. Kinds 0 to 6 are matched by
 * value; every other value goes to the activity branch.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class ClickHandler
implements View.OnClickListener {

    /**
     * Set once by the constructor; it decides both the branch in onClick and the type target is
     * cast to.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((Dismisser) target).dismiss();
                return;
            }
            case 1: {
                DialogButtonController controller = (DialogButtonController) target;
                Message message = null;
                // A copy of the stored message is sent, because a Message cannot be sent twice;
                // this keeps the stored one usable for later clicks.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Message 1 carrying the dialog is posted after any button message, and also when
                // the clicked view has no message set.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 2: {
                SheetDialog sheetDialog = (SheetDialog) target;
                // Taps are ignored unless the dialog is cancelable and currently showing.
                if (!sheetDialog.cancelable || !sheetDialog.isShowing()) return;
                // windowCloseOnTouchOutside is read from the theme only on the first qualifying
                // tap and then cached; it defaults to true when the theme leaves it unset.
                if (!sheetDialog.attributesLoaded) {
                    TypedArray array = sheetDialog.getContext()
                            .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    sheetDialog.cancelOnTouchOutside = array.getBoolean(0, true);
                    array.recycle();
                    sheetDialog.attributesLoaded = true;
                }
                if (!sheetDialog.cancelOnTouchOutside) return;
                sheetDialog.cancel();
                return;
            }
            case 3: {
                MaterialCalendar materialCalendar = (MaterialCalendar) target;
                // Only YEAR and DAY are handled; any other selector value leaves the calendar
                // unchanged.
                MaterialCalendar.CalendarSelector selector = materialCalendar.u;
                if (selector == MaterialCalendar.CalendarSelector.YEAR) {
                    materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
                    materialCalendar.x.announceForAccessibility(materialCalendar.getString(StringIds.mtrl_picker_toggled_to_day_selection));
                } else if (selector == MaterialCalendar.CalendarSelector.DAY) {
                    materialCalendar.setSelector(MaterialCalendar.CalendarSelector.YEAR);
                    materialCalendar.w.announceForAccessibility(materialCalendar.getString(StringIds.mtrl_picker_toggled_to_year_selection));
                }
                return;
            }
            case 4: {
                MenuEntry itemData = ((NavigationItemView) view).getItemData();
                NavMenuView menuView = (BottomNavMenuView) target;
                PresenterHolder presenterHolder = menuView.menuHolder;
                NavigationBarPresenter presenter = menuView.presenter;
                // The item action runs first. The item is then marked checked unless it is null,
                // not checkable, or was handled by the action and left unchecked.
                boolean handled = presenterHolder.menu.performItemAction(itemData, presenter, 0);
                if (itemData == null || !itemData.isCheckable() || handled && !itemData.isChecked()) return;
                menuView.setCheckedItem(itemData);
                return;
            }
            case 5: {
                MenuEntry menuEntry = null;
                // Nothing happens when there is no holder or when it has no expanded item.
                ActionBarHolder actionBarHolder = ((Toolbar) target).d0;
                if (actionBarHolder != null) {
                    menuEntry = actionBarHolder.expandedItem;
                }
                if (menuEntry == null) return;
                menuEntry.collapseActionView();
                return;
            }
            case 6: {
                TrackSelectionView selectionView = (TrackSelectionView) target;
                HashMap overrides = selectionView.u;
                // A click on c or on d clears every override; the two differ only in whether z
                // becomes true or false.
                if (view == selectionView.c) {
                    selectionView.z = true;
                    overrides.clear();
                } else if (view == selectionView.d) {
                    selectionView.z = false;
                    overrides.clear();
                } else {
                    // Any other clicked view must carry a TrackViewTag; a missing tag throws
                    // NullPointerException on the next line.
                    selectionView.z = false;
                    Object tag = view.getTag();
                    Objects.requireNonNull(tag);
                    TrackViewTag trackTag = (TrackViewTag) tag;
                    TrackGroupInfo groupInfo = trackTag.groupInfo;
                    MediaTrackGroup mediaTrackGroup = groupInfo.getMediaTrackGroup();
                    int trackIndex = trackTag.trackIndex;
                    TrackOverride override = (TrackOverride) overrides.get(mediaTrackGroup);
                    // With no override yet for this group, all other overrides are cleared first
                    // when w is false, and the group then gets an override holding just this
                    // track.
                    if (override == null) {
                        if (!selectionView.w && !overrides.isEmpty()) {
                            overrides.clear();
                        }
                        overrides.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, ImmutableLists.of(trackIndex)));
                    } else {
                        ArrayList indices = new ArrayList<>(override.trackIndices);
                        boolean checked = ((CheckedTextView) view).isChecked();
                        // A currently checked track can be removed only when the group is adaptive
                        // or when w is set and f has more than one entry. For indices [0, 2],
                        // clicking track 2 leaves [0]; clicking 0 after that removes the group's
                        // override altogether.
                        boolean adaptive = selectionView.v && groupInfo.adaptiveSupported;
                        boolean removable = adaptive || (selectionView.w && selectionView.f.size() > 1);
                        if (checked && removable) {
                            indices.remove(Integer.valueOf(trackIndex));
                            if (indices.isEmpty()) {
                                overrides.remove(mediaTrackGroup);
                            } else {
                                overrides.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, indices));
                            }
                        } else if (!checked) {
                            if (adaptive) {
                                indices.add(Integer.valueOf(trackIndex));
                                overrides.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, indices));
                            } else {
                                overrides.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, ImmutableLists.of(trackIndex)));
                            }
                        }
                    }
                }
                selectionView.a();
                return;
            }
            // Every kind above 6 or below 0 ends here; state is set to 2 before finish is
            // requested on the activity.
            default: {
                ActivityHolder activityHolder = (ActivityHolder) target;
                activityHolder.state = 2;
                activityHolder.activity.finish();
                return;
            }
        }
    }
}
