/*
 * Hosts the day-reset-time settings screen as Compose content inside an XML layout, and tells the
 * settings screen to reload when it closes. onCreate inflates the layout, stores the application
 * object and the ComposeView, then attaches content. The outer layer of that content fetches the
 * DayResetState view model and wraps the inner layer in the app theme. The inner layer passes the
 * view model, the activity, the application object and a remembered finish callback to
 * DayResetTimeInitView. finish reads a flag on the view model, so a broadcast is possible only
 * after the first composition has set the view model.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.jvm.functions.Function0;

import unnamed.PremiumActions;
import android.content.Intent;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DayResetState;
import unnamed.DayResetTimeViewsKt;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class DayResetTimeActivity extends PremiumActions {
    public static final int ZERO = 0;
    public ComposeView composeView;
    /**
     * Set during the first composition in outerContent, not in onCreate, so it stays null until
     * content has run.
     */
    public DayResetState viewmodel;
    public WMApplication appData;

    @Override
    public final void finish() {
        // Reads the field rather than the getter. If the screen closes before composition has
        // fetched the view model, the getter would throw; here the broadcast is just skipped.
        if (this.viewmodel != null && getViewmodel().getShouldRefreshMainSettings()) {
            WaterUtils instance = WaterUtils.instance;
            // LocalBroadcastManager delivers only to receivers inside this app that are registered
            // for the "refreshSettingsData" action. It is sent before super.finish.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshSettingsData"));
        }
        super.finish();
    }

    /**
     * Static entry points that take the activity explicitly. The lambdas built in onCreate and
     * outerContent call these.
     */
    public static Unit invokeOuterContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        return outerContent(dayResetTimeActivity, composer, i);
    }

    public static Unit invokeInnerContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        return innerContent(dayResetTimeActivity, composer, i);
    }

    private static final Unit outerContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        // The low two bits of i are the caller's change flags. For i = 2 the first argument is
        // false, so the body runs only if the composer is not skipping. For i = 1 the first
        // argument is true and the body runs. When the body is skipped, skipToGroupEnd keeps the
        // output from the last composition.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The first number matches the key passed to composableLambdaInstance in onCreate,
                // which ties this trace section to that group.
                ComposerKt.traceEventStart(734749515, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity.onCreate.<anonymous> (DayResetTimeActivity.kt:31)");
            }
            // The provider reads from this activity's ViewModelStore. Each recomposition therefore
            // gets the instance already stored there, and that instance survives recreation after
            // a configuration change.
            ViewModelProvider hmacParametersBuilder = new ViewModelProvider(dayResetTimeActivity.getViewModelStore(), dayResetTimeActivity.getDefaultViewModelProviderFactory(), dayResetTimeActivity.getDefaultViewModelCreationExtras());
            Class<DayResetState> classKey = DayResetState.class;
            String canonicalName = classKey.getCanonicalName();
            // Local and anonymous classes have no qualified name, so no store key can be built for
            // them. This path throws instead of returning Unit.INSTANCE.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key string is the same one ViewModelProvider.get(Class) builds on its own, so
            // this uses the same store entry the class-only overload would.
            dayResetTimeActivity.setViewmodel(hmacParametersBuilder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, classKey));
            // The key -184489998 matches innerContent's trace key. rememberComposableLambda keeps
            // one lambda object across recompositions.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-184489998, true, (Function2<Composer, Integer, Unit>) (c, n) -> invokeInnerContent(dayResetTimeActivity, c, n), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit innerContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-184489998, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity.onCreate.<anonymous>.<anonymous> (DayResetTimeActivity.kt:33)");
            }
            DayResetState dayResetState = dayResetTimeActivity.getViewmodel();
            WMApplication appData = dayResetTimeActivity.getAppData();
            boolean changedInstance = composer.changedInstance(dayResetTimeActivity);
            Object rememberedValue = composer.rememberedValue();
            // The finish callback is rebuilt only when the activity instance changed since the
            // last composition, or when nothing is stored yet (the Empty sentinel). Otherwise
            // DayResetTimeInitView receives the same Function0 object each time.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> { dayResetTimeActivity.finish(); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedValue);
            }
            DayResetTimeViewsKt.DayResetTimeInitView(dayResetState, dayResetTimeActivity, appData, (Function0) rememberedValue, composer, 0);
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
     * UninitializedPropertyAccessException naming the field. The throw null after that call is
     * never reached.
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

    public final DayResetState getViewmodel() {
        DayResetState viewmodel = this.viewmodel;
        if (viewmodel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        return viewmodel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // setContentView must come before findViewById. Otherwise the lookup returns null and the
        // later getComposeView call throws.
        setContentView(R.layout.activity_day_reset_time);
        // Set before content is attached, because innerContent reads it through getAppData.
        setAppData(WMApplication.Companion.getInstatnce());
        setComposeView((ComposeView) findViewById(ViewIds2.composeView));
        // composableLambdaInstance is used because onCreate runs outside composition, so nothing
        // can be remembered here.
        getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(734749515, true, (Function2<Composer, Integer, Unit>) (c, n) -> invokeOuterContent(this, c, n)));
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setViewmodel(DayResetState viewmodel) {
        this.viewmodel = viewmodel;
    }
}
