/*
 * Shows the reset-data screen as Compose content inside a view-based layout. onCreate enables
 * edge-to-edge, inflates the layout, and stores the application instance and the ComposeView. It
 * obtains AppStateViewModel from the activity's ViewModelProvider and only then sets the content,
 * because the content reads the view model through its getter. The content is two nested
 * composable lambdas: the outer applies the text theme, and the inner builds ResetDataInitView
 * with the view model, this activity, the application and a callback that finishes the activity.
 * The three getters throw IllegalStateException until their setters have run.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.resetData;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import com.ralvotia.waterminder.R;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import unnamed.PhoneTheme;
import unnamed.PremiumActions;
import unnamed.ResetDataComposableLambda;
import unnamed.AppStateViewModel;
import unnamed.ResetDataViews;

public final class ResetDataActivity extends PremiumActions {
    public static final int STABILITY;
    public WMApplication appData;
    public ComposeView composeView;
    public AppStateViewModel viewModel;

    static {
        STABILITY = 0;
    }

    /**
     * Static entry points that give outside code access to the private lambda bodies below.
     */
    public static Unit invokeContentLambda(ResetDataActivity activity, Composer composer, int i) {
        return onCreate$lambda$0$0(activity, composer, i);
    }

    public static Unit invokeThemeLambda(ResetDataActivity activity, Composer composer, int i) {
        return onCreate$lambda$0(activity, composer, i);
    }

    private static final Unit onCreate$lambda$0(ResetDataActivity activity, Composer composer, int i) {
        // The low bits of i are Compose change flags. When they report the inputs unchanged and
        // the composer allows skipping, the group is skipped and the last output is kept.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key 474353454 is the same key the content lambda is created with in
                // onCreate.
                ComposerKt.traceEventStart(474353454, i, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity.onCreate.<anonymous> (ResetDataActivity.kt:32)");
            }
            // The inner lambda is remembered under key -986422617, so recomposition reuses it
            // rather than allocating a new one.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-986422617, true,
                    new ResetDataComposableLambda(activity, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(ResetDataActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-986422617, i, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity.onCreate.<anonymous>.<anonymous> (ResetDataActivity.kt:33)");
            }
            AppStateViewModel viewModel = activity.getViewModel();
            WMApplication appData = activity.getAppData();
            // The finish callback is cached in the composition and rebuilt only when the activity
            // instance differs or nothing is cached yet, so ResetDataInitView gets the same lambda
            // across recompositions.
            boolean changedInstance = composer.changedInstance(activity);
            Object callback = composer.rememberedValue();
            if (changedInstance || callback == Composer.Companion.getEmpty()) {
                callback = (Function0<Unit>) () -> { activity.finish(); return Unit.INSTANCE; };
                composer.updateRememberedValue(callback);
            }
            // Invoking the callback closes this screen through finish().
            ResetDataViews.ResetDataInitView(viewModel, activity, appData, (Function0) callback, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final WMApplication getAppData() {
        WMApplication appData = this.appData;
        if (appData == null) {
            throw new IllegalStateException("lateinit property appData has not been initialized");
        }
        return appData;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            throw new IllegalStateException("lateinit property composeView has not been initialized");
        }
        return composeView;
    }

    public final AppStateViewModel getViewModel() {
        AppStateViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_reset_data);
        setAppData(WMApplication.Companion.getInstatnce());
        View view = findViewById(R.id.composeView);
        setComposeView((ComposeView) view);
        // Built from this activity's store, so the same AppStateViewModel instance survives
        // configuration changes while the activity is recreated.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<AppStateViewModel> viewModelClass = AppStateViewModel.class;
        String qualifiedName = viewModelClass.getCanonicalName();



        if (qualifiedName != null) {
            // The key is ViewModelProvider's default-key prefix plus the canonical class name, so
            // other code asking this store for AppStateViewModel by class gets this instance.
            setViewModel(provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass));
            getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(474353454, true, new ResetDataComposableLambda(this, 1)));
            return;
        }
        // Reached only when getCanonicalName returns null, which happens for local and anonymous
        // classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setViewModel(AppStateViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
