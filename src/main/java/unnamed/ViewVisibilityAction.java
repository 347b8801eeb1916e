/*
 * Plays haptic feedback on the view, then sends an onboarding action to the view model. classId 0
 * sends the primary action with default feedback; any other value sends the secondary action with
 * feedback type 6.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewVisibilityAction implements Function0 {
    public final int classId;
    public final OnboardingViewModel listener;
    public final View view;

    public ViewVisibilityAction(View view, OnboardingViewModel onboardingViewModel, int i) {
        this.classId = i;
        this.view = view;
        this.listener = onboardingViewModel;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        // Both branches return kotlin.Unit, because Function0 must return a result.
        Object unit = kotlin.Unit.INSTANCE;
        OnboardingViewModel onboardingViewModel = this.listener;
        View view2 = this.view;

        switch (classId) {
            case 0:
                CustomTopBar.performDefaultHapticFeedback(view2);
                onboardingViewModel.onAction(OnboardingPrimaryAction.INSTANCE);
                return unit;
            default:
                CustomTopBar.performHapticFeedback(6, view2);
                onboardingViewModel.onAction(OnboardingSecondaryAction.INSTANCE);
                return unit;
        }
    }
}
