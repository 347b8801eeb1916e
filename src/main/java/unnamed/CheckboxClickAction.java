/*
 * No-argument click callback for checkbox-like controls: kind picks which Compose helper receives
 * the change callback and the current checked state, and that helper's result becomes this call's
 * result.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.CheckboxKt;

import kotlin.jvm.functions.Function0;

public final class CheckboxClickAction implements Function0 {
    public final int kind;
    public final c44 onCheckedChange;
    public final boolean checked;

    public CheckboxClickAction(int kind, boolean checked, c44 onCheckedChange) {
        this.kind = kind;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CheckboxKt.e(onCheckedChange, checked);
            case 1: return androidx.compose.material.CheckboxKt.a(onCheckedChange, checked);
            case 2: return CheckboxKt.a(onCheckedChange, checked);
            case 3: return ExposedDropdownMenu_androidKt.i(onCheckedChange, checked);
            // Any kind other than 0 to 3 toggles directly: checked true calls onCheckedChange with
            // false, then Unit is returned.
            default:
                onCheckedChange.invoke(!checked);
                return UnitSingleton.INSTANCE;
        }
    }
}
