/*
 * Wraps a sheet action as a no-argument callback. Each invoke launches a coroutine on the stored
 * scope with a block built from the sheet state, and the callback runs by one of three routes
 * chosen by kind. Most kinds hand the callback to a sheetHideBlock built with a per-kind selector.
 * Kinds 4 and 5 launch a SheetHider block and run the callback when that job ends, and kind 6 does
 * the same but only if the sheet is not visible.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SheetActionLambda implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    /**
     * This three-argument constructor always builds kind 6.
     */
    public SheetActionLambda(SheetState sheetState, CoroutineScope launchScope, Function0 function0) {
        this.kind = 6;
        this.sheetState = sheetState;
        this.scope = launchScope;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Here the callback goes into the block itself, so sheetHideBlock decides when it
                // runs.
                AppUtils2.launch(this.scope, null, null, SheetHideCoroutineKt.sheetHideBlock(this.sheetState, this.callback, 0), 3);
                return Unit.INSTANCE;
            case 1:
                AppUtils2.launch(this.scope, null, null, SheetHideCoroutineKt.sheetHideBlock(this.sheetState, this.callback, 1), 3);
                return Unit.INSTANCE;
            case 2:
                AppUtils2.launch(this.scope, null, null, SheetHideCoroutineKt.sheetHideBlock(this.sheetState, this.callback, 4), 3);
                return Unit.INSTANCE;
            case 3:
                AppUtils2.launch(this.scope, null, null, SheetHideCoroutineKt.sheetHideBlock(this.sheetState, this.callback, 6), 3);
                return Unit.INSTANCE;
            case 4:
                // invokeOnCompletion also fires when the job fails or is cancelled, so the
                // callback runs whatever the outcome.
                AppUtils2.launch(this.scope, null, null, new SheetHider(0, this.sheetState).block(), 3).invokeOnCompletion(cause -> { this.callback.invoke(); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            case 5:
                AppUtils2.launch(this.scope, null, null, new SheetHider(1, this.sheetState).block(), 3).invokeOnCompletion(cause -> { this.callback.invoke(); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            case 6:
                // Kind 6 hides the sheet and dismisses once it is no longer visible; it returns the job's handle, not Unit.
                return AppUtils2.launch(this.scope, null, null, new SheetHider(0, this.sheetState).block(), 3).invokeOnCompletion(cause -> { if (!this.sheetState.isVisible()) this.callback.invoke(); return Unit.INSTANCE; });
            case 7:
                AppUtils2.launch(this.scope, null, null, SheetHideCoroutineKt.sheetHideBlock(this.sheetState, this.callback, 9), 3);
                return Unit.INSTANCE;
            default:
                AppUtils2.launch(this.scope, null, null, SheetHideCoroutineKt.sheetHideBlock(this.sheetState, this.callback, 10), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. Kinds 0 to 3 and 7 use the sheetHideBlock route, as does any value
     * above 7 or below 0.
     */
    public SheetActionLambda(CoroutineScope launchScope, SheetState sheetState, Function0 function0, int i) {
        this.kind = i;
        this.scope = launchScope;
        this.sheetState = sheetState;
        this.callback = function0;
    }
}
