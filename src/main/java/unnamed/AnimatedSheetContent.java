package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

/**
 * A three-argument callback that forwards its captured values to one of two composable content
 * functions, chosen by the kind set by whichever constructor was used. Kind 0 renders ingredient
 * content inside an AnimatedVisibilityScope. Kind 1 renders the backup-complete sheet inside a
 * ColumnScope. The generic fields state and sheetState hold different types for each kind and are
 * cast back in invoke, so they must match the kind set beside them.
 */
public final class AnimatedSheetContent implements TernaryFunction {

    public final int kind;

    /**
     * Holds a DrinkEditorViewModel for kind 0 and a LaunchScope for kind 1.
     */
    public final Object state;

    public final WMApplication application;

    public final long timeout;

    public final View anchorView;

    public final String title;

    /**
     * Holds PremiumActions for kind 0 and a Material 3 SheetState for kind 1.
     */
    public final Object sheetState;

    public final long delay;

    public final Function0 onDismiss;

    public final Function0 onConfirm;

    /**
     * Kind 0: state holds a DrinkEditorViewModel and sheetState holds the PremiumActions.
     */
    public AnimatedSheetContent(DrinkEditorViewModel state, WMApplication application, long delay, View view, String message, PremiumActions activity, long delay2, Function0 function0, Function0 function02) {
        this.kind = 0;
        this.state = state;
        this.application = application;
        this.timeout = delay;
        this.anchorView = view;
        this.title = message;
        this.sheetState = activity;
        this.delay = delay2;
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    /**
     * Sets kind 1 and maps parameters to fields in a different order from the first constructor.
     * timeout2 goes to delay, and timeout3 goes to onDismiss.
     */
    public AnimatedSheetContent(long timeout, WMApplication application, String title, long timeout2, View anchorView, Function0 timeout3, LaunchScope launchScope, SheetState sheetState, Function0 onConfirm) {
        this.kind = 1;
        this.timeout = timeout;
        this.application = application;
        this.title = title;
        this.delay = timeout2;
        this.anchorView = anchorView;
        this.onDismiss = timeout3;
        this.state = launchScope;
        this.sheetState = sheetState;
        this.onConfirm = onConfirm;
    }

    /**
     * obj is the content scope, obj2 the Composer, and obj3 an Integer unboxed for the callee. Any
     * other argument type throws ClassCastException.
     */
    @Override public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                return AddIngredientInitViewKt.animatedIngredientContent((DrinkEditorViewModel) state, application, timeout, anchorView, title, (PremiumActions) sheetState, delay, onDismiss, onConfirm, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            }
            // Reached for kind 1, which is the only other value either constructor sets.
            default: {
                return BackupCompleteBottomSheetKt.sheetContent(timeout, application, title, delay, anchorView, onDismiss, (LaunchScope) state, (SheetState) sheetState, onConfirm, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            }
        }
    }
}
