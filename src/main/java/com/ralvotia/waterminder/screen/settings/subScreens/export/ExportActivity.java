/*
 * Hosts the export settings screen as Compose content inside an XML layout. onCreate stores the
 * application object and the ComposeView and fetches ExportState from the activity's view model
 * store. It then gives the ComposeView a lambda built from ExportScreenContent. The inner
 * composable passes the view model, the activity, the application object and a remembered
 * ActionFunction0 callback to ExportInitView, under the app theme. onResume asks the view model to
 * refreshUnlock each time the screen returns to the foreground.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.export;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionFunction0;
import unnamed.AppPreferences;
import unnamed.PremiumActions;
import unnamed.ExportInitViewKt;
import unnamed.ExportScreenContent;
import unnamed.ExportState;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class ExportActivity extends PremiumActions {
    public static final int ZERO = 0;
    public WMApplication appData;
    public ComposeView composeView;
    /**
     * Set in onCreate before content is attached, so the getViewModel call in innerContent finds
     * it.
     */
    public ExportState viewModel;

    public static Unit invokeOuterContent(ExportActivity exportActivity, Composer composer, int i) {
        return outerContent(exportActivity, composer, i);
    }

    public static Unit invokeInnerContent(ExportActivity exportActivity, Composer composer, int i) {
        return innerContent(exportActivity, composer, i);
    }

    private static final Unit outerContent(ExportActivity exportActivity, Composer composer, int i) {
        // The body runs unless the low two bits of i equal 2 (nothing changed) and the composer is
        // allowed to skip. A skipped group keeps its earlier output through skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-337231569, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity.onCreate.<anonymous> (ExportActivity.kt:37)");
            }
            // The key -264605290 matches the trace key in innerContent. This ExportScreenContent
            // gets the activity and 1, while the one built in onCreate gets 0.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-264605290, true, new ExportScreenContent(exportActivity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit innerContent(ExportActivity exportActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-264605290, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity.onCreate.<anonymous>.<anonymous> (ExportActivity.kt:38)");
            }
            ExportState viewModel = exportActivity.getViewModel();
            WMApplication wMApplication = exportActivity.getAppData();
            boolean changedInstance = composer.changedInstance(exportActivity);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when the activity instance changed or nothing is stored
            // yet (the Empty sentinel). Otherwise ExportInitView receives the same callback object
            // across recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionFunction0(exportActivity, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            ExportInitViewKt.ExportInitView(viewModel, exportActivity, wMApplication, (Function0) rememberedValue, composer, 0);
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

    public final ExportState getViewModel() {
        ExportState viewModel = this.viewModel;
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
        // The layout must be set before findViewById, or the ComposeView lookup returns null and
        // getComposeView throws.
        setContentView(R.layout.activity_export);
        setAppData(WMApplication.instanceHolder.getInstatnce());
        setComposeView((ComposeView) findViewById(ViewIds2.composeView));
        // The provider reads from this activity's ViewModelStore, so recreation after a
        // configuration change returns the stored ExportState instead of a new one.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        // The class-only overload derives the store key from the class name itself. It throws
        // IllegalArgumentException for local or anonymous classes.
        setViewModel(viewModelProvider.get(ExportState.class));
        // composableLambdaInstance is used because onCreate runs outside composition. Its key
        // matches outerContent's trace key.
        getComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-337231569, true, new ExportScreenContent(this, 0)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reads the field directly, so a resume with no view model set does nothing instead of
        // throwing from the getter.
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
