/*
 * Stores a color, a text style, content and flags, and on invoke forwards them with the Composer
 * and the unboxed second argument. switchId 0 calls ProvideContentColorTextStyleKt.a, and any
 * other value calls TextFieldImplKt.e.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class TextStyleLambda implements f44 {
    public final TextStyle textStyle;
    public final long color;
    public final f44 content;
    /**
     * These flags are captured at construction and passed alongside, not in place of, the
     * per-invocation value.
     */
    public final int flags;
    public final int switchId;

    public TextStyleLambda(long tint, TextStyle style, f44 block, int changedFlags, int arity) {
        this.switchId = arity;
        this.color = tint;
        this.textStyle = style;
        this.content = block;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.switchId) {
            case 0:
                return ProvideContentColorTextStyleKt.a(this.color, this.textStyle, this.content, this.flags, (Composer) obj, intValue);
            default:
                return TextFieldImplKt.e(this.color, this.textStyle, this.content, this.flags, (Composer) obj, intValue);
        }
    }
}
