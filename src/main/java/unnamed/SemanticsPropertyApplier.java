/*
 * A function object, built with 1 passed to nm5, that applies a stored DensityHolder to a
 * semantics receiver. invoke casts its argument to SemanticsPropertyReceiver, calls
 * SemanticsSetter.apply with that receiver and the holder, and returns vxa.a.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsPropertyApplier extends nm5 implements c44 {
    // Selects the lambda variant.
    public final int classId;
    public final DensityHolder value;

    public SemanticsPropertyApplier(DensityHolder value, int i) {
        super(1);
        this.classId = i;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // A non-receiver argument throws ClassCastException before any branch runs.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        vxa unit = vxa.a;
        DensityHolder densityHolder = this.value;
        // Each branch, including default for any classId outside 0 to 2, makes the same
        // SemanticsSetter.apply call, so the variant number does not change the effect.
        switch (i) {
            case 0:
                SemanticsSetter.apply(semanticsPropertyReceiver, densityHolder);
                return unit;
            case 1:
                SemanticsSetter.apply(semanticsPropertyReceiver, densityHolder);
                return unit;
            case 2:
                SemanticsSetter.apply(semanticsPropertyReceiver, densityHolder);
                return unit;
            default:
                SemanticsSetter.apply(semanticsPropertyReceiver, densityHolder);
                return unit;
        }
    }
}
