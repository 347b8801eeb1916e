/*
 * Captures the arguments of one of two color-selection composables and replays the call when
 * invoked with a Composer and an Integer. The constructor used fixes classId: 0 targets
 * BottomSheetColorSelectionView_ZapnAnI and 1 targets ColorPickerDialog_vc5YOHI. Both targets
 * receive the same captured values, in different orders, plus a change mask derived from the
 * stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class BottomSheetLambda implements SuspendFunction2 {
    /**
     * Set to 0 or 1 by the constructors. Any value other than 0 takes the color picker dialog
     * branch.
     */
    public final int classId;
    public final long colors;
    public final long initialColor;
    public final WMApplication application;
    public final String title;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Base change mask. invoke always sets bit 0 of it before passing it through
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * Builds the id 1 (dialog) variant. Its parameters follow the order the dialog call takes.
     */
    public BottomSheetLambda(
            long colors,
            long initialColor,
            WMApplication application,
            String title,
            Function0 onDismiss,
            Function1 onSelect,
            int flags) {
        this.classId = 1;
        this.colors = colors;
        this.initialColor = initialColor;
        this.application = application;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Forces bit 0 on, then lets updateChangedFlags derive the mask handed to the
                // composable; flags 4 becomes 5 before the update.
                int iUpdateChangedFlags =
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BottomSheetColorSelectionViewKt.BottomSheetColorSelectionView_ZapnAnI(
                                this.colors,
                                this.onDismiss,
                                this.onSelect,
                                this.initialColor,
                                this.application,
                                this.title,
                                composer,
                                iUpdateChangedFlags);
                // The composable returns nothing, so the callable reports Unit.
                return UnitSingleton.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 =
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ColorPickerDialogKt.ColorPickerDialog_vc5YOHI(
                                this.colors,
                                this.initialColor,
                                this.application,
                                this.title,
                                this.onDismiss,
                                this.onSelect,
                                composer2,
                                iUpdateChangedFlags2);
                return UnitSingleton.INSTANCE;
        }
    }

    /**
     * Builds the id 0 (bottom sheet) variant. Here the callbacks come before the initial color,
     * matching the bottom sheet call's order.
     */
    public BottomSheetLambda(
            long colors,
            Function0 onDismiss,
            Function1 onSelect,
            long initialColor,
            WMApplication application,
            String title,
            int flags) {
        this.classId = 0;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.initialColor = initialColor;
        this.application = application;
        this.title = title;
        this.flags = flags;
    }
}
