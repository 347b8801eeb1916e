/*
 * A Function1 that sends its single argument to one of thirty fixed actions chosen by kind. Most
 * actions are static helpers for Compose animation, swipe-to-dismiss, switch, tab-indicator and
 * text-field key handling, and a few are written inline. The argument is cast to the type its
 * action expects, so an argument of the wrong type fails with ClassCastException. Any throwable
 * raised goes to rethrow, which throws it on unchanged, checked or not, without wrapping.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material.DismissDirection;
import androidx.compose.material.DismissValue;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.input.TextFieldValue;

import com.superwall.sdk.misc.Task_RetryingKt;

import java.util.ArrayList;

public final class DispatchingFunction implements Function1 {
    /**
     * Chooses the action in invoke: values 0 to 28 each have their own case, and any other value,
     * negative or above 28, takes the last one.
     */
    public final int kind;

    public DispatchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0:
                    return SuspendAnimationKt.b((AnimationScope) arg);
                case 1:
                    return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) arg);
                case 2:
                    return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) arg);
                case 3:
                    return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) arg);
                case 4:
                    return SwipeToDismissBoxState.a((SwipeToDismissBoxValue) arg);
                case 5:
                    return SwipeToDismissKt.d((DismissValue) arg);
                case 6:
                    return SwipeToDismissKt.b((DismissDirection) arg);
                case 7:
                    return SwipeableKt.f(arg);
                case 8:
                    return SwipeableKt.b(arg);
                case 9:
                    return SwipeableState.d(arg);
                case 10:
                    return SwitchKt.f((Float) arg);
                case 11:
                    ((Resources) arg).getClass();
                    return Boolean.FALSE;
                case 12:
                    ((Resources) arg).getClass();
                    return Boolean.TRUE;
                case 13:
                    ((Resources) arg).getClass();
                    // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so
                    // this is true only in night mode; for example a uiMode of 0x21 masks to 32
                    // and gives true.
                    return (((Resources) arg).getConfiguration().uiMode & 48) == 32;
                case 14:
                    SupportDatabase db = (SupportDatabase) arg;
                    db.getClass();
                    // Collects the first column of each row, one string per distinct work_spec_id,
                    // in the order the statement steps through them; with no rows the list is
                    // empty.
                    SqliteStatement statement = db.open("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList list = new ArrayList();
                        while (statement.step()) {
                            list.add(statement.getString(0));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                case 15:
                    return TabIndicatorOffsetNode.a((Placeable.PlacementScope) arg);
                case 16:
                    return TargetedFlingBehaviorKt.a((Float) arg);
                case 17:
                    return Task_RetryingKt.a((Integer) arg);
                case 18:
                    return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) arg);
                case 19:
                    return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) arg);
                case 20:
                    return TextFieldKeyInput.a((TextFieldPreparedSelection) arg);
                case 21:
                    return TextFieldKeyInput.j((TextFieldPreparedSelection) arg);
                case 22:
                    return TextFieldKeyInput.f((TextFieldPreparedSelection) arg);
                case 23:
                    return TextFieldKeyInput.e((TextFieldPreparedSelection) arg);
                case 24:
                    return TextFieldKeyInput.b((TextFieldPreparedSelection) arg);
                case 25:
                    return TextFieldKeyInput.c((TextFieldPreparedSelection) arg);
                case 26:
                    return TextFieldKeyInput.i((TextFieldPreparedSelection) arg);
                case 27:
                    return TextFieldKeyInput.h((TextFieldPreparedSelection) arg);
                case 28:
                    return TextFieldKeyInput.d((TextFieldValue) arg);
                default:
                    return TextFieldKeyInputKt.b((TextFieldValue) arg);
            }
        } catch (Throwable error) {
            // rethrow never returns; putting throw in front lets the catch block end without a
            // return value.
            throw rethrow(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass through a method that declares none;
     * the RuntimeException return type is never actually produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
