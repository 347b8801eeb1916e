/*
 * A coroutine body that logs the onboarding step-zero premium event and then opens the onboarding
 * paywall. It reads and replaces the view model's uiState flow. If showing the paywall throws, or
 * if its callback runs, loading is cleared and the pager callback is invoked. After the try,
 * showPayWall is set to false. No call in the body suspends, so it runs straight through on its
 * first resume.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class OnboardingPremiumSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewOnboardingActivity $activity;
    public final OnboardingViewModel $viewModel;
    public final Function0 $onDismiss;

    public OnboardingPremiumSuspend(NewOnboardingActivity activity, OnboardingViewModel viewModel, Function0 pagerScrollInvoker, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$viewModel = viewModel;
        this.$onDismiss = pagerScrollInvoker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance that shares the captured activity, view model and
        // callback; the scope argument is not kept.
        OnboardingViewModel onboardingViewModel = this.$viewModel;
        Function0 pagerScrollInvoker = this.$onDismiss;
        return new OnboardingPremiumSuspend(this.$activity, onboardingViewModel, pagerScrollInvoker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, builds a fresh instance and runs its body
        // with Unit as the resume value.
        return ((OnboardingPremiumSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FirebaseAnalytics firebaseAnalytics;
        final Function0 pagerScrollInvoker = this.$onDismiss;
        OnboardingViewModel onboardingViewModel = this.$viewModel;
        final MutableStateFlow mutableStateFlow = onboardingViewModel.uiState;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, before any event is logged or state changed.
        ResultKt.throwOnFailure(obj);
        WaterUtils waterUtils = WaterUtils.instance;
        "OnboardingEvent: ".concat("onboarding_step0_premium");
        firebaseAnalytics = this.$activity.getFirebaseAnalytics();
        // When analytics is unavailable, the event is skipped without an error.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("onboarding_step0_premium", null);
        }
        try {
            // The launch gets the application instance, Variant2 and a new SwitchSupplier(1), and
            // its return value is ignored.
            SuperwallLauncher.showOnboardingPaywall(WMApplication.instanceHolder.getInstatnce(), OnboardingVariant.Variant2, new SwitchSupplier(1), () -> {
                // Skipped or failed paywall: stop loading and go on, as the catch below does.
                mutableStateFlow.setValue(withFlags((GoalProgressState) mutableStateFlow.getValue(), false, null));
                pagerScrollInvoker.invoke();
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            WaterUtils waterUtils2 = WaterUtils.instance;
            e.getMessage();
            // The same reset as the callback: isLoading becomes false, showPayWall is left
            // unchanged, and then the pager callback runs.
            mutableStateFlow.setValue(withFlags((GoalProgressState) mutableStateFlow.getValue(), false, null));
            pagerScrollInvoker.invoke();
        }
        // Runs after a normal launch and after the catch; it clears showPayWall and keeps
        // isLoading. For example, isLoading=true and showPayWall=true become isLoading=true and
        // showPayWall=false when the launch returns normally.
        mutableStateFlow.setValue(withFlags((GoalProgressState) mutableStateFlow.getValue(), null, false));
        return Unit.INSTANCE;
    }

    /** A copy of s with isLoading and showPayWall set where given (null keeps the value), everything else kept. */
    private static GoalProgressState withFlags(GoalProgressState s, Boolean isLoading, Boolean showPayWall) {
        // Arguments must stay in copy's parameter order, because swapping two same-typed flags
        // would still compile but change the wrong field. For example, withFlags(s, false, null)
        // with isLoading=true and showPayWall=true gives isLoading=false and showPayWall=true.
        return s.copy(s.getShowScreen(), s.getShowBackArrow(), s.getBottomViewHeight(), s.getTopViewHeight(), s.getCurrentSteps(), s.getName(), s.getBottomSheetState(), s.getTitleViewHeight(), s.getSelectedGender(), s.getSelectedActivityLevel(), s.getSelectedWeather(), s.getShouldShowGoalProgress(), s.getCalculateAnimationVisit(), s.isButtonEnabledForCalculateGoal(), s.getSelectedWeightUnit(), s.isWeightUnitChanged(), s.isWeightManualInput(), s.getSelectedWeight(), s.getWaterUnit(), s.getWaterGoalInUseOz(), isLoading != null ? isLoading : s.isLoading(), showPayWall != null ? showPayWall : s.getShowPayWall(), s.getHasFreeTrial(), s.getFreeTrialAnimationShown(), s.getShownComparisonScreen(), s.getWeightSyncTrigger(), s.getWeightUnitSyncTrigger(), s.isInitialSyncLoading(), s.isRestoring(), s.isPurchasing(), s.isAlreadySubscribed());
    }
}
