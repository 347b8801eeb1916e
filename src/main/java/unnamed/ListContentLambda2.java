/*
 * A single-argument function whose behaviour depends on kind. Kind 0 fills a lazy column with
 * achievement categories: one header item per category, one grid row item per row, and a native ad
 * after the first category when enabled. Kinds 1 to 3 forward the stored values and the argument
 * to Compose library helpers. The Object fields hold different types per kind and are cast back in
 * invoke.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.WindowBoundsCalculator;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.Ref;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.List;

public final class ListContentLambda2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int extraInt;
    public final Object fourth;

    /**
     * Kind 3 stores the Ref in first and the calculator in second, unlike kind 2, which stores its
     * calculator in first and the state in second.
     */
    public ListContentLambda2(Ref ref, WindowBoundsCalculator windowBoundsCalculator2, int i, MutableIntState state, MutableIntState mutableIntState2) {
        this.kind = 3;
        this.first = ref;
        this.second = windowBoundsCalculator2;
        this.extraInt = i;
        this.third = state;
        this.fourth = mutableIntState2;
    }

    /**
     * With this general constructor, callers choose the kind and must pass fields of the types
     * that kind casts to. For example, kind 0 needs a List, an AchievementsUiState, a
     * WMApplication and a Function1 in first to fourth.
     */
    public ListContentLambda2(int extraInt, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extraInt = extraInt;
        this.fourth = fourth;
    }

    public ListContentLambda2(androidx.compose.material3.WindowBoundsCalculator windowBoundsCalculator, int i, MutableState state, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
        this.kind = 2;
        this.first = windowBoundsCalculator;
        this.extraInt = i;
        this.second = state;
        this.third = mutableIntState;
        this.fourth = mutableIntState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each element is a pair of a category and its rows, and each row is itself a list
                // of items.
                List iterable = (List) this.first;
                AchievementsUiState uiState = (AchievementsUiState) this.second;
                WMApplication wmApplication = (WMApplication) this.third;
                Function1 function1 = (Function1) this.fourth;
                LazyListScope LazyColumn = (LazyListScope) obj;
                LazyColumn.getClass();
                int i = 0;
                for (Object next : iterable) {
                    int index = i + 1;
                    // These guards detect overflow of the int counter on lists with more than
                    // Integer.MAX_VALUE elements.
                    if (i < 0) {
                        ListUtils2.throwIndexOverflow();
                        throw null;
                    }
                    AnyPair pair = (AnyPair) next;
                    AchievementCategory achievementCategory = (AchievementCategory) pair.first;
                    Iterable list = (List) pair.second;
                    // Item keys in a lazy list must be unique, so category headers must differ.
                    // Row keys add the row position, so the third row of a category gets the key
                    // row_ plus the header plus _2.
                    String key = ComposeTraceUtils.stringPlus("header_", achievementCategory.getHeader());
                    LazyColumn.item(key, "header", ComposableLambdaKt.composableLambdaInstance(1155856438, true, new CategoryHeaderContent(0, achievementCategory, wmApplication)));
                    int col = 0;
                    for (Object row : list) {
                        int index2 = col + 1;
                        if (col < 0) {
                            ListUtils2.throwIndexOverflow();
                            throw null;
                        }
                        List rowItems = (List) row;
                        String key2 = "row_" + achievementCategory.getHeader() + "_" + col;
                        // Copied into a final local so the row lambda captures its value and
                        // passes it to gridRowItem along with the row's items.
                        final int itemMinWidth = this.extraInt;
                        LazyColumn.item(key2, "grid_row", ComposableLambdaKt.composableLambdaInstance(-1372084689, true,
                                (Function3) (scope, composer, changed) -> AchievementCategoryListKt.gridRowItem(rowItems, itemMinWidth, wmApplication, function1,
                                        (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue())));
                        col = index2;
                    }
                    // Only the category at index 0 is followed by the ad item, and only while the
                    // UI state shows native ads.
                    if (i == 0 && uiState.getShowNativeAd()) {
                        LazyColumn.item("native_ad", "ad", AchievementListSingletons.INSTANCE.getLambda$1732948561$app());
                    }
                    i = index;
                }
                return UnitSingleton.INSTANCE;
            case 1:
                // Kind 1 passes all four fields as animation specs plus extraInt, and expects the
                // argument to be an animated content transition scope.
                return DatePickerKt.h((FiniteAnimationSpec) this.first, (FiniteAnimationSpec) this.second, (FiniteAnimationSpec) this.third, this.extraInt, (FiniteAnimationSpec) this.fourth, (AnimatedContentTransitionScope) obj);
            case 2:
                // Kind 2 uses the material3 helper and any other kind uses the material helper;
                // both receive the layout coordinates passed in.
                return ExposedDropdownMenuKt.a((androidx.compose.material3.WindowBoundsCalculator) this.first, this.extraInt, (MutableState) this.second, (MutableIntState) this.third, (MutableIntState) this.fourth, (LayoutCoordinates) obj);
            default:
                return ExposedDropdownMenu_androidKt.e((Ref) this.first, (WindowBoundsCalculator) this.second, this.extraInt, (MutableIntState) this.third, (MutableIntState) this.fourth, (LayoutCoordinates) obj);
        }
    }
}
