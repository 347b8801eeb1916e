/*
 * Deferred computation over a MultiParagraphIntrinsics, where an int kind chosen at construction
 * picks which of two static accessors runs on each invoke.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import kotlin.jvm.functions.Function0;

public final class IntrinsicSizeProvider
implements Function0 {
    public final int kind;
    public final MultiParagraphIntrinsics intrinsics;

    public IntrinsicSizeProvider(MultiParagraphIntrinsics intrinsics, int kind) {
        this.kind = kind;
        this.intrinsics = intrinsics;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MultiParagraphIntrinsics intrinsics = this.intrinsics;
        // Only kind 0 selects b; any other value, for example 1 or 5, falls through to a.
        switch (kind) {
            case 0: {
                return MultiParagraphIntrinsics.b(intrinsics);
            }
        }
        return MultiParagraphIntrinsics.a(intrinsics);
    }
}
