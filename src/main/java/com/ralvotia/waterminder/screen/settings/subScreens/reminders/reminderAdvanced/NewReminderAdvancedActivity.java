/*
 * Shows the advanced reminder Compose screen inside an XML layout. onCreate stores the application
 * singleton, finds the ComposeView and gets a ReminderAdvancedState from this activity's
 * ViewModelProvider, then sets composable content. The outer composable applies the phone text
 * theme around the inner one. The inner composable calls ReminderAdvancedInitView with the
 * activity, appData, the state and a remembered ActionRunner callback. appData has to be set
 * before setContent, because the inner composable reads it through getAppData.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.activity.EdgeToEdge;
import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.waterminder.R;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.PhoneTheme;
import unnamed.ReminderAdvancedViewKt;
import unnamed.ActionRunner;
import unnamed.ReminderAdvancedState;
import unnamed.ViewIds2;
import unnamed.PremiumActions;

public final class NewReminderAdvancedActivity extends PremiumActions {

    public static final int $stable = 0;

    public WMApplication appData;
    public ComposeView remindersComposeView;

    // Entry points used by the compose lambdas created in onCreate.
    public static Unit content(NewReminderAdvancedActivity activity, ReminderAdvancedState reminderAdvancedState, Composer composer, int changed) {
        return contentBody(activity, reminderAdvancedState, composer, changed);
    }

    public static Unit contentWithModel(NewReminderAdvancedActivity activity, ReminderAdvancedState reminderAdvancedState, Composer composer, int changed) {
        return contentWithModelBody(activity, reminderAdvancedState, composer, changed);
    }

    private static final Unit contentBody(NewReminderAdvancedActivity this$0, ReminderAdvancedState reminderAdvancedState, Composer composer, int $changed) {
        // A value of 2 in the low two bits of $changed lets the composer skip this group through
        // skipToGroupEnd.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(652999214, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity.onCreate.<anonymous> (NewReminderAdvancedActivity.kt:29)");
            }
            // The inner lambda calls contentWithModelBody directly; its key -477000107 matches the
            // trace key used in that method.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-477000107, true, (Function2<Composer, Integer, Unit>) (c, ch) -> contentWithModelBody(this$0, reminderAdvancedState, c, ch), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit contentWithModelBody(NewReminderAdvancedActivity this$0, ReminderAdvancedState reminderAdvancedState, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-477000107, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity.onCreate.<anonymous>.<anonymous> (NewReminderAdvancedActivity.kt:30)");
            }
            WMApplication appData = this$0.getAppData();
            // The callback is rebuilt only when the activity instance differs from the last
            // composition or the slot is still empty. Otherwise the same Function0 is passed on
            // each recomposition.
            boolean changed = composer.changedInstance(this$0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionRunner(this$0, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered value is passed on as the Function0 callback for the view.
            ReminderAdvancedViewKt.ReminderAdvancedInitView(this$0, appData, reminderAdvancedState, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Throws UninitializedPropertyAccessException if appData is read before setAppData, so it
     * never returns null.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final ComposeView getRemindersComposeView() {
        ComposeView composeView = this.remindersComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remindersComposeView");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_new_reminder_advanced);

        // Set before setContent, since the composition reads appData through getAppData.
        setAppData(WMApplication.H.getInstatnce());

        View findViewById = findViewById(ViewIds2.remindersComposeView);
        // getClass works as a null check: this throws a NullPointerException if the layout lacks
        // remindersComposeView.
        findViewById.getClass();
        setRemindersComposeView((ComposeView) findViewById);

        // The state is kept in this activity's ViewModelStore, so a recreated activity gets the
        // same instance back.
        ReminderAdvancedState reminderAdvancedState = new ViewModelProvider(this).get(ReminderAdvancedState.class);
        // Key 652999214 matches the trace key in contentBody; the same state instance is captured
        // for every composition.
        getRemindersComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(652999214, true, (Function2<Composer, Integer, Unit>) (c, ch) -> contentBody(this, reminderAdvancedState, c, ch)));
    }

    public final void setAppData(WMApplication wMApplication) {
        // Rejects null with a NullPointerException before storing it.
        wMApplication.getClass();
        this.appData = wMApplication;
    }

    public final void setRemindersComposeView(ComposeView composeView) {
        composeView.getClass();
        this.remindersComposeView = composeView;
    }

}
