/*
 * Shows the week-start settings screen. onCreate inflates the layout, keeps the application
 * singleton and the ComposeView, gets a WeekStartViewModel once through an explicitly built
 * ViewModelProvider, and sets Compose content. The content lambdas capture that view model
 * directly instead of reading it from a field. themeContent wraps the inner content in
 * PhoneTheme.WaterMinderPhoneTextTheme, and weekStartContent passes the view model, the activity,
 * the application object and a remembered callback to WeekStartInitView. That callback finishes
 * the activity. butDoneAction is a second exit path that performs haptic feedback on the given
 * view before finishing.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.weekStart;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.PremiumActions;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;
import unnamed.WeekStartViewKt;
import unnamed.WeekStartViewModel;

public final class WeekStartActivity extends PremiumActions {
    public static final int DEFAULT_INDEX = 0;
    /**
     * This field is set in onCreate, and getAppData throws while it is still null.
     */
    public WMApplication appData;
    public ComposeView weekStartComposeView;

    /**
     * Arguments arrive as (view model, activity), but themeContent takes (activity, view model),
     * so this bridge swaps them. Keep the order straight when changing either signature.
     */
    public static Unit createThemeContent(WeekStartViewModel weekStartViewModel, WeekStartActivity weekStartActivity, Composer composer, int i) {
        return themeContent(weekStartActivity, weekStartViewModel, composer, i);
    }

    /**
     * This bridge keeps the (view model, activity) order that weekStartContent expects.
     */
    public static Unit createWeekStartContent(WeekStartViewModel weekStartViewModel, WeekStartActivity weekStartActivity, Composer composer, int i) {
        return weekStartContent(weekStartViewModel, weekStartActivity, composer, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_week_start);
        setAppData(WMApplication.Companion.getInstatnce());
        // A missing id leaves the field null. The check before setContent then throws
        // UninitializedPropertyAccessException.
        View view = findViewById(ViewIds2.weekStartComposeView);
        this.weekStartComposeView = (ComposeView) view;
        ViewModelStore viewModelStore = getViewModelStore();
        // Built from the activity's own store, default factory and default creation extras, so a
        // lookup here under the default key returns the instance that the store already holds for
        // that key.
        ViewModelProvider hmacParametersBuilder = new ViewModelProvider(viewModelStore, getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<WeekStartViewModel> classKey = WeekStartViewModel.class;
        String canonicalName = classKey.getCanonicalName();
        // Without a canonical name the default-key string cannot be built, so setup throws.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix followed by the canonical name. For the imported class
        // this gives "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.WeekStartViewModel".
        WeekStartViewModel weekStartViewModel = hmacParametersBuilder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, classKey);
        // This reads the field directly because the class has no getter for it. A null value
        // throws the same exception that the getters elsewhere throw.
        ComposeView composeView = this.weekStartComposeView;
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weekStartComposeView");
            throw null;
        }
        // The lambda captures the local weekStartViewModel, so every composition uses the instance
        // fetched above. The key 1099484601 matches the trace key in themeContent.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1099484601, true, (Function2<Composer, Integer, Unit>) (c, n) -> createThemeContent(weekStartViewModel, this, c, n)));
    }

    private static final Unit themeContent(final WeekStartActivity weekStartActivity, final WeekStartViewModel weekStartViewModel, Composer composer, int i) {
        // When the low two bits of i equal 2, no input is reported as changed. If shouldExecute
        // then returns false, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1099484601, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.weekStart.WeekStartActivity.onCreate.<anonymous> (WeekStartActivity.kt:29)");
            }
            // The inner lambda is remembered under key -361291470 and captures both values passed
            // into this call. It calls createWeekStartContent, which reorders them for
            // weekStartContent.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-361291470, true, (Function2<Composer, Integer, Unit>) (c, n) -> createWeekStartContent(weekStartViewModel, weekStartActivity, c, n), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit weekStartContent(final WeekStartViewModel weekStartViewModel, final WeekStartActivity weekStartActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-361291470, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.weekStart.WeekStartActivity.onCreate.<anonymous>.<anonymous> (WeekStartActivity.kt:31)");
            }
            // Read through the throwing getter, so setAppData in onCreate must already have run.
            WMApplication appData = weekStartActivity.getAppData();
            // Recreate the remembered callback only when the activity instance changes
            boolean changedInstance = composer.changedInstance(weekStartActivity);
            Object callback = composer.rememberedValue();
            // An empty slot means nothing has been stored yet, so the first composition always
            // creates the callback.
            if (changedInstance || callback == Composer.Companion.getEmpty()) {
                // This callback finishes the activity directly, without the haptic step that
                // butDoneAction adds.
                callback = (Function0<Unit>) () -> { weekStartActivity.finish(); return Unit.INSTANCE; };
                composer.updateRememberedValue(callback);
            }
            // WeekStartInitView takes the view model first and the activity second, the same order
            // that this method receives them in.
            WeekStartViewKt.WeekStartInitView(weekStartViewModel, weekStartActivity, appData, (Function0) callback, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Before setAppData, this throws UninitializedPropertyAccessException for appData. The throw
     * null is never reached.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    /**
     * A null view skips the haptic feedback, but the activity still finishes in either case.
     */
    public final void butDoneAction(View view) {
        if (view != null) {
            // hapticPerform is inherited from PremiumActions and is given the non-null view.
            hapticPerform(view);
        }
        finish();
    }
}
