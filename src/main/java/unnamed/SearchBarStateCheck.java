/*
 * Zero-argument function that reads one boolean from a search bar's Animatable when invoked; kind
 * 0 asks SearchBarKt.t, any other kind SearchBarKt.d, and the result is boxed.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

public final class SearchBarStateCheck implements Function0 {
    public final Animatable animatable;
    public final int kind;

    public SearchBarStateCheck(Animatable animatable, int i) {
        this.kind = i;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SearchBarKt.t(this.animatable));
            default:
                return Boolean.valueOf(SearchBarKt.d(this.animatable));
        }
    }
}
