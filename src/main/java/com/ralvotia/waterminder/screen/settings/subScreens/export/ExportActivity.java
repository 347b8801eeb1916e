package com.ralvotia.waterminder.screen.settings.subScreens.export;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionFunction0;
import unnamed.AppPreferences;
import unnamed.PremiumActions;
import unnamed.ClassKey;
import unnamed.ConfigSupplier;
import unnamed.EdgeToEdgeHelper;
import unnamed.ExportInitViewKt;
import unnamed.ExportScreenContent;
import unnamed.ExportState;
import unnamed.HmacParametersBuilder;
import unnamed.KotlinChecks;
import unnamed.KotlinClasses;
import unnamed.LayoutRes;
import unnamed.MultiHandler;
import unnamed.PhoneTheme;
import unnamed.SettingOption;
import unnamed.UnitSingleton;
import unnamed.ViewIds2;

/**
 * Settings screen for CSV export. The view model is assigned in onCreate before any content is
 * set.
 */
public final class ExportActivity extends PremiumActions {
    public static final int ZERO = 0;
    public WMApplication appData;
    public ComposeView composeView;
    public ExportState viewModel;

    public static UnitSingleton invokeOuterContent(ExportActivity exportActivity, Composer composer, int i) {
        return outerContent(exportActivity, composer, i);
    }

    public static UnitSingleton invokeInnerContent(ExportActivity exportActivity, Composer composer, int i) {
        return innerContent(exportActivity, composer, i);
    }

    private static final UnitSingleton outerContent(ExportActivity exportActivity, Composer composer, int i) {
        // Bits 0–1 of i carry the change state. For example, i = 2 with bit 0 clear lets the
        // composer skip to the group end.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-337231569, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity.onCreate.<anonymous> (ExportActivity.kt:37)");
            }
            PhoneTheme.WaterMinderPhoneTextTheme(ComposableLambdaKt.rememberComposableLambda(-264605290, true, new ExportScreenContent(exportActivity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return UnitSingleton.INSTANCE;
        }
        composer.skipToGroupEnd();
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton innerContent(ExportActivity exportActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-264605290, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity.onCreate.<anonymous>.<anonymous> (ExportActivity.kt:38)");
            }
            ExportState viewModel = exportActivity.getViewModel();
            WMApplication wMApplication = exportActivity.getAppData();
            // The callback is recreated only for a new activity instance or an empty slot, so
            // ExportInitView receives a stable Function0.
            boolean changedInstance = composer.changedInstance(exportActivity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new ActionFunction0(exportActivity, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            ExportInitViewKt.ExportInitView(viewModel, exportActivity, wMApplication, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return UnitSingleton.INSTANCE;
        }
        composer.skipToGroupEnd();
        return UnitSingleton.INSTANCE;
    }

    /**
     * Throws if read before onCreate assigns it. The throw null is unreachable.
     */
    public final WMApplication getAppData() {
        WMApplication appData = this.appData;
        if (appData == null) {
            KotlinChecks.throwUninitialized("appData");
            throw null;
        }
        return appData;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            KotlinChecks.throwUninitialized("composeView");
            throw null;
        }
        return composeView;
    }

    public final ExportState getViewModel() {
        ExportState viewModel = this.viewModel;
        if (viewModel == null) {
            KotlinChecks.throwUninitialized("viewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, null, 3);
        setContentView(LayoutRes.activity_export);
        setAppData(WMApplication.instanceHolder.getInstatnce());
        View findViewById = findViewById(ViewIds2.composeView);
        setComposeView((ComposeView) findViewById);
        // Must happen before setContent, because innerContent calls getViewModel(), which throws
        // while the field is unset.
        HmacParametersBuilder hmacParametersBuilder = new HmacParametersBuilder(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        ClassKey classKey = KotlinClasses.of(ExportState.class);
        String canonicalName = ConfigSupplier.qualifiedName(classKey);
        // When no qualified name exists, the failure path runs and no content is ever set on the
        // view.
        if (canonicalName != null) {
            setViewModel((ExportState) hmacParametersBuilder.get(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName));
            getComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(-337231569, true, new ExportScreenContent(this, 0)));
            return;
        }
        MultiHandler.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guards the path where onCreate did not assign the view model.
        if (viewModel != null) {
            // Reread on every resume, so returning to this screen (after a purchase, say) shows
            // whether CSV export is unlocked.
            getViewModel().refreshUnlock();
        }
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setViewModel(ExportState viewModel) {
        this.viewModel = viewModel;
    }
}
