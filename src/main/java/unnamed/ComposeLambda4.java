/*
 * Holds the arguments for one of six row or button composables so that a two-argument callback,
 * taking a Composer and an Integer, can render it later. Each constructor stores its arguments in
 * the shared first/second/third/flag/color slots and fixes classId. invoke switches on classId,
 * casts the slots back to the types that constructor accepted, and calls the matching composable.
 * The constructors take their parameters in different orders, so which slot holds a value depends
 * on the constructor used. Every branch returns the unit singleton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ComposeLambda4 implements BinaryFunction {
    // Selects which composable this lambda invokes.
    public final int classId;
    /**
     * Untyped slots whose runtime types depend on classId. invoke casts them back, so a value of
     * the wrong type for the branch throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final long color;
    /**
     * Recomposition flags passed to the composable. Branches 3 and default OR in bit 1 and pass
     * the result through updateChangedFlags; the other branches pass the flags unchanged.
     */
    public final int changedFlags;

    /**
     * classId 4: first holds the ItemRowModel and second the WMApplication, matching the casts in
     * case 4.
     */
    public ComposeLambda4(ItemRowModel first, boolean flag, long color, WMApplication second, Function0 third, int changedFlags) {
        classId = 4;
        this.first = first;
        this.flag = flag;
        this.color = color;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * classId 3: first holds the Painter, second the click callback and third the text for
     * NextPreviousIconButton.
     */
    public ComposeLambda4(Painter first, Function0 second, String third, boolean flag, long color, int changedFlags) {
        classId = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    /**
     * classId 1: both strings go into second and third, in that order, for TextRowView.
     */
    public ComposeLambda4(WMApplication first, long color, boolean flag, String second, String third, int changedFlags) {
        classId = 1;
        this.first = first;
        this.color = color;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * classId 2: second holds the RowOption and third the callback for OptionRowView.
     */
    public ComposeLambda4(WMApplication first, RowOption second, boolean flag, long color, Function0 third, int changedFlags) {
        classId = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.color = color;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * classId 5 is handled by the default branch, so invoke renders any classId outside 0 to 4 as
     * this onboarding item.
     */
    public ComposeLambda4(boolean flag, long color, OnboardingRowItem first, WMApplication second, Function0 third, int changedFlags) {
        classId = 5;
        this.flag = flag;
        this.color = color;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * classId 0: first, second and third hold the haptic row item, its state and the
     * HapticFeedback.
     */
    public ComposeLambda4(HapticRowItem first, HapticRowState second, HapticFeedback third, long color, boolean flag, int changedFlags) {
        classId = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.color = color;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The object slots are copied to locals once; color is read straight from the field inside
        // each branch.
        int classId = this.classId;
        int changedFlags = this.changedFlags;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0: {
                HapticRowItem item = (HapticRowItem) first;
                HapticRowState state = (HapticRowState) second;
                HapticFeedback feedback = (HapticFeedback) third;
                // obj is the Composer. The next line only null-checks obj2 as an Integer; its
                // value is ignored, and the stored changedFlags are used instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HapticRowViewKt.HapticRowView(item, state, feedback, color, this.flag, composer, this.changedFlags);
                return unit;
            }
            case 1: {
                WMApplication app = (WMApplication) first;
                String text = (String) second;
                String text2 = (String) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TextRowViewKt.TextRowView(app, color, this.flag, text, text2, composer, this.changedFlags);
                return unit;
            }
            case 2: {
                WMApplication app = (WMApplication) first;
                RowOption option = (RowOption) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OptionRowViewKt.OptionRowView(app, option, this.flag, color, function0, composer, this.changedFlags);
                return unit;
            }
            case 3: {
                Painter painter = (Painter) first;
                Function0 function0 = (Function0) second;
                String text = (String) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is ORed in before updating; for example, stored flags 6 become 7 before
                // updateChangedFlags is applied.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NextPreviousIconButtonKt.NextPreviousIconButton_qFjXxE8(painter, function0, text, this.flag, color, composer, iUpdateChangedFlags);
                return unit;
            }
            case 4: {
                ItemRowModel model = (ItemRowModel) first;
                WMApplication app = (WMApplication) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ItemRowViewKt.ItemRowView(model, this.flag, color, app, function0, composer, this.changedFlags);
                return unit;
            }
            // Covers classId 5 and any other value not matched above.
            default: {
                OnboardingRowItem item = (OnboardingRowItem) first;
                WMApplication app = (WMApplication) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Applies the same `changedFlags | 1` update as case 3 before the call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OnboardingRowSelectionItemViewKt.OnboardingRowSelectionItemView_sW7UJKQ(this.flag, color, item, app, function0, composer,
                        iUpdateChangedFlags);
                return unit;
            }
        }
    }
}
