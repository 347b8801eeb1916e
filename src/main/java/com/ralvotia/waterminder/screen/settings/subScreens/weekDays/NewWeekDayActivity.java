/*
 * Shows the week-day settings screen. onCreate inflates its layout, stores the application
 * singleton and the ComposeView found there, and gives that view its Compose content. themeContent
 * wraps a nested composable lambda in PhoneTheme.WaterMinderPhoneTextTheme. weekDayContent fetches
 * a ReminderViewModel from the activity's ViewModelStore and calls WeekDayInitView with the
 * activity, that view model, the application object and a remembered ActionRunner callback. Unlike
 * NewUnitsActivity, no profile load happens here and the view model is not kept in a field. Both
 * fields are read through getters that throw while still null.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.weekDays;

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

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;
import unnamed.WeekDayInitViewKt;
import unnamed.WeekDayLambda;
import unnamed.ReminderViewModel;

public final class NewWeekDayActivity extends PremiumActions {
    public static final int DEFAULT_INDEX = 0;
    /**
     * This field is set in onCreate, and getAppData throws while it is still null.
     */
    public WMApplication appData;
    public ComposeView weekDayComposeView;

    /**
     * Public static bridges that forward to the private content methods with the same argument
     * order.
     */
    public static Unit createWeekDayContent(NewWeekDayActivity newWeekDayActivity, Composer composer, int i) {
        return weekDayContent(newWeekDayActivity, composer, i);
    }

    public static Unit createThemeContent(NewWeekDayActivity newWeekDayActivity, Composer composer, int i) {
        return themeContent(newWeekDayActivity, composer, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The layout must hold ViewIds2.weekDayComposeView. If the lookup returns null,
        // getWeekDayComposeView throws before setContent runs.
        setContentView(R.layout.activity_new_week_day);
        setAppData(WMApplication.Companion.getInstatnce());
        setWeekDayComposeView((ComposeView) findViewById(ViewIds2.weekDayComposeView));
        // The setters above must run first, because composed content reads appData through the
        // throwing getter. The key -899336912 matches the trace key in themeContent.
        getWeekDayComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-899336912, true, new WeekDayLambda(this, 0)));
    }

    private static final Unit themeContent(final NewWeekDayActivity newWeekDayActivity, Composer composer, int i) {
        // When the low two bits of i equal 2, no input is reported as changed. The composer may
        // then skip, and skipToGroupEnd keeps what was drawn before.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-899336912, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity.onCreate.<anonymous> (NewWeekDayActivity.kt:27)");
            }
            // The nested lambda is remembered under key 1061245143, the same key that
            // weekDayContent traces with.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1061245143, true, new WeekDayLambda(newWeekDayActivity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit weekDayContent(final NewWeekDayActivity newWeekDayActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1061245143, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity.onCreate.<anonymous>.<anonymous> (NewWeekDayActivity.kt:28)");
            }
            // Runs on every recomposition. The activity's ViewModelStore keeps one instance per
            // key, so repeated lookups return the same ReminderViewModel.
            ReminderViewModel weekDayViewModel = new ViewModelProvider(newWeekDayActivity).get(ReminderViewModel.class);
            // Fetched on every recomposition, but it is always the single instance set in
            // onCreate.
            WMApplication appData = newWeekDayActivity.getAppData();
            // Recreate the remembered callback only when the activity instance changes
            boolean changedInstance = composer.changedInstance(newWeekDayActivity);
            Object callback = composer.rememberedValue();
            // An empty slot means nothing has been stored yet, so the first composition always
            // creates the callback.
            if (changedInstance || callback == Composer.Companion.getEmpty()) {
                callback = new ActionRunner(newWeekDayActivity, 10);
                composer.updateRememberedValue(callback);
            }
            // The ViewModelStore returns one instance for this key, so WeekDayInitView gets the
            // same view model object each time.
            WeekDayInitViewKt.WeekDayInitView(newWeekDayActivity, weekDayViewModel, appData, (Function0) callback, composer, 0);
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
     * null is unreachable because that helper always throws.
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
     * This uses the same null check, for the ComposeView found in onCreate.
     */
    public final ComposeView getWeekDayComposeView() {
        ComposeView composeView = this.weekDayComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("weekDayComposeView");
        throw null;
    }

    public final void setWeekDayComposeView(ComposeView composeView) {
        this.weekDayComposeView = composeView;
    }
}
