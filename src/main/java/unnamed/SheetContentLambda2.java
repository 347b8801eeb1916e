/*
 * Two-argument composable callback that holds the same five values for one of two content
 * functions. Which function runs is fixed by the constructor used.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class SheetContentLambda2 implements SuspendFunction2 {
    public final Function0 action;
    public final long packedValue;
    public final int options;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * 0 selects CustomTopBar.TopBarContent and any other value selects ModalBottomSheetKt.n; the
     * constructors set it through their parameter order.
     */
    public final int kind;

    public SheetContentLambda2(long packedValue, Function0 action, boolean primaryFlag, boolean secondaryFlag, int options) {
        this.kind = 1;
        this.packedValue = packedValue;
        this.action = action;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CustomTopBar.TopBarContent(this.packedValue, this.action, this.primaryFlag, this.secondaryFlag, this.options, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ModalBottomSheetKt.n(this.packedValue, this.action, this.primaryFlag, this.secondaryFlag, this.options, composer2, intValue);
        }
    }

    /**
     * The boolean-first constructor yields kind 0, while the long-first one yields kind 1.
     */
    public SheetContentLambda2(boolean primaryFlag, boolean secondaryFlag, Function0 action, int options, long packedValue) {
        this.kind = 0;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.action = action;
        this.options = options;
        this.packedValue = packedValue;
    }
}
