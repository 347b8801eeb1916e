/*
 * Wraps a Function0 and, when invoked, returns a value tied to upperBound. The kind is fixed by
 * which constructor is used: the (function, bound) form sets kind 0 and the (bound, function) form
 * sets kind 1.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselStateKt;

import kotlin.jvm.functions.Function0;

public final class DeferredIntSupplier implements Function0 {
    public final int kind;
    public final Function0 provider;
    public final int upperBound;

    public DeferredIntSupplier(Function0 function0, int upperBound) {
        this.kind = 0;
        this.provider = function0;
        this.upperBound = upperBound;
    }

    public DeferredIntSupplier(int upperBound, Function0 function0) {
        this.kind = 1;
        this.upperBound = upperBound;
        this.provider = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Function0 function0 = this.provider;
        int upperBound = this.upperBound;
        switch (kind) {
            case 0:
                // The provider's number goes through clampFloat between 0 and upperBound, is
                // rounded to an int, then goes through clampInt with the same bounds, so the bound
                // is applied both before and after rounding.
                return MathUtils2.clampInt(MathUtils.roundToInt(MathUtils2.clampFloat(((Number) function0.invoke()).floatValue(), 0.0f, upperBound)), 0, upperBound);
            default:
                return CarouselStateKt.b(upperBound, function0);
        }
    }
}
