package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class OnboardingPremiumSuspend extends SuspendLambda implements Function2 {
    public final NewOnboardingActivity $activity;
    public final OnboardingViewModel $viewModel;
    public final PagerScrollInvoker $onDismiss;

    public OnboardingPremiumSuspend(NewOnboardingActivity activity, OnboardingViewModel viewModel, PagerScrollInvoker pagerScrollInvoker, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$viewModel = viewModel;
        this.$onDismiss = pagerScrollInvoker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnboardingViewModel onboardingViewModel = this.$viewModel;
        PagerScrollInvoker pagerScrollInvoker = this.$onDismiss;
        return new OnboardingPremiumSuspend(this.$activity, onboardingViewModel, pagerScrollInvoker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnboardingPremiumSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FirebaseAnalytics firebaseAnalytics;
        PagerScrollInvoker pagerScrollInvoker = this.$onDismiss;
        OnboardingViewModel onboardingViewModel = this.$viewModel;
        final MutableStateFlow mutableStateFlow = onboardingViewModel.uiState;
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        WaterUtils waterUtils = WaterUtils.instance;
        "OnboardingEvent: ".concat("onboarding_step0_premium");
        firebaseAnalytics = this.$activity.getFirebaseAnalytics();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(null, "onboarding_step0_premium");
        }
        try {
            SuperwallLauncher.showOnboardingPaywall(WMApplication.instanceHolder.getInstatnce(), OnboardingVariant.Variant2, new SwitchSupplier(1), new MultiActionFunction(0, onboardingViewModel, pagerScrollInvoker));
        } catch (Exception e) {
            WaterUtils waterUtils2 = WaterUtils.instance;
            e.getMessage();
            mutableStateFlow.setValue(GoalProgressState.copy$default((GoalProgressState) mutableStateFlow.getValue(), false, 0, 0, null, null, null, 0, null, null, null, false, 0, false, null, false, false, 0.0, null, 0.0, false, false, false, 32505855));
            pagerScrollInvoker.invoke();
        }
        mutableStateFlow.setValue(GoalProgressState.copy$default((GoalProgressState) mutableStateFlow.getValue(), false, 0, 0, null, null, null, 0, null, null, null, false, 0, false, null, false, false, 0.0, null, 0.0, false, false, false, 31457279));
        return Unit.INSTANCE;
    }
}
