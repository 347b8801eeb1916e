/*
 * Wraps a ProfileStateHolder as a no-argument Kotlin function whose action is chosen by an integer
 * variant fixed at construction. Variants 0 to 3 reset the holder's bottom sheet. Any other
 * variant launches an ActionSuspendLambda in the holder's view-model scope. Both paths return
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher2 implements Function0 {
    public final int variant;
    public final ProfileStateHolder target;

    public ActionDispatcher2(ProfileStateHolder profileStateHolder, int variant) {
        this.variant = variant;
        this.target = profileStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        // Variants 0 through 3 behave the same: variant 2 and variant 0 both only call
        // resetBottomSheet and return Unit at once.
        int i = this.variant;
        kotlin.Unit unitSingleton = kotlin.Unit.INSTANCE;
        ProfileStateHolder profileStateHolder = this.target;
        switch (i) {
            case 0:
                profileStateHolder.resetBottomSheet();
                return unitSingleton;
            case 1:
                profileStateHolder.resetBottomSheet();
                return unitSingleton;
            case 2:
                profileStateHolder.resetBottomSheet();
                return unitSingleton;
            case 3:
                profileStateHolder.resetBottomSheet();
                return unitSingleton;
            default:
                obj = unitSingleton;
                ProfileStateHolder profileStateHolder2 = this.target;
                // getClass throws NullPointerException when the holder is null, so the check
                // happens before any coroutine is launched.
                profileStateHolder2.getClass();
                AppUtils2.launch(CacheUtils.getViewModelScope(profileStateHolder2), null, null, new ActionSuspendLambda(profileStateHolder2, null, 13), 3);
                break;
        }
        return obj;
    }
}
