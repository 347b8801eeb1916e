/*
 * Hosts the Fitbit settings screen as Compose content inside an XML layout, and clears a
 * preference flag once the screen is built. onCreate stores the application object and the
 * ComposeView, fetches the ScaffoldHeights view model under its default key, and attaches content
 * through FitbitContentLambda. It then calls setShouldShowFitbitActivity(false). The outer
 * composable wraps the inner one in the app theme. The inner one passes the activity, the
 * application object, the view model and a remembered ActionFunction0 callback to FitbitInitView.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.fitbit;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionFunction0;
import unnamed.AppPreferences;
import unnamed.PremiumActions;
import unnamed.FitbitContentLambda;
import unnamed.FitbitInitViewKt;
import unnamed.PhoneTheme;
import unnamed.ScaffoldHeights;
import unnamed.ViewIds2;

public final class FitbitActivity extends PremiumActions {
    public static final int ZERO = 0;
    public WMApplication appData;
    public ComposeView composeView;
    /**
     * Set in onCreate before content is attached. innerContent reads it through getViewModel.
     */
    public ScaffoldHeights viewModel;

    public static Unit invokeInnerContent(FitbitActivity fitbitActivity, Composer composer, int i) {
        return innerContent(fitbitActivity, composer, i);
    }

    public static Unit invokeOuterContent(FitbitActivity fitbitActivity, Composer composer, int i) {
        return outerContent(fitbitActivity, composer, i);
    }

    private static final Unit outerContent(FitbitActivity fitbitActivity, Composer composer, int i) {
        // The body runs unless the low two bits of i equal 2 (nothing changed) and the composer
        // may skip. When skipped, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The first number matches the key given to composableLambdaInstance in onCreate.
                ComposerKt.traceEventStart(-16167113, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity.onCreate.<anonymous> (FitbitActivity.kt:32)");
            }
            // The key 56459166 matches innerContent's trace key. This FitbitContentLambda gets the
            // activity and 0, while the one built in onCreate gets 1.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(56459166, true, new FitbitContentLambda(fitbitActivity, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit innerContent(FitbitActivity fitbitActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(56459166, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity.onCreate.<anonymous>.<anonymous> (FitbitActivity.kt:33)");
            }
            WMApplication wMApplication = fitbitActivity.getAppData();
            ScaffoldHeights viewModel = fitbitActivity.getViewModel();
            boolean changedInstance = composer.changedInstance(fitbitActivity);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when the activity instance changed or nothing is stored
            // yet (the Empty sentinel), so FitbitInitView sees the same object across
            // recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionFunction0(fitbitActivity, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            // FitbitInitView takes the activity first and the view model third, after the
            // application object.
            FitbitInitViewKt.FitbitInitView(fitbitActivity, wMApplication, viewModel, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * If the field is read before its setter has run, this throws
     * UninitializedPropertyAccessException naming the field. The throw null is never reached.
     */
    public final WMApplication getAppData() {
        WMApplication appData = this.appData;
        if (appData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        return appData;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("composeView");
            throw null;
        }
        return composeView;
    }

    public final ScaffoldHeights getViewModel() {
        ScaffoldHeights viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The layout must be set before findViewById, or the lookup returns null and
        // getComposeView throws.
        setContentView(R.layout.activity_fitbit);
        setAppData(WMApplication.instanceHolder.getInstatnce());
        setComposeView((ComposeView) findViewById(ViewIds2.composeView));
        // The provider reads from this activity's ViewModelStore, so recreation returns the stored
        // ScaffoldHeights instead of a new one.
        ViewModelProvider hmacParametersBuilder = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<ScaffoldHeights> classKey = ScaffoldHeights.class;
        String canonicalName = classKey.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and those cannot form the
        // key. That case falls through to the throw below, and no content or preference change
        // happens.
        if (canonicalName != null) {
            // The key string is the same one ViewModelProvider.get(Class) builds itself, so this
            // uses the same store entry as the class-only overload.
            setViewModel(hmacParametersBuilder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, classKey));
            getComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-16167113, true, new FitbitContentLambda(this, 1)));
            // Runs only after the view model and content are in place. It runs again on every
            // onCreate, including recreation after a configuration change.
            AppPreferences.instance.setShouldShowFitbitActivity(false);
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setViewModel(ScaffoldHeights viewModel) {
        this.viewModel = viewModel;
    }
}
