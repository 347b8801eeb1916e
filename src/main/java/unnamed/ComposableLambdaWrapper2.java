/*
 * Adapts two composable calls to one two-argument function. The constructor that ran sets variant,
 * and invoke uses it to call either sideSlotWithFlags with size and callback or
 * DrinkItemWithChangedFlags with the drink model and size. The first argument is cast to Composer,
 * the second is ignored, and changed is passed through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper2 implements SuspendFunction2 {
    public final int changed;
    public final Object target;
    public final float size;
    public final int variant;

    public ComposableLambdaWrapper2(float f, Callback content, int i) {
        this.variant = 0;
        this.size = f;
        this.target = content;
        this.changed = i;
    }
    public ComposableLambdaWrapper2(DrinkModel drinkModel, float f, int i) {
        this.variant = 1;
        this.target = drinkModel;
        this.size = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                NumberBadgeViewKt.sideSlotWithFlags(this.size, (Callback) this.target, (Composer) obj, this.changed);
                return UnitResult.INSTANCE;
            default:
                OnboardingOtherDrinkTypePageViewKt.DrinkItemWithChangedFlags((DrinkModel) this.target, this.size, (Composer) obj, this.changed);
                return UnitResult.INSTANCE;
        }
    }
}
