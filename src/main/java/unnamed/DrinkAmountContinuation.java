/*
 * Suspend lambda that sets a view model's caffeine input and serves two view models through
 * classId: 0 for OtherDrinkViewModel, any other value for DrinkEditorViewModel. invoke builds a
 * fresh copy through create and runs invokeSuspend on it. That body never suspends, so the whole
 * update finishes within invoke. The stored flag chooses between a caffeine value scaled by the
 * drink amount and the stored value used as is.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

public final class DrinkAmountContinuation extends SuspendLambda implements Function2 {
    public final int classId;
    public final boolean calculateCaffeineBasedOnAmount;
    public final double updateCaffeineValue;
    public final ViewModelBase viewModel;

    public DrinkAmountContinuation(boolean z, double d, ViewModelBase viewModelBase, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.classId = i;
        this.calculateCaffeineBasedOnAmount = z;
        this.updateCaffeineValue = d;
        this.viewModel = viewModelBase;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                return new DrinkAmountContinuation(this.calculateCaffeineBasedOnAmount, this.updateCaffeineValue, (OtherDrinkViewModel) this.viewModel, continuation2, 0);
            default:
                return new DrinkAmountContinuation(this.calculateCaffeineBasedOnAmount, this.updateCaffeineValue, (DrinkEditorViewModel) this.viewModel, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation2 = (Continuation2) obj2;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        switch (this.classId) {
            case 0:
                ((DrinkAmountContinuation) create((CoroutineScope) obj, continuation2)).invokeSuspend(unitSingleton);
                return unitSingleton;
            default:
                ((DrinkAmountContinuation) create((CoroutineScope) obj, continuation2)).invokeSuspend(unitSingleton);
                return unitSingleton;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                OtherDrinkViewModel otherDrinkViewModel = (OtherDrinkViewModel) this.viewModel;
                MutableDoubleState mutableDoubleState = otherDrinkViewModel.caffeineInputValue;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                // Rethrows if the incoming result holds a failure, before any state is touched.
                ResultChecks.throwOnFailure(obj);
                if (this.calculateCaffeineBasedOnAmount) {
                    // Example: a drink amount of 250 and an update value of 0.4 give 100.0, which
                    // passes through MathUtils.round before it is stored.
                    mutableDoubleState.setDoubleValue(MathUtils.round(otherDrinkViewModel.getDrinkAmount() * this.updateCaffeineValue));
                } else {
                    mutableDoubleState.setDoubleValue(this.updateCaffeineValue);
                }
                return UnitSingleton.INSTANCE;
            default:
                DrinkEditorViewModel drinkEditorViewModel = (DrinkEditorViewModel) this.viewModel;
                MutableDoubleState mutableDoubleState2 = drinkEditorViewModel.caffeineInputValue;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultChecks.throwOnFailure(obj);
                if (this.calculateCaffeineBasedOnAmount) {
                    mutableDoubleState2.setDoubleValue(MathUtils.round(drinkEditorViewModel.getDrinkAmount() * this.updateCaffeineValue));
                } else {
                    mutableDoubleState2.setDoubleValue(this.updateCaffeineValue);
                }
                return UnitSingleton.INSTANCE;
        }
    }
}
