/*
 * Hosts the Google sync settings screen as a ComposeView inside an XML layout. onCreate inflates
 * the layout, stores the application singleton, looks up the ComposeView, gets the screen's view
 * model from the activity's ViewModelStore and only then sets the compose content. The content has
 * two nested layers, each traced under the same key its lambda is created with. The outer layer
 * applies the phone text theme. The inner layer passes the application object, this activity, the
 * view model and a remembered callback to GoogleSyncViews.GoogleSyncInitView. The three fields are
 * read through getters that throw if they are read before onCreate has set them.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.googleSync;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;

import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.PremiumActions;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.GoogleSyncComposeLambda;
import unnamed.GoogleSyncViewModel;
import unnamed.GoogleSyncViews;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;
import androidx.lifecycle.ViewModelStore;

public final class NewGoogleSyncActivity extends PremiumActions {
    public static final int INITIAL_VALUE = 0;
    /**
     * All three fields are set once in onCreate and read through getters that throw rather than
     * return null.
     */
    public WMApplication appData;
    public ComposeView googleComposeView;
    public GoogleSyncViewModel viewModel;

    // Entry points for the compose lambda class.
    public static Unit composeRootContent(NewGoogleSyncActivity activity, Composer composer, int i) {
        return onCreate$lambda$0(activity, composer, i);
    }

    public static Unit composeInnerContent(NewGoogleSyncActivity activity, Composer composer, int i) {
        return onCreate$lambda$0$0(activity, composer, i);
    }

    /**
     * Outer composable body. It runs when (i & 3) != 2, which marks the call as changed. With i =
     * 2 and nothing invalidated, the composer may skip to the group end and keep what it composed
     * last time.
     */
    private static final Unit onCreate$lambda$0(NewGoogleSyncActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-187827935, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity.onCreate.<anonymous> (NewGoogleSyncActivity.kt:30)");
            }
            // The inner lambda is remembered under key -1107067448, the same key the inner body
            // traces, so it is kept across recompositions rather than rebuilt each time.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1107067448, true, new GoogleSyncComposeLambda(activity, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(NewGoogleSyncActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1107067448, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.googleSync.NewGoogleSyncActivity.onCreate.<anonymous>.<anonymous> (NewGoogleSyncActivity.kt:31)");
            }
            // Both getters throw if the fields are still null. onCreate sets the fields before
            // setContent, so they hold values when this body runs.
            WMApplication appData = activity.getAppData();
            GoogleSyncViewModel viewModel = activity.getViewModel();
            // The callback is kept in the composition and rebuilt only when the activity instance
            // differs from the last one seen or nothing is stored yet (the Empty marker on first
            // composition). Reusing it stops GoogleSyncInitView from receiving a new callback on
            // every recomposition.
            boolean changedInstance = composer.changedInstance(activity);
            Object obj = composer.rememberedValue();
            if (changedInstance || obj == Composer.Companion.getEmpty()) {
                obj = new ActionRunner(activity, 1);
                composer.updateRememberedValue(obj);
            }
            GoogleSyncViews.GoogleSyncInitView(appData, activity, viewModel, (Function0) obj, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the stored application object, or throws UninitializedPropertyAccessException naming
     * appData while it is null; the throw null after it is never reached.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    /**
     * Same null check as getAppData, naming googleComposeView.
     */
    public final ComposeView getGoogleComposeView() {
        ComposeView composeView = this.googleComposeView;
        if (composeView != null) {
            return composeView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleComposeView");
        throw null;
    }

    public final void setGoogleComposeView(ComposeView composeView) {
        this.googleComposeView = composeView;
    }

    public final GoogleSyncViewModel getViewModel() {
        GoogleSyncViewModel googleSyncViewModel = this.viewModel;
        if (googleSyncViewModel != null) {
            return googleSyncViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setViewModel(GoogleSyncViewModel googleSyncViewModel) {
        this.viewModel = googleSyncViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The layout must be set before findViewById; otherwise the lookup returns null, and
        // getGoogleComposeView throws when setContent is called below.
        setContentView(R.layout.activity_new_google_sync);
        setAppData(WMApplication.instanceHolder.getInstatnce());
        View viewFindViewById = findViewById(ViewIds2.googleComposeView);
        setGoogleComposeView((ComposeView) viewFindViewById);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Built from the activity's own store, factory and creation extras, so it returns the same
        // GoogleSyncViewModel after a configuration change for as long as the store lives.
        ViewModelProvider hmacParametersBuilder = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        Class<GoogleSyncViewModel> clzz = GoogleSyncViewModel.class;
        String qualifiedName = clzz.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, which could not form the key
        // below.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default prefix plus the canonical class name, so any default-key lookup
        // of GoogleSyncViewModel in this activity's store gets this same instance.
        setViewModel(hmacParametersBuilder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, clzz));
        // Set last, once all three fields hold values; the key here matches the one the outer body
        // traces.
        getGoogleComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-187827935, true, new GoogleSyncComposeLambda(this, 1)));
    }
}
