/*
 * Lets one Function0 type stand in for many zero-argument actions. The index is fixed at
 * construction, so each instance always takes the same branch. Every index except the three
 * special ones, including any index outside 0 to 28 through default, runs the callback once and
 * returns the shared unit value.
 */
package unnamed;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

// Runs the captured callback; indices 14, 15 and 17 instead hand it to a library helper and return that result.
public final class IndexedCallback implements Function0 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int index;
    public final Function0 callback;

    /**
     * The callback comes first and the index second.
     */
    public IndexedCallback(Function0 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke();
                break;
            case 1:
                this.callback.invoke();
                break;
            case 2:
                this.callback.invoke();
                break;
            case 3:
                this.callback.invoke();
                break;
            case 4:
                this.callback.invoke();
                break;
            case 5:
                this.callback.invoke();
                break;
            case 6:
                this.callback.invoke();
                break;
            case 7:
                this.callback.invoke();
                break;
            case 8:
                this.callback.invoke();
                break;
            case 9:
                this.callback.invoke();
                break;
            case 10:
                this.callback.invoke();
                break;
            case 11:
                this.callback.invoke();
                break;
            case 12:
                this.callback.invoke();
                break;
            case 13:
                this.callback.invoke();
                break;
            case 14:
                // The callback is not invoked directly here; it is passed to the Material
                // ModalBottomSheetKt helper.
                return ModalBottomSheetKt.o(this.callback);
            case 15:
                // Uses the Material 3 ModalBottomSheetKt, while index 14 uses the Material one.
                return androidx.compose.material3.ModalBottomSheetKt.s(this.callback);
            case 16:
                this.callback.invoke();
                break;
            case 17:
                // The navigation drawer helper's result is returned in place of the unit value.
                return NavigationDrawerKt.z(this.callback);
            case 18:
                this.callback.invoke();
                break;
            case 19:
                this.callback.invoke();
                break;
            case 20:
                this.callback.invoke();
                break;
            case 21:
                this.callback.invoke();
                break;
            case 22:
                this.callback.invoke();
                break;
            case 23:
                this.callback.invoke();
                break;
            case 24:
                this.callback.invoke();
                break;
            case 25:
                this.callback.invoke();
                break;
            case 26:
                this.callback.invoke();
                break;
            case 27:
                this.callback.invoke();
                break;
            case 28:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
        // Every branch that breaks ends here.
        return UnitSingleton.INSTANCE;
    }
}
