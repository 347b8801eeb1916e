/*
 * Reorders the active list of other drinks when one list item is dragged over another. Each invoke
 * call builds a fresh lambda holding the dragged item and the target, then runs its body at once,
 * and that body never suspends. Items are matched to drinks by comparing the LazyList key, when it
 * is a String, with each drink's uniqueId. The reordered list is published as a new value of the
 * view model's active drink flow, after the dragging state is set to true.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DrinkReorderLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final MutableState dragging;
    public final WaterSettingsViewModel drinksHolder;
    /**
     * Filled in by invoke on each fresh copy before invokeSuspend reads them.
     */
    public LazyListItemInfo fromItem;
    public LazyListItemInfo toItem;

    public DrinkReorderLambda(MutableState mutableState, WaterSettingsViewModel waterSettingsViewModel, Continuation continuation) {
        super(4, continuation);
        this.dragging = mutableState;
        this.drinksHolder = waterSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is ignored and the fourth is the continuation; a new instance per
        // call keeps each drag's from and to items separate.
        DrinkReorderLambda drinkReorderLambda = new DrinkReorderLambda(this.dragging, this.drinksHolder, (Continuation) obj4);
        drinkReorderLambda.fromItem = (LazyListItemInfo) obj2;
        drinkReorderLambda.toItem = (LazyListItemInfo) obj3;
        return drinkReorderLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        int i2;
        LazyListItemInfo lazyListItemInfo = this.fromItem;
        LazyListItemInfo lazyListItemInfo2 = this.toItem;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(obj);
        Object key = lazyListItemInfo.getKey();
        String str = key instanceof String ? (String) key : null;
        Object key2 = lazyListItemInfo2.getKey();
        String str2 = key2 instanceof String ? (String) key2 : null;
        // Keys that are not Strings stop here, leaving both the dragging state and the list
        // untouched.
        if (str != null && str2 != null) {
            // Set as soon as both keys are Strings, even if neither matches a drink below.
            this.dragging.setValue(Boolean.TRUE);
            MutableStateFlow mutableStateFlow = (MutableStateFlow) this.drinksHolder.getActiveOtherDrinkList();
            List currentList = (List) mutableStateFlow.getValue();
            // Linear scan for the index of the drink whose uniqueId equals the dragged key, or -1
            // when none does; the next loop does the same for the target key.
            Iterator it = currentList.iterator();
            int i3 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (Intrinsics.areEqual(((OtherDrinkModel) it.next()).getUniqueId(), str)) {
                    i = i3;
                    break;
                }
                i3++;
            }
            Iterator it2 = currentList.iterator();
            int i4 = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i2 = -1;
                    break;
                }
                if (Intrinsics.areEqual(((OtherDrinkModel) it2.next()).getUniqueId(), str2)) {
                    i2 = i4;
                    break;
                }
                i4++;
            }
            // Nothing changes when either item is missing from the list or an item is dropped on
            // itself.
            if (i != -1 && i2 != -1 && i != i2) {
                // Moving within a copy matters: a MutableStateFlow emits only when the new value
                // differs from the current one, so mutating and re-setting the held list would
                // count as no change. Example: [A, B, C, D] with A at 0 dropped on C at 2 gives
                // [B, C, D] after remove and [B, C, A, D] after add.
                ArrayList arrayList = new ArrayList(currentList);
                arrayList.add(i2, arrayList.remove(i));
                mutableStateFlow.setValue(arrayList);
            }
        }
        return Unit.INSTANCE;
    }
}
