/*
 * Turns a bound receiver plus a kind into a Function0 whose invoke runs one of four screen
 * actions: finishing the data-sync prompt, closing the history list, refreshing water logs, or
 * closing the drink logger.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import android.os.Bundle;
import android.os.Looper;

import com.ralvotia.waterminder.screen.history.HistoryViewAllActivity;
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on kind to one bound no-argument call on receiver. The receiver must have the type
 * that kind's case casts to, or invoke throws ClassCastException. Kinds other than 5 to 8 throw.
 */
public final class ReferenceInvoker extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl, which keeps receiver as the bound
     * object that invoke casts.
     */
    public ReferenceInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                DataSyncPromptActivity dataSyncPromptActivity = (DataSyncPromptActivity) this.receiver;
                // The flag makes this action run once; a second invoke returns without setting the
                // result or logging again.
                if (dataSyncPromptActivity.finishRequested) {
                    return Unit.INSTANCE;
                }
                dataSyncPromptActivity.finishRequested = true;
                dataSyncPromptActivity.syncEnabled = true;
                // The analytics event carrying the prompt index is skipped in preview mode and
                // when no FirebaseAnalytics instance is available.
                if (!dataSyncPromptActivity.isPreview) {
                    int i = dataSyncPromptActivity.promptIndex;
                    Bundle bundle = new Bundle();
                    bundle.putInt("prompt_index", i);
                    FirebaseAnalytics firebaseAnalytics = dataSyncPromptActivity.getFirebaseAnalytics();
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("data_sync_prompt_enabled", bundle);
                    }
                }
                // -1 is Activity.RESULT_OK; the activity is not finished here.
                dataSyncPromptActivity.setResult(-1);
                return Unit.INSTANCE;
            case 6:
                HistoryViewAllActivity historyViewAllActivity = (HistoryViewAllActivity) this.receiver;
                WaterLogsViewModel waterLogsViewModel = historyViewAllActivity.viewModel;
                if (waterLogsViewModel != null) {
                    // Returns RESULT_OK (-1) when the view model is refreshing, otherwise
                    // RESULT_CANCELED (0).
                    historyViewAllActivity.setResult(waterLogsViewModel.isRefreshing() ? -1 : 0);
                    historyViewAllActivity.finish();
                    return Unit.INSTANCE;
                }
                // A null viewModel means the lateinit property was read before assignment,
                // reported as Kotlin's uninitialized-property exception; the throw null after it
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 7:
                WaterLogsViewModel waterLogsViewModel2 = (WaterLogsViewModel) this.receiver;
                // Marks the view model as refreshing before it starts the watch sync and schedules
                // a widget refresh.
                waterLogsViewModel2.setRefreshing(true);
                waterLogsViewModel2.getApplication().startWatchSync();
                WidgetRefresher.INSTANCE.scheduleRefresh();
                return Unit.INSTANCE;
            case 8:
                LogOtherDrinkActivity logOtherDrinkActivity = (LogOtherDrinkActivity) this.receiver;
                logOtherDrinkActivity.finish();
                // Finishes, then sets the transition: no_anim for the incoming screen and
                // slide_out_bottom for this one.
                logOtherDrinkActivity.overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom);
                return Unit.INSTANCE;
            default:
                // Kinds 0 to 4 and 9 on were library references that R8 merged in; the app makes none.
                throw new IllegalArgumentException("ReferenceInvoker kind " + this.kind);
        }
    }
}
