/*
 * Hosts a CSV import screen. onCreate inflates a layout, stores the application object and the
 * ComposeView, fetches a ResetDataViewModel from this activity's ViewModelStore, then sets
 * composed content. In that content, themedContent wraps initView in the phone text theme, and
 * initView hands the view model, the activity and the application object to ImportCSVInitView.
 * Those lambdas read fields through the throwing getters, so appData and viewModel must be set
 * before setContent runs. A document picker launcher is registered as a field, and its results go
 * to a CallbackDispatcher bound to this activity.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.importCSV;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralvotia.waterminder.R;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.PremiumActions;
import unnamed.CallbackDispatcher;
import unnamed.ImportCsvViewKt;
import unnamed.PhoneTheme;
import unnamed.ResetDataViewModel;
import unnamed.ViewIds2;

/**
 * ImportCSVActivity hosts the Compose-based ImportCSVInitView.
 */
public final class ImportCSVActivity extends PremiumActions {
    public static final int $stable = 0;

    /**
     * Stays null until onCreate. Read it through getAppData, which throws while the field is
     * unset.
     */
    public WMApplication appData;
    public ComposeView composeView;

    public ResetDataViewModel viewModel;

    /**
     * Registered while the activity is constructed, because result launchers must be registered
     * before the activity is started. The OpenDocument contract takes an array of MIME types and
     * yields the picked document's Uri, or null if the user cancels.
     */
    public final ActivityResultLauncher<String[]> filePickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), (androidx.activity.result.ActivityResultCallback) new CallbackDispatcher(this, 17));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_import_csv);

        // Must run before setContent, since initView reads appData through getAppData.
        setAppData(WMApplication.instanceHolder.getInstatnce());

        composeView = findViewById(ViewIds2.composeView);

        // Obtain the view model from this activity's ViewModelStore
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        Class<ResetDataViewModel> modelClass = ResetDataViewModel.class;
        String canonicalName = modelClass.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, which cannot form the lookup
        // key, so the lookup fails early here.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form that ViewModelProvider uses for get(Class), so the store
        // returns one shared instance that outlives configuration changes of this activity.
        setViewModel(viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass));

        // Set Compose content
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(673927846, true, (Function2<Object, Object, Object>) (composer, changed) -> themedContent(this, (Composer) composer, (Integer) changed)));
    }

    private static final Unit themedContent(ImportCSVActivity activity, Composer it, int changed) {
        // Runs the body unless the low two bits of changed equal 2 and the composer allows
        // skipping. For example, changed = 2 passes false as the first argument, so an unchanged
        // recomposition jumps to skipToGroupEnd, while changed = 0 forces the body to run.
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the one given to composableLambdaInstance in onCreate, so
                // trace events line up with that group.
                ComposerKt.traceEventStart(673927846, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity.onCreate.<anonymous> (ImportCSVActivity.kt:32)");
            }
            Function2<Object, Object, Object> content = (composer, innerChanged) -> initView(activity, (Composer) composer, (Integer) innerChanged);
            // rememberComposableLambda keeps the inner lambda across recompositions, so the theme
            // receives the same content object each time.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-786848225, true, content, it, 54), it, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit initView(ImportCSVActivity activity, Composer it, int changed) {
        // Same skip test as themedContent: changed = 2 with a skipping composer leads to
        // skipToGroupEnd.
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-786848225, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity.onCreate.<anonymous>.<anonymous> (ImportCSVActivity.kt:33)");
            }
            // Reads viewModel and appData through the throwing getters, so both must already have
            // been set in onCreate.
            ImportCsvViewKt.ImportCSVInitView(activity.getViewModel(), activity, activity.getAppData(), it, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Never returns null. An unset field throws UninitializedPropertyAccessException, so this may only be read
     * after onCreate has assigned it.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appData");
        // Never reached, because the call above always throws. It lets the method end without a
        // return.
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    /**
     * Follows the same unset rule as getAppData. onCreate assigns the field directly rather than
     * through setComposeView.
     */
    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("composeView");
        throw null;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    /**
     * Throws until onCreate stores the view model through setViewModel.
     */
    public final ResetDataViewModel getViewModel() {
        ResetDataViewModel resetDataViewModel = this.viewModel;
        if (resetDataViewModel != null) {
            return resetDataViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setViewModel(ResetDataViewModel resetDataViewModel) {
        this.viewModel = resetDataViewModel;
    }
}
