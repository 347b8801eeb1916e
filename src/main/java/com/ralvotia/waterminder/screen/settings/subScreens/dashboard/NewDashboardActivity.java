/*
 * Hosts the dashboard settings screen as Compose content inside a classic layout. onCreate
 * inflates the layout and fills three null-by-default fields: the application object, the
 * ComposeView from the layout and a DashboardViewModel. Only after that does it install the root
 * content. One static composable body applies the phone text theme around a remembered lambda. The
 * other passes the view model, the activity and the application object to DashboardInitView
 * through the getters, which throw while a field is still null.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.dashboard;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PremiumActions;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import unnamed.DashboardActivityContent;
import unnamed.DashboardInitViewKt;
import unnamed.DashboardViewModel;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class NewDashboardActivity extends PremiumActions {
    /**
     * Public and null until onCreate assigns it; the same holds for the two fields below, each
     * read through a getter that throws instead of returning null.
     */
    public WMApplication appData;
    public ComposeView composeView;
    public DashboardViewModel viewModel;

    public static Unit createDashboardContent(NewDashboardActivity activity, Composer composer, int changed) {
        // Compose skip check: when the low two bits of changed equal 2 and the composer allows
        // skipping, the body is not run and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2008221958, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity.onCreate.<anonymous>.<anonymous> (NewDashboardActivity.kt:31)");
            }
            WMApplication appData = activity.getAppData();
            // Reading through the getters means a composition that runs before onCreate has set
            // both fields throws UninitializedPropertyAccessException.
            DashboardInitViewKt.DashboardInitView(activity.getViewModel(), activity, appData, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit createRootContent(NewDashboardActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(322761805, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dashboard.NewDashboardActivity.onCreate.<anonymous> (NewDashboardActivity.kt:30)");
            }
            // Remembering the lambda in the composer lets recomposition reuse the same instance
            // instead of building a new one each time.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(2008221958, true, new DashboardActivityContent(activity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the field when set; otherwise throwUninitializedPropertyAccessException throws, so
     * the trailing throw null is never reached.
     */
    public final WMApplication getAppData() {
        WMApplication appData = this.appData;
        if (appData != null) {
            return appData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("composeView");
        throw null;
    }

    public final DashboardViewModel getViewModel() {
        DashboardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Must come before findViewById below; without the inflated layout the lookup yields null
        // and getComposeView throws at setContent.
        setContentView(R.layout.activity_new_dashboard);
        setAppData(WMApplication.Companion.getInstatnce());
        setComposeView((ComposeView) findViewById(ViewIds2.dashboardComposeView));
        // The key is the standard default ViewModelProvider key. The same instance comes back from
        // this activity's store after recreation, for example on rotation.
        // Default-key lookup in the activity's store, as ViewModelProvider.get(Class) does.
        setViewModel(new ViewModelProvider(this).get(DashboardViewModel.class));
        // Comes last because the composition it starts reads the fields assigned above.
        getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(322761805, true, new DashboardActivityContent(this, 0)));
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setViewModel(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }
}
