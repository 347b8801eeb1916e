/*
 * Deferred lookup over a TextForegroundStyle: invoke returns TextForegroundStyle.b(style) when
 * variant is 0 and TextForegroundStyle.a(style) for any other variant, computing the value afresh
 * on each call.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class ForegroundStyleGetter implements Function0{
    public final int variant;
    public final TextForegroundStyle style;

    public ForegroundStyleGetter(TextForegroundStyle textForegroundStyle, int variant) {
        this.variant = variant;
        this.style = textForegroundStyle;
    
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        TextForegroundStyle style = this.style;
        Object result;
        switch(variant) {
        case 0:
            result = TextForegroundStyle.b(style);
            break;
        // Every non-zero variant, including negative ones, lands here.
        default:
            result = TextForegroundStyle.a(style);
        }

        return result;
    }
}
