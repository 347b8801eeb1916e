/*
 * Deferred call that, when invoked, passes the stored value and long to one of three functions
 * picked by kind.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

public final class ValueThunk implements Function0 {
    public final int kind;
    public final Object value;
    public final long arg;

    public ValueThunk(Object value, long arg, int i) {
        this.kind = i;
        this.value = value;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        long arg = this.arg;
        Object value = this.value;
        switch (i) {
            case 0:
                // Kind 0 needs a Brush and kind 1 a c44; a value of the wrong type fails its cast
                // only when invoke runs.
                return AndroidTextPaint.a((Brush) value, arg);
            case 1:
                return DatePickerKt.o((c44) value, arg);
            default:
                // Any kind besides 0 and 1 lands here, with the value cast to String and the long
                // passed first.
                return TextFieldStateKt.a(arg, (String) value);
        }
    }
}
