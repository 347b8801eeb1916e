package com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.jvm.functions.Function0;

import unnamed.PremiumActions;
import unnamed.ClassKey;
import unnamed.ConfigSupplier;
import unnamed.DayResetContentLambda;
import unnamed.DayResetState;
import unnamed.DayResetTimeViews;
import unnamed.DismissAction;
import unnamed.EdgeToEdgeHelper;
import unnamed.HmacParametersBuilder;
import unnamed.KotlinChecks;
import unnamed.KotlinClasses;
import unnamed.LayoutRes;
import unnamed.LifecycleHelper;
import unnamed.MultiHandler;
import unnamed.ObserverUtils;
import unnamed.PhoneTheme;
import unnamed.UnitSingleton;
import unnamed.ViewIds2;

/**
 * Settings screen for the day reset time. Unlike the other settings screens, the view model is
 * assigned during composition, not in onCreate, so it can still be unset early in the activity's
 * life.
 */
public final class DayResetTimeActivity extends PremiumActions {
    public static final int ZERO = 0;
    public ComposeView composeView;
    public DayResetState viewmodel;
    public WMApplication appData;

    @Override
    public final void finish() {
        // Reads the field directly because getViewmodel() throws while it is unset; finishing
        // before the first composition then skips the refresh instead of crashing.
        if (this.viewmodel != null && getViewmodel().getShouldRefreshMainSettings()) {
            WaterUtils instance = WaterUtils.instance;
            // Runs before super.finish(), and only when the view model asks for the main settings
            // to be refreshed.
            ObserverUtils.addObserversHandling("refreshSettingsData", LifecycleHelper.scopeOf(this));
        }
        super.finish();
    }

    public static UnitSingleton invokeOuterContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        return outerContent(dayResetTimeActivity, composer, i);
    }

    public static UnitSingleton invokeInnerContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        return innerContent(dayResetTimeActivity, composer, i);
    }

    private static final UnitSingleton outerContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        // Bits 0–1 of i carry the change state. For example, i = 2 gives (2 & 3) == 2 with bit 0
        // clear, so the composer may skip to the group end.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(734749515, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity.onCreate.<anonymous> (DayResetTimeActivity.kt:31)");
            }
            // Looked up on every run of this content, and reassigned to the field each time.
            HmacParametersBuilder hmacParametersBuilder = new HmacParametersBuilder(dayResetTimeActivity.getViewModelStore(), dayResetTimeActivity.getDefaultViewModelProviderFactory(), dayResetTimeActivity.getDefaultViewModelCreationExtras());
            ClassKey classKey = KotlinClasses.of(DayResetState.class);
            String canonicalName = ConfigSupplier.qualifiedName(classKey);
            // Local and anonymous classes have no qualified name, so no store key can be built for
            // them. This path returns null instead of UnitSingleton.INSTANCE.
            if (canonicalName == null) {
                MultiHandler.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The store key is the default-key prefix followed by the view model's qualified class
            // name.
            dayResetTimeActivity.setViewmodel((DayResetState) hmacParametersBuilder.get(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName));
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-184489998, true, new DayResetContentLambda(dayResetTimeActivity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return UnitSingleton.INSTANCE;
        }
        composer.skipToGroupEnd();
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton innerContent(DayResetTimeActivity dayResetTimeActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-184489998, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dayResetTime.DayResetTimeActivity.onCreate.<anonymous>.<anonymous> (DayResetTimeActivity.kt:33)");
            }
            DayResetState dayResetState = dayResetTimeActivity.getViewmodel();
            WMApplication appData = dayResetTimeActivity.getAppData();
            // The dismiss callback is rebuilt only when the activity instance changes or nothing
            // is remembered yet. Otherwise the same Function0 is passed on each recomposition.
            boolean changedInstance = composer.changedInstance(dayResetTimeActivity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new DismissAction(dayResetTimeActivity, 26);
                composer.updateRememberedValue(rememberedValue);
            }
            DayResetTimeViews.DayResetTimeInitView(dayResetState, dayResetTimeActivity, appData, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return UnitSingleton.INSTANCE;
        }
        composer.skipToGroupEnd();
        return UnitSingleton.INSTANCE;
    }

    /**
     * Throws when the field has not been assigned yet. The throw null after it is never reached.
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

    public final DayResetState getViewmodel() {
        DayResetState viewmodel = this.viewmodel;
        if (viewmodel == null) {
            KotlinChecks.throwUninitialized("viewmodel");
            throw null;
        }
        return viewmodel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, null, 3);
        // The layout must be set before findViewById, or the lookup returns null and the cast
        // yields no view.
        setContentView(LayoutRes.activity_day_reset_time);
        // Set before setContent, because the inner content reads getAppData().
        setAppData(WMApplication.instanceHolder.getInstatnce());
        View findViewById = findViewById(ViewIds2.composeView);
        setComposeView((ComposeView) findViewById);
        getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(734749515, true, new DayResetContentLambda(this, 0)));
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
