/*
 * A no-argument action that sends one onboarding event or starts one coroutine on the view model,
 * chosen by the variant, and always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    // Selects which navigation step this action triggers.
    public final int variant;
    public final OnboardingViewModel $navigator;

    public NavigationAction(OnboardingViewModel onboardingViewModel, int i) {
        this.variant = i;
        this.$navigator = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        StepEvent stepEvent = StepEvent.INSTANCE;
        kotlin.Unit unitSingleton = kotlin.Unit.INSTANCE;
        OnboardingViewModel onboardingViewModel = this.$navigator;
        switch (i) {
            // Variants 0 through 3 behave the same, each sending the StepEvent singleton.
            case 0:
                onboardingViewModel.onEvent(stepEvent);
                return unitSingleton;
            case 1:
                onboardingViewModel.onEvent(stepEvent);
                return unitSingleton;
            case 2:
                onboardingViewModel.onEvent(stepEvent);
                return unitSingleton;
            case 3:
                onboardingViewModel.onEvent(stepEvent);
                return unitSingleton;
            case 4:
                // Starts StateResetCoroutine in the view model's coroutine scope instead of
                // sending an event.
                AppUtils2.launch(CacheUtils.getViewModelScope(onboardingViewModel), null, null, new StateResetCoroutine(onboardingViewModel, null), 3);
                return unitSingleton;
            default:
                // Any variant outside 0 to 4 sends ExitEvent.
                onboardingViewModel.onEvent(ExitEvent.INSTANCE);
                return unitSingleton;
        }
    }
}
