package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced;

import com.ralvotia.waterminder.R;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.CreationExtras;
import unnamed.ClassReference;
import unnamed.EdgeToEdgeHelper;
import unnamed.PhoneTheme;
import unnamed.DateUtils3;
import unnamed.ReminderAdvancedViewKt;
import unnamed.ActionRunner;
import unnamed.ReminderContentLambda;
import unnamed.Reflection;
import unnamed.ViewModelProviderFactory;
import unnamed.ReminderAdvancedState;
import unnamed.ViewIds2;
import unnamed.UnitSingleton;
import unnamed.ConfigSupplier;
import unnamed.HmacParametersBuilder;
import unnamed.MultiHandler;
import unnamed.PremiumActions;
import unnamed.ViewModelStore;

/**
 * Hosts the advanced reminder Compose UI. ReminderAdvancedState is fetched from the activity's own
 * ViewModelStore in onCreate and handed to the content lambdas.
 */
public final class NewReminderAdvancedActivity extends PremiumActions {

    public static final int $stable = 0;

    public WMApplication appData;
    public ComposeView remindersComposeView;

    // Entry points used by the compose lambdas created in onCreate.
    public static UnitSingleton content(NewReminderAdvancedActivity activity, ReminderAdvancedState reminderAdvancedState, Composer composer, int changed) {
        return contentBody(activity, reminderAdvancedState, composer, changed);
    }

    public static UnitSingleton contentWithModel(NewReminderAdvancedActivity activity, ReminderAdvancedState reminderAdvancedState, Composer composer, int changed) {
        return contentWithModelBody(activity, reminderAdvancedState, composer, changed);
    }

    private static final UnitSingleton contentBody(NewReminderAdvancedActivity this$0, ReminderAdvancedState reminderAdvancedState, Composer composer, int $changed) {
        // A body with unchanged inputs ((changed & 3) == 2) may be skipped. skipToGroupEnd keeps
        // the group structure intact.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(652999214, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity.onCreate.<anonymous> (NewReminderAdvancedActivity.kt:29)");
            }
            // The key -477000107 must match the traceEventStart key in contentWithModelBody.
            PhoneTheme.WaterMinderPhoneTextTheme(ComposableLambdaKt.rememberComposableLambda(-477000107, true, new ReminderContentLambda(this$0, reminderAdvancedState, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton contentWithModelBody(NewReminderAdvancedActivity this$0, ReminderAdvancedState reminderAdvancedState, Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-477000107, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderAdvanced.NewReminderAdvancedActivity.onCreate.<anonymous>.<anonymous> (NewReminderAdvancedActivity.kt:30)");
            }
            WMApplication appData = this$0.getAppData();
            // The ActionRunner is rebuilt only when the activity instance changes or nothing has
            // been remembered yet. Recompositions therefore pass the same Function0 instance to
            // ReminderAdvancedInitView.
            boolean changed = composer.changedInstance(this$0);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionRunner(this$0, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            ReminderAdvancedViewKt.ReminderAdvancedInitView(this$0, appData, reminderAdvancedState, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        DateUtils3.fail("appData");
        throw null;
    }

    public final ComposeView getRemindersComposeView() {
        ComposeView composeView = this.remindersComposeView;
        if (composeView != null) {
            return composeView;
        }
        DateUtils3.fail("remindersComposeView");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Here super.onCreate runs before edge-to-edge is enabled. PromoCodeActivity uses the
        // reverse order.
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enableEdgeToEdgeWithDefaults(this, null, null, 3);

        setContentView(R.layout.activity_new_reminder_advanced);

        setAppData(WMApplication.H.getInstatnce());

        View findViewById = findViewById(ViewIds2.remindersComposeView);
        findViewById.getClass();
        setRemindersComposeView((ComposeView) findViewById);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProviderFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Null checks on the store, factory and extras before they are combined.
        viewModelStore.getClass();
        defaultViewModelProviderFactory.getClass();
        defaultViewModelCreationExtras.getClass();
        // The state is looked up in this activity's store, so it is the instance already kept
        // there under the same key if one exists.
        HmacParametersBuilder hmacParametersBuilder = new HmacParametersBuilder(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ClassReference localInstance = Reflection.of(ReminderAdvancedState.class);
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        String canonicalName = ConfigSupplier.canonicalName(localInstance);
        if (canonicalName != null) {
            // The key uses the androidx default-key prefix plus the canonical name, for example
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by
            // ReminderAdvancedState's full name.
            ReminderAdvancedState reminderAdvancedState = (ReminderAdvancedState) hmacParametersBuilder.get(localInstance, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            // The key 652999214 must match the traceEventStart key in contentBody.
            getRemindersComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(652999214, true, new ReminderContentLambda(this, reminderAdvancedState, 1)));
            return;
        }
        // This runs only when no canonical name exists, and then no content is set on the
        // ComposeView.
        MultiHandler.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    public final void setAppData(WMApplication wMApplication) {
        // getClass() rejects null with a NullPointerException before the field is written.
        wMApplication.getClass();
        this.appData = wMApplication;
    }

    public final void setRemindersComposeView(ComposeView composeView) {
        // Same null rejection as setAppData.
        composeView.getClass();
        this.remindersComposeView = composeView;
    }

}
