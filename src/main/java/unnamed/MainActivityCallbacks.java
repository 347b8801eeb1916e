/*
 * Routes activity results to refreshes in the main activity. One class serves several launchers,
 * and the kind fixed at construction selects the branch, so any kind other than 0 or 1 takes the
 * default branch. Both broadcasts go through LocalBroadcastManager, so they stay inside this app's
 * process.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

/**
 * Results of the screens the main activity starts, by launcher:
 * 0 (refreshHomeLauncher): the screen may have changed logs, so every screen refreshes;
 * 1 (historyViewAllLauncher): the history "view all" list closed, the history tab refreshes;
 * 2 (resultLauncher): the current tab refreshes, and the achievements too when the result asks.
 * Only RESULT_OK results are acted on.
 */
public final class MainActivityCallbacks implements ActivityResultCallback<ActivityResult> {
    private final MainActivity activity;
    private final int kind;

    public MainActivityCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        switch (kind) {
            case 0:
                WMApplication application = WMApplication.Companion.getInstatnce();
                application.refreshData();
                application.sendRefreshBroadcasts();
                break;
            case 1:
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refresh_history_data"));
                break;
            default:
                Intent data = result.getData();
                // A missing data intent and a missing extra both count as false, so the
                // achievement broadcast is sent only when the extra is explicitly true.
                if (data != null && data.getBooleanExtra("isRefreshAchievement", false)) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refreshAchievement"));
                }
                // The tab refresh runs for every OK result of this kind, whether or not the
                // achievement broadcast was sent.
                new MainActivityAction(activity, 3).invoke();
                break;
        }
    }
}
