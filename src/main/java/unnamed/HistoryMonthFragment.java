/*
 * Hosts the monthly history screen in a ComposeView, drawing from the view model it gets in
 * onAttach. onCreateView records the application object and the activity, then installs a
 * composition only if that view model exists. The composition nests four layers: the root works
 * out the window size class from the activity and applies the app theme, the next applies the
 * foldable text scale, and the innermost passes everything to HistoryInsightsHost.showDefault.
 * Each layer skips its body when Compose reports nothing changed.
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

/**
 * Shows the monthly history screen in Compose. It shares a ChartViewModel with its parent
 * fragment, so it only works when nested inside another fragment.
 */
public final class HistoryMonthFragment extends Fragment {
    /**
     * Set in onCreateView from the host activity; the composable lambdas throw an
     * uninitialized-property exception if they run while it is null.
     */
    public PremiumActions baseActivity;
    public WMApplication appData;
    /**
     * Set in onAttach; if it is null, onCreateView returns the layout with no content.
     */
    public ChartViewModel historyMonthViewModel;

    /**
     * Static bridges that let the composable lambdas reach the private builders; each only
     * forwards its arguments.
     */
    public static Unit invokeHistoryContent(HistoryMonthFragment historyMonthFragment, WindowSizeClass windowSizeClass, Composer composer, int i) {
        return buildHistoryContent(historyMonthFragment, windowSizeClass, composer, i);
    }

    public static Unit invokeRootContent(HistoryMonthFragment historyMonthFragment, Composer composer, int i) {
        return onCreateView$lambda$0$0(historyMonthFragment, composer, i);
    }

    public static Unit invokeFoldableContent(HistoryMonthFragment historyMonthFragment, WindowSizeClass windowSizeClass, Composer composer, int i) {
        return buildFoldableContent(historyMonthFragment, windowSizeClass, composer, i);
    }

    public final WMApplication getAppData() {
        return this.appData;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The default key is the class's canonical name, so the parent gets the same instance
        // when it asks without a key.
        this.historyMonthViewModel = new ViewModelProvider(requireParentFragment()).get(ChartViewModel.class);
    }

    /**
     * The layout is inflated without attaching it to the container, because the fragment manager
     * adds it. The activity must be a PremiumActions, or the cast throws.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.compose_fragment, viewGroup, false);
        // Read on each view creation; unlike baseActivity and the view model, a null here is
        // passed on to showDefault without a check.
        this.appData = WMApplication.instanceHolder.getInstatnce();
        FragmentActivity activity = getActivity();
        this.baseActivity = (PremiumActions) activity;
        // Without the view model the ComposeView is left empty instead of composing content that
        // would throw.
        if (this.historyMonthViewModel == null) {
            return view;
        }
        // The key 1545944690 given to this lambda matches the trace key used in
        // onCreateView$lambda$0$0.
        View findViewById = view.findViewById(R.id.composeView);
        ((ComposeView) findViewById).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1545944690, true, (Function2<Composer, Integer, Unit>) (c, changed) -> invokeRootContent(this, c, changed)));
        return view;
    }

    private static final Unit onCreateView$lambda$0$0(final HistoryMonthFragment historyMonthFragment, Composer composer, final int i) {
        // shouldExecute gets false as its first argument only when i & 3 is 2; if it then returns
        // false, skipToGroupEnd keeps the last output instead of rebuilding it.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1545944690, i, -1, "com.ralvotia.waterminder.screen.history.subScreens.HistoryMonthFragment.onCreateView.<anonymous>.<anonymous> (HistoryMonthFragment.kt:52)");
            }
            PremiumActions baseActivity = historyMonthFragment.baseActivity;
            if (baseActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                throw null;
            }
            // Computed from the activity during composition, so a change in the window's size
            // gives the nested content a new size class.
            WindowSizeClass windowSizeClassCalculateWindowSizeClass = AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(baseActivity, composer, 0);
            // rememberComposableLambda keeps one lambda instance across recompositions under key
            // 284301298, which buildFoldableContent also uses as its trace key.
            ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(284301298, true, (Function2<Composer, Integer, Unit>) (c, changed) -> invokeFoldableContent(historyMonthFragment, windowSizeClassCalculateWindowSizeClass, c, changed), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit buildFoldableContent(final HistoryMonthFragment historyMonthFragment, final WindowSizeClass windowSizeClass, Composer composer, final int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(284301298, i, -1, "com.ralvotia.waterminder.screen.history.subScreens.HistoryMonthFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (HistoryMonthFragment.kt:55)");
            }
            // The same pattern one level deeper: key 97122363 ties this lambda to
            // buildHistoryContent.
            FoldablePhoneTextScaleKt.FoldablePhoneTextScale((Function2) ComposableLambdaKt.rememberComposableLambda(97122363, true, (Function2<Composer, Integer, Unit>) (c, changed) -> invokeHistoryContent(historyMonthFragment, windowSizeClass, c, changed), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit buildHistoryContent(final HistoryMonthFragment historyMonthFragment, WindowSizeClass windowSizeClass, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(97122363, i, -1, "com.ralvotia.waterminder.screen.history.subScreens.HistoryMonthFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryMonthFragment.kt:56)");
            }
            // The root layer's null check is repeated here because this lambda can recompose on
            // its own.
            PremiumActions baseActivity = historyMonthFragment.baseActivity;
            if (baseActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                throw null;
            }
            WMApplication wMApplication = historyMonthFragment.appData;
            FragmentActivity activity = historyMonthFragment.getActivity();
            // A second cast of the same activity: it must be a MainActivity as well as a
            // PremiumActions, or a ClassCastException is thrown here.
            MainActivity mainActivity = (MainActivity) activity;
            // onCreateView composes only when this is non-null, so this throw is reached only if
            // the public field is cleared afterwards.
            ChartViewModel historyViewModel = historyMonthFragment.historyMonthViewModel;
            if (historyViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyMonthViewModelObj");
                throw null;
            }
            HistoryInsightsHost.showDefault(baseActivity, wMApplication, windowSizeClass, mainActivity, historyViewModel, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
