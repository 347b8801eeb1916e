/*
 * Stores a set of arguments and, when invoked with a Composer and an int, forwards them to one of
 * three library functions chosen by classId. A classId of 0 goes to AppBarKt.D, 1 goes to
 * AppBarKt.i, and any other value goes to BottomSheetScaffoldKt.h. The first constructor takes
 * classId from its caller and fills the fields with app bar types. The second constructor fixes
 * classId at 2 and puts f44, Function0 and BottomSheetState values into the same loosely typed
 * fields. invoke casts each field back to the type its target call needs.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposableWrapper implements f44 {
    /**
     * Chooses the branch in invoke; the types each constructor stores only match the casts of its
     * own branch.
     */
    public final int classId;
    public final f44 $content;
    public final Object $modifier;
    public final f44 $bottomContent;
    public final Object $sheetContent;
    public final float $scrollOffset;
    public final Object $insets;
    public final Object $colors;
    public final Object $behavior;
    public final int $confirmValueChange;
    public final int $changed;

    /**
     * The classId given here must be 0 or 1, because any other value sends invoke to the default
     * branch, whose casts expect the field types only the second constructor stores.
     */
    public ComposableWrapper(f44 content, Modifier modifier, f44 bottomContent, i44 sheetContent, float scrollOffset, WindowInsets insets, TopAppBarColors colors, TopAppBarScrollBehavior behavior, int confirmValueChange, int changed, int classId) {
        this.classId = classId;
        this.$content = content;
        this.$modifier = modifier;
        this.$bottomContent = bottomContent;
        this.$sheetContent = sheetContent;
        this.$scrollOffset = scrollOffset;
        this.$insets = insets;
        this.$colors = colors;
        this.$behavior = behavior;
        this.$confirmValueChange = confirmValueChange;
        this.$changed = changed;
    }

    /**
     * Reuses the fields for the bottom sheet call: $modifier, $sheetContent and $insets hold f44
     * values, $colors holds a Function0 and $behavior holds a BottomSheetState.
     */
    public ComposableWrapper(f44 content, f44 bottomContent, f44 modifier, f44 sheetContent, f44 insets, float scrollOffset, Function0 colors, int confirmValueChange, BottomSheetState behavior, int changed) {
        this.classId = 2;
        this.$content = content;
        this.$bottomContent = bottomContent;
        this.$modifier = modifier;
        this.$sheetContent = sheetContent;
        this.$insets = insets;
        this.$scrollOffset = scrollOffset;
        this.$colors = colors;
        this.$confirmValueChange = confirmValueChange;
        this.$behavior = behavior;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return AppBarKt.D(this.$content, (Modifier) this.$modifier, this.$bottomContent, (i44) this.$sheetContent, this.$scrollOffset, (WindowInsets) this.$insets, (TopAppBarColors) this.$colors, (TopAppBarScrollBehavior) this.$behavior, this.$confirmValueChange, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBarKt.i(this.$content, (Modifier) this.$modifier, this.$bottomContent, (i44) this.$sheetContent, this.$scrollOffset, (WindowInsets) this.$insets, (TopAppBarColors) this.$colors, (TopAppBarScrollBehavior) this.$behavior, this.$confirmValueChange, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BottomSheetScaffoldKt.h(this.$content, this.$bottomContent, (f44) this.$modifier, (f44) this.$sheetContent, (f44) this.$insets, this.$scrollOffset, (Function0) this.$colors, this.$confirmValueChange, (BottomSheetState) this.$behavior, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
