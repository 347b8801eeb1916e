/*
 * Shows a Compose screen inside a child fragment. onAttach fetches a ChartViewModel, and
 * onCreateView inflates a layout, stores the application instance and the host activity, then sets
 * the ComposeView's content. That content is three nested composable lambdas. The outer lambda
 * computes the window size class from the activity and applies WaterMinderTheme, the middle one
 * wraps FoldablePhoneTextScale, and the inner one calls HistoryYearSubScreenDefaults with the
 * activity, application data, size class and view model. Each lambda skips its body when Compose
 * lets it reuse earlier output.
 */
package unnamed;

import kotlin.Unit;

import com.ralvotia.waterminder.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class HistoryYearFragment extends Fragment {
    /**
     * Set in onCreateView. The inner composable throws NullPointerException through getClass() if
     * it is still null.
     */
    public WMApplication appData;
    /**
     * Set in onCreateView from the host activity. getBaseActivity throws if it is read before
     * then.
     */
    public PremiumActions baseActivity;
    /**
     * Assigned in onAttach. Content is only set in onCreateView when this is non-null.
     */
    public ChartViewModel historyViewModel;

    private static final Unit onCreateView$lambda$2$lambda$0$lambda$1$lambda$0(HistoryYearFragment _this_, WindowSizeClass $windowSizeClass, Composer $composer, int $changed) {
        // The body runs only when shouldExecute allows it. A value of 2 in the low two bits of
        // $changed marks the call as skippable, and skipToGroupEnd then keeps what was composed
        // before.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is running. The key matches the one this
            // lambda was remembered under, 1031454433.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1031454433, $changed, -1, "com.ralvotia.waterminder.screen.history.subScreens.HistoryYearFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryYearFragment.kt:57)");
            }
            PremiumActions premiumActions = _this_.getBaseActivity();
            WMApplication wMApplication = _this_.appData;
            wMApplication.getClass();
            FragmentActivity fragmentActivity = _this_.getActivity();
            fragmentActivity.getClass();
            // Throws ClassCastException if the host activity is not a MainActivity, even though it
            // was already stored as PremiumActions.
            MainActivity mainActivity = (MainActivity) fragmentActivity;
            ChartViewModel chartViewModel = _this_.historyViewModel;
            // Throws UninitializedPropertyAccessException if onAttach has not set the view model.
            // The following throw is never reached.
            if (chartViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                throw null;
            }
            HistoryYearScreenKt.HistoryYearSubScreenDefaults(premiumActions, wMApplication, $windowSizeClass, mainActivity, chartViewModel, $composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreateView$lambda$2$lambda$0$lambda$1(HistoryYearFragment _this_, WindowSizeClass $windowSizeClass, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-255500200, $changed, -1, "com.ralvotia.waterminder.screen.history.subScreens.HistoryYearFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (HistoryYearFragment.kt:56)");
            }
            // Key 1031454433 keeps one lambda instance across recompositions. It captures this
            // fragment and the size class computed by the outer lambda.
            FoldablePhoneTextScaleKt.FoldablePhoneTextScale((Function2) ComposableLambdaKt.rememberComposableLambda(1031454433, true, (Function2<Composer, Integer, Unit>) (c, changed) -> onCreateView$lambda$2$lambda$0$lambda$1$lambda$0(_this_, $windowSizeClass, c, changed), $composer, 54), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreateView$lambda$2$lambda$0(HistoryYearFragment _this_, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1013963048, $changed, -1, "com.ralvotia.waterminder.screen.history.subScreens.HistoryYearFragment.onCreateView.<anonymous>.<anonymous> (HistoryYearFragment.kt:53)");
            }
            // Computed from the base activity's window each time this lambda runs, then captured
            // by the inner lambdas.
            WindowSizeClass it = AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(_this_.getBaseActivity(), $composer, 0);
            ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-255500200, true, (Function2<Composer, Integer, Unit>) (c, changed) -> onCreateView$lambda$2$lambda$0$lambda$1(_this_, it, c, changed), $composer, 54), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public final WMApplication getAppData() {
        return this.appData;
    }

    /**
     * Throws UninitializedPropertyAccessException rather than returning null if onCreateView has
     * not yet set the activity.
     */
    public final PremiumActions getBaseActivity() {
        PremiumActions premiumActions = this.baseActivity;
        if (premiumActions != null) {
            return premiumActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }

    @Override
    public final void onAttach(Context context) {
        // getClass() serves as a null check; a null context throws NullPointerException.
        context.getClass();
        super.onAttach(context);
        // Throws if this fragment is not nested in another fragment. The view model comes from the
        // parent's store, so sibling fragments share one ChartViewModel.
        // The default key is the class's canonical name, as other default lookups on the parent
        // use.
        this.historyViewModel = new ViewModelProvider(requireParentFragment()).get(ChartViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View root = inflater.inflate(R.layout.compose_fragment, container, false);
        // Refreshed on every view creation, so a recreated view reads the current application
        // instance.
        this.appData = WMApplication.instanceHolder.getInstatnce();
        FragmentActivity fragmentActivity = getActivity();
        // getActivity() returns null when the fragment is not attached, and this check fails
        // before the cast. The cast itself throws if the activity does not implement
        // PremiumActions.
        fragmentActivity.getClass();
        setBaseActivity((PremiumActions) fragmentActivity);
        // If either field is unset, the inflated layout is returned without any Compose content.
        if (this.baseActivity != null && this.historyViewModel != null) {
            root.getClass();
            // ViewIds2.composeView must name a ComposeView inside compose_fragment, or the cast or
            // the lookup fails.
            ComposeView composeView = (ComposeView) root.findViewById(ViewIds2.composeView);
            // Created once per view with key -1013963048, which matches the trace key of the outer
            // lambda.
            composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1013963048, true, (Function2<Composer, Integer, Unit>) (c, changed) -> onCreateView$lambda$2$lambda$0(this, c, changed)));
        }
        root.getClass();
        return root;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setBaseActivity(PremiumActions premiumActions) {
        // A null argument throws NullPointerException before anything is stored.
        premiumActions.getClass();
        this.baseActivity = premiumActions;
    }
}
