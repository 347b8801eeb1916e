/*
 * Deferred action whose work depends on the variant. Variants 0 and 1 call the window-bounds
 * helpers of the Material 3 and Material exposed dropdown menus with the stored key, state and
 * counter, and any other variant asks a batch helper to fetch collections for the next key. The
 * fields are typed Object so one class can carry all three argument sets, which invoke casts back.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.Ref;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class WindowBoundsAction implements Function0 {
    public final int variant;
    public final Object primary;
    public final Object state;
    public final int key;
    public final Object counter;

    /**
     * General constructor: the argument types must match what invoke casts for the chosen variant,
     * or invoke throws ClassCastException.
     */
    public WindowBoundsAction(int key, int variant, Object primary, Object state, Object counter) {
        this.variant = variant;
        this.primary = primary;
        this.state = state;
        this.key = key;
        this.counter = counter;
    }

    /**
     * Fixes variant 0, so the arguments already have the Material 3 types.
     */
    public WindowBoundsAction(WindowBoundsCalculator primary, int key, MutableState state, MutableIntState counter) {
        this.variant = 0;
        this.primary = primary;
        this.key = key;
        this.state = state;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object counter = this.counter;
        int key = this.key;
        Object state = this.state;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                return ExposedDropdownMenuKt.d(
                        (WindowBoundsCalculator) primary,
                        key,
                        (MutableState) state,
                        (MutableIntState) counter);
            case 1:
                // Variant 1 passes state before key, the reverse of variant 0's order.
                return ExposedDropdownMenu_androidKt.h(
                        (androidx.compose.material.WindowBoundsCalculator) primary,
                        (Ref) state,
                        key,
                        (MutableIntState) counter);
            default:
                FirestoreBatchHelper batchHelper = (FirestoreBatchHelper) primary;
                List list = (List) state;
                BatchListener collections = (BatchListener) counter;
                // Fetching continues with key + 1, e.g. a stored key of 2 passes 3, and the action
                // then returns Unit.
                int newKey = key + 1;
                batchHelper.fetchCollections(list, newKey, collections);
                return UnitSingleton.INSTANCE;
        }
    }
}
