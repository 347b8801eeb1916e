/*
 * Shows the Health Connect settings screen in a ComposeView, but only when a feature flag is on
 * and the provider reports a suitable status. onCreate stores the application singleton, inflates
 * the layout and sets a root compose lambda. The root body checks the flag and the provider
 * status. Only when both pass does it fetch the HealthPermissionsViewModel from the activity's
 * store, save it in a field and render HealthConnectContent inside the phone text theme. onResume
 * calls refreshPermissions on the saved view model each time the activity resumes, but does
 * nothing until the root body has produced one.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.healthConnect;

import com.ralvotia.waterminder.R;
import kotlin.Unit;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.ActionFunction0;
import unnamed.PremiumActions;
import androidx.activity.EdgeToEdge;
import androidx.health.connect.client.HealthConnectClient;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function2;
import unnamed.HealthConnectHost;
import unnamed.HealthConnectKt;
import unnamed.HealthPermissionsViewModel;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class HealthConnectActivity extends PremiumActions {
    public static final int INITIAL_VALUE = 0;
    /**
     * appData and healthConnectViewModel have getters with no null check. healthConnectViewModel
     * stays null unless the root body has taken the shown branch.
     */
    public WMApplication appData;
    public ComposeView composeView;
    public HealthPermissionsViewModel healthConnectViewModel;

    // Entry points for the compose lambda classes.
    public static Unit composeInnerContent(HealthConnectActivity healthConnectActivity, HealthPermissionsViewModel healthPermissionsViewModel, Composer composer, int i) {
        return onCreate$buildInnerContent(healthPermissionsViewModel, healthConnectActivity, composer, i);
    }

    public static Unit composeRootContent(HealthConnectActivity healthConnectActivity, Composer composer, int i) {
        return onCreate$buildRootContent(healthConnectActivity, composer, i);
    }

    /**
     * Root composable body. It runs when (i & 3) != 2; with i = 2 and nothing invalidated, the
     * composer may skip to the group end.
     */
    private static final Unit onCreate$buildRootContent(HealthConnectActivity healthConnectActivity, Composer composer, int i) {
        // Starts false, so a disabled flag or an unsuitable status leads to the empty branch.
        boolean zGooglehealthInstalled = false;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1693531801, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.HealthConnectActivity.onCreate.<anonymous> (HealthConnectActivity.kt:56)");
            }
            WMApplication wMApplication = healthConnectActivity.appData;
            // Throws NullPointerException if appData has not been stored yet.
            Objects.requireNonNull(wMApplication);
            // The screen is shown when the Health Connect provider is available or needs an update.
            if (WaterUtils.healthKitEnabled) {
                // This default is kept when the status query throws. An exception leaves 2, which
                // is not 3, so the second query runs.
                int length = 2;
                try {
                    length = HealthConnectHost.getSdkStatus(wMApplication, "com.google.android.apps.healthdata");
                } catch (Exception unused) {
                }
                // A status of 3 shows the screen at once; otherwise the status is read again and 2
                // shows it. If both queries throw, both values stay 2 and the screen is shown. Any
                // other status, such as 1 from both queries, shows nothing.
                if (length != 3) {
                    int length2 = 2;
                    try {
                        length2 = HealthConnectHost.getSdkStatus(wMApplication, "com.google.android.apps.healthdata");
                    } catch (Exception unused2) {
                    }
                    if (length2 == 2) {
                        zGooglehealthInstalled = true;
                    }
                } else {
                    zGooglehealthInstalled = true;
                }
            }
            if (zGooglehealthInstalled) {
                // The two branches use different group keys, so a switch between them replaces one
                // group with the other instead of updating it in place.
                composer.startReplaceGroup(-974853487);
                // The activity owns the view model store of its compose content, so the screen's
                // view model comes from the activity's store (built by the default factory).
                HealthPermissionsViewModel healthConnectViewModel = new ViewModelProvider(healthConnectActivity).get(HealthPermissionsViewModel.class);
                // Saved so onResume can call refreshPermissions; every run of this branch gets the
                // same instance back from the store.
                healthConnectActivity.setHealthConnectViewModel(healthConnectViewModel);
                // The inner lambda captures this view model and passes it on to
                // composeInnerContent, which takes the activity first and the view model second.
                PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1856048211, true, (Function2<Object, Object, Object>) (innerComposer, changed) -> composeInnerContent(healthConnectActivity, healthConnectViewModel, (Composer) innerComposer, (Integer) changed), composer, 54), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-974338391);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Inner body with the same skip rule as the root body: it runs when (i & 3) != 2.
     */
    private static final Unit onCreate$buildInnerContent(final HealthPermissionsViewModel healthPermissionsViewModel, final HealthConnectActivity healthConnectActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1856048211, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.healthConnect.HealthConnectActivity.onCreate.<anonymous>.<anonymous> (HealthConnectActivity.kt:64)");
            }
            WMApplication wMApplication = healthConnectActivity.appData;
            Objects.requireNonNull(wMApplication);
            HealthPermissionsViewModel healthPermissionsViewModel2 = healthPermissionsViewModel;
            // ActionFunction0 is kept in the composition and rebuilt only when the activity
            // instance changes or nothing is remembered yet, so HealthConnectContent does not get
            // a new callback on each recomposition.
            boolean changedInstance = composer.changedInstance(healthConnectActivity);
            Object obj = composer.rememberedValue();
            if (changedInstance || obj == Composer.Companion.getEmpty()) {
                obj = new ActionFunction0(healthConnectActivity, 11);
                composer.updateRememberedValue(obj);
            }
            HealthConnectKt.HealthConnectContent(wMApplication, healthPermissionsViewModel2, healthConnectActivity, (Function0) obj, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the field directly, possibly null, unlike getComposeView, which throws.
     */
    public final WMApplication getAppData() {
        return this.appData;
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("composeView");
        throw null;
    }

    public final HealthPermissionsViewModel getHealthConnectViewModel() {
        return this.healthConnectViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // Both compose bodies read appData through Objects.requireNonNull, so it is stored before
        // setContent.
        this.appData = WMApplication.instanceHolder.getInstatnce();
        setContentView(R.layout.activity_health_connect_acitivty);
        // The layout must be inflated first; if the view is not found, getComposeView throws on
        // the next line.
        setComposeView((ComposeView) findViewById(ViewIds2.heal_connect_composeView));
        getComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1693531801, true, (Function2<Object, Object, Object>) (rootComposer, changed) -> composeRootContent(this, (Composer) rootComposer, (Integer) changed)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Null when the root body has not taken the shown branch, for example when the flag is off
        // or the status is unsuitable, and then nothing is refreshed.
        HealthPermissionsViewModel healthPermissionsViewModel = this.healthConnectViewModel;
        if (healthPermissionsViewModel != null) {
            healthPermissionsViewModel.refreshPermissions();
        }
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setHealthConnectViewModel(HealthPermissionsViewModel healthPermissionsViewModel) {
        this.healthConnectViewModel = healthPermissionsViewModel;
    }
}
