/*
 * Shows a Compose prompt that asks the user to turn on data sync, and records when it is shown and
 * dismissed. onCreate reads a prompt index and a preview flag from the intent. On a fresh,
 * non-preview launch it updates the show count, the last-shown time and the anchor time in
 * AppPreferences and logs a shown event. It then takes a prompt state and a GoogleSyncViewModel
 * from the activity's store and composes the prompt with three callbacks: dismiss, sync enabled
 * and finish after success. The close callback and the back button share dismissPrompt2, which
 * logs at most one dismissal per instance and skips it after sync was enabled or in preview.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt;
import kotlin.jvm.functions.Function2;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function0;

import unnamed.AppPreferences;
import unnamed.PremiumActions;
import unnamed.DataSyncPromptContent;
import unnamed.DataSyncPromptState;
import unnamed.DataSyncPromptViews;
import unnamed.GoogleSyncViewModel;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class DataSyncPromptActivity extends PremiumActions {
    /**
     * Set on the first logged dismissal, so a second close request on the same instance logs
     * nothing more.
     */
    public boolean dismissed;
    public GoogleSyncViewModel googleSyncViewModel;
    /**
     * Preview launches touch no stored counters and log no analytics events.
     */
    public boolean isPreview;
    public DataSyncPromptState promptViewModel;
    public boolean syncEnabled;
    /**
     * Clamped to 1 or 2 in onCreate and sent as prompt_index with both events.
     */
    public int promptIndex = 1;
    public boolean finishRequested;

    public static Unit createPromptContent(DataSyncPromptActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-752049193, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity.onCreate.<anonymous>.<anonymous> (DataSyncPromptActivity.kt:52)");
            }
            WMApplication appData = WMApplication.Companion.getInstatnce();
            DataSyncPromptState promptViewModel = activity.promptViewModel;
            if (promptViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("promptViewModel");
                throw null;
            }
            GoogleSyncViewModel googleSyncViewModel = activity.googleSyncViewModel;
            if (googleSyncViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleSyncViewModel");
                throw null;
            }
            // These are plain fields, not Compose state, so changing them later does not by itself
            // trigger recomposition.
            int i = activity.promptIndex;
            boolean z = !activity.isPreview;
            // Each remember block reads the next slot, so the three blocks must keep this order on
            // every composition. A slot is replaced only when the activity instance differs from
            // the recorded one or the slot is empty, which keeps the callback objects stable
            // across recompositions.
            boolean changedInstance = composer.changedInstance(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> {
                    activity.dismissPrompt();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean changedInstance2 = composer.changedInstance(activity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0<Unit>) () -> {
                    activity.onSyncEnabled();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            boolean changedInstance3 = composer.changedInstance(activity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = (Function0<Unit>) () -> {
                    activity.finishAfterSuccess();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function03 = (Function0) rememberedValue3;
            // Passes true in the sixth position only outside preview.
            DataSyncPromptViews.DataSyncPromptInitView(activity, appData, promptViewModel, googleSyncViewModel, i, z, false, function0, function02, function03, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit createRootContent(DataSyncPromptActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1291417712, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity.onCreate.<anonymous> (DataSyncPromptActivity.kt:51)");
            }
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-752049193, true, new DataSyncPromptContent(activity, 1), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Closes the prompt (the close button or "not now"). */
    public final void dismissPrompt() {
        // Goes through the static helper so this path and the back button share one route,
        // including the once-only dismissal event.
        dismissPrompt2(this);
    }

    /** Sync was switched on from the prompt, so closing it no longer counts as a dismissal. */
    public final void onSyncEnabled() {
        // Only ever set to true here; dismissPrompt2 checks it to skip the dismissal event.
        this.syncEnabled = true;
    }

    /** Closes the prompt after the success screen. */
    public final void finishAfterSuccess() {
        // Finishes without going through dismissPrompt2, so this path logs no dismissal.
        this.finishRequested = true;
        finish();
    }

    public static final void dismissPrompt2(DataSyncPromptActivity dataSyncPromptActivity) {
        // Both branches finish the activity, and only the non-preview one may log. Example: with
        // syncEnabled and dismissed both false, the first call logs data_sync_prompt_dismissed and
        // sets dismissed, and a second call only finishes.
        if (!dataSyncPromptActivity.isPreview) {
            if (!dataSyncPromptActivity.syncEnabled && !dataSyncPromptActivity.dismissed) {
                dataSyncPromptActivity.dismissed = true;
                int i = dataSyncPromptActivity.promptIndex;
                Bundle bundle = new Bundle();
                bundle.putInt("prompt_index", i);
                FirebaseAnalytics firebaseAnalytics = dataSyncPromptActivity.getFirebaseAnalytics();
                // A null analytics object drops the event, but finish still runs.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("data_sync_prompt_dismissed", bundle);
                }
            }
            dataSyncPromptActivity.finish();
        } else {
            dataSyncPromptActivity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_data_sync_prompt);
        // Clamps the extra into 1..2 and uses 1 when it is absent: 5 gives min(2,5)=2, and 0 gives
        // max(1,0)=1.
        this.promptIndex = Math.max(1, Math.min(2, getIntent().getIntExtra("data_sync_prompt_index", 1)));
        boolean booleanExtra = getIntent().getBooleanExtra("data_sync_prompt_is_preview", false);
        this.isPreview = booleanExtra;
        // Only a fresh launch counts as a showing; recreation passes a saved bundle and skips the
        // counters and the shown event.
        if (savedInstanceState == null && !booleanExtra) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            AppPreferences appPreferences = AppPreferences.instance;
            // The stored count saturates at 2: a stored 2 becomes 3 and is cut back to 2.
            int dataSyncPromptShownCount = appPreferences.getDataSyncPromptShownCount() + 1;
            if (dataSyncPromptShownCount > 2) {
                dataSyncPromptShownCount = 2;
            }
            appPreferences.setDataSyncPromptShownCount(dataSyncPromptShownCount);
            appPreferences.setDataSyncPromptLastShownDate(jCurrentTimeMillis);
            int i = this.promptIndex;
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            long dataSyncPromptAnchorDate = appPreferences.getDataSyncPromptAnchorDate();
            // A stored anchor of 0 means none is set yet. The first showing stores the current
            // time, so days_since_anchor starts at 0.
            long j = dataSyncPromptAnchorDate == 0 ? jCurrentTimeMillis2 : dataSyncPromptAnchorDate;
            if (dataSyncPromptAnchorDate == 0) {
                appPreferences.setDataSyncPromptAnchorDate(jCurrentTimeMillis2);
            }
            Date date = new Date(j);
            Date date2 = new Date(jCurrentTimeMillis2);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            // Counts whole days by truncating integer division, so an anchor 36 hours back gives
            // 129600000 / 86400000 = 1. The Calendar round trip keeps the same millisecond values.
            // A negative gap, as after the device clock moves back, is clamped to 0 below.
            int timeInMillis = (int) ((calendar2.getTimeInMillis() - calendar.getTimeInMillis()) / 86400000);
            if (timeInMillis < 0) {
                timeInMillis = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("prompt_index", i);
            bundle.putInt("days_since_anchor", timeInMillis);
            FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("data_sync_prompt_shown", bundle);
            }
        }
        // Built from the activity's own store, factory and extras, so instances live as long as
        // the store does across recreation.
        ViewModelProvider hmacParametersBuilder = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<DataSyncPromptState> clsKotlinClassOf = DataSyncPromptState.class;
        String canonicalNameOf = clsKotlinClassOf.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, so for this named class
        // the check never throws.
        if (canonicalNameOf == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key repeats the default format used by ViewModelProvider.get(Class), so a lookup by
        // class alone returns this same instance.
        this.promptViewModel = hmacParametersBuilder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalNameOf, clsKotlinClassOf);
        ViewModelProvider hmacParametersBuilder2 = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<GoogleSyncViewModel> clsKotlinClassOf2 = GoogleSyncViewModel.class;
        String canonicalNameOf2 = clsKotlinClassOf2.getCanonicalName();
        if (canonicalNameOf2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            GoogleSyncViewModel googleSyncViewModel2 = hmacParametersBuilder2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalNameOf2, clsKotlinClassOf2);
            this.googleSyncViewModel = googleSyncViewModel2;
            // The view model is opened (sign-in, stored sync state) only once per instance;
            // initialize marks it pending.
            if (!googleSyncViewModel2.getSyncPending()) {
                googleSyncViewModel2.initialize(this);
            }
            ((ComposeView) findViewById(ViewIds2.composeView)).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1291417712, true, new DataSyncPromptContent(this, 0)));
            // The enabled callback takes over back, so the activity does not simply finish and the
            // dismissal is logged. Registering it with this activity as owner ties it to the
            // activity's lifecycle.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Back closes the prompt the same way as its close button.
                    dismissPrompt2(DataSyncPromptActivity.this);
                }
            });
        }
    }
}
