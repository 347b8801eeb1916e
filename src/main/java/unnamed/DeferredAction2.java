/*
 * Runs one of five deferred computations, chosen by kind, which is fixed at construction. The
 * three-argument constructor takes the kind directly, and the two-argument one fixes kind 4 for a
 * time picker state. Kind 0 picks the visible list item nearest the viewport center, and kind 2
 * removes an ingredient from a cup view model. The other kinds pass target and index to library
 * helpers and return their result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum;

import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {

    public final Object target;
    public final int index;
    public final int kind;

    /**
     * Any kind outside 0 to 3 falls to the default branch, which casts target to TimePickerState.
     */
    public DeferredAction2(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }
    public DeferredAction2(int i, TimePickerState timePickerState) {
        this.kind = 4;
        this.index = i;
        this.target = timePickerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Index of the visible item whose center is closest to the viewport center
                LazyListState lazyListState = (LazyListState) target;
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                int viewportStartOffset = layoutInfo.getViewportStartOffset();
                // With start 100 and end 900 the center is (800 / 2) + 100 = 500; integer division
                // drops any half pixel.
                int viewportCenter = (layoutInfo.getViewportEndOffset() - layoutInfo.getViewportStartOffset()) / 2
                        + viewportStartOffset;
                Iterator<LazyListItemInfo> it = layoutInfo.getVisibleItemsInfo().iterator();
                Object obj;
                if (!it.hasNext()) {
                    obj = null;
                } else {
                    obj = it.next();
                    if (it.hasNext()) {
                        LazyListItemInfo lazyListItemInfo2 = (LazyListItemInfo) obj;
                        int offset = lazyListItemInfo2.getOffset();
                        // An item's distance is the absolute value of offset + size/2 − center; an
                        // item at offset 300 with size 200 against center 500 gives |400 − 500| =
                        // 100.
                        int abs = Math.abs(lazyListItemInfo2.getSize() / 2 + offset - viewportCenter);
                        do {
                            Object next = it.next();
                            LazyListItemInfo lazyListItemInfo3 = (LazyListItemInfo) next;
                            int offset2 = lazyListItemInfo3.getOffset();
                            int abs2 = Math.abs(lazyListItemInfo3.getSize() / 2 + offset2 - viewportCenter);
                            // The comparison is strict, so on a tie the item seen earlier is kept.
                            if (abs > abs2) {
                                obj = next;
                                abs = abs2;
                            }
                        } while (it.hasNext());
                    }
                }
                LazyListItemInfo lazyListItemInfo4 = (LazyListItemInfo) obj;
                // When no items are visible, the stored index is returned as the fallback.
                return lazyListItemInfo4 != null ? lazyListItemInfo4.getIndex() : index;
            }
            case 1:
                return LoremIpsum.a((Counter) target, index);
            case 2:
                AddCupViewModel addCupViewModel = (AddCupViewModel) target;
                CommonCup commonCupObj = addCupViewModel.getCommonCupObj();
                // An out-of-range index leaves the cup untouched, yet Unit is still returned.
                if (index >= 0 && index < commonCupObj.getIngredients().size()) {
                    commonCupObj.getIngredients().remove(index);
                    // The ingredient list is edited in place, then the cup is set back on the
                    // model before refreshData runs.
                    addCupViewModel.setCommonCupObj(commonCupObj);
                    AddCupViewModel.refreshData(addCupViewModel);
                }
                return UnitResult.INSTANCE;
            case 3:
                return SelectionAdjustmentKt.a((SelectableInfo) target, index);
            default:
                return TimePickerKt.g(index, (TimePickerState) target);
        }
    }
}
