/*
 * Serves several back-press behaviours from one OnBackPressedCallback. The kind given at
 * construction picks the behaviour, and target holds the object that behaviour casts to and acts
 * on. Kind 0 wraps another callback, kind 1 dismisses a data-sync prompt, kind 2 pops a
 * FragmentManager back stack, kind 3 finishes a history screen with a result, and any other kind
 * invokes target as a Function1. The two-argument constructor leaves the callback disabled until
 * something enables it, while the three-argument one starts enabled.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.ralvotia.waterminder.screen.history.HistoryViewAllActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity;

public final class BackCallbackHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackHandler(Object obj, int i) {
        super(false);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void handleOnBackCancelled() {
        // Only kind 0 forwards cancel, progress and start (to the callback it wraps); other kinds
        // keep the base behaviour.
        switch (this.kind) {
            case 0:
                ((OnBackPressedCallback) this.target).handleOnBackCancelled();
                return;
            default:
                super.handleOnBackCancelled();
                return;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((OnBackPressedCallback) this.target).handleOnBackPressed();
                return;
            case 1:
                DataSyncPromptActivity.dismissPrompt2((DataSyncPromptActivity) this.target);
                return;
            case 2:
                // Pops the fragment back stack; with nothing left to pop this callback stops
                // intercepting, so the next back press reaches the dispatcher's other callbacks.
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // Runs queued transactions first so the entry count includes commits that have not
                // executed yet; without this, a freshly added entry could be missed and the
                // callback disabled too early.
                fragmentManager.executePendingTransactions();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    setEnabled(false);
                    return;
                }
            case 3:
                HistoryViewAllActivity historyViewAllActivity = (HistoryViewAllActivity) this.target;
                WaterLogsViewModel waterLogsViewModel = historyViewAllActivity.viewModel;
                // The result is -1 (RESULT_OK) while the view model reports refreshing and 0
                // (RESULT_CANCELED) otherwise.
                historyViewAllActivity.setResult(waterLogsViewModel.isRefreshing() ? -1 : 0);
                historyViewAllActivity.finish();
                return;
            // Covers every kind other than 0 to 3, negatives included; target must be a Function1,
            // and it receives this callback, which it can use to disable itself.
            default:
                ((Function1) this.target).invoke(this);
                return;
        }
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        switch (this.kind) {
            case 0:
                ((OnBackPressedCallback) this.target).handleOnBackProgressed(backEvent);
                return;
            default:
                super.handleOnBackProgressed(backEvent);
                return;
        }
    }

    @Override
    public void handleOnBackStarted(BackEventCompat backEvent) {
        switch (this.kind) {
            case 0:
                ((OnBackPressedCallback) this.target).handleOnBackStarted(backEvent);
                return;
            default:
                super.handleOnBackStarted(backEvent);
                return;
        }
    }

    /**
     * Starts enabled; the boolean argument is not read, so only type and environment decide the
     * behaviour.
     */
    public BackCallbackHandler(int type, boolean simulationRequested, Object environment) {
        super(true);
        this.kind = type;
        this.target = environment;
    }
}
