/*
 * Wraps Play's AppUpdateManager for one activity. At construction it registers a state listener
 * that installs as soon as a download reports DOWNLOADED. startUpdate and onUpdateDownloaded are
 * the entry points the success callback uses. Every Play call goes through runSafely, so an
 * exception is logged under the tag InAppUpdate and never reaches the caller.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import kotlin.jvm.functions.Function0;

/**
 * The main screen's in-app update handler over Play's AppUpdateManager: updates are flexible
 * (downloaded while the app is used) and installed as soon as the download finishes. destroyed
 * stops further checks once the activity is gone; skipNextResume skips the resume check that
 * follows onCreate's own.
 */
public final class InstallState {
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final InstallStateUpdatedListener listener;
    public boolean destroyed;
    public boolean skipNextResume;

    public InstallState(Activity activity) {
        this(activity, AppUpdateManagerFactory.create(activity));
    }

    /** With the given manager (Play's, or its FakeAppUpdateManager in tests). */
    InstallState(Activity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        // Kept in a field, since unregistering with Play needs the same listener instance that was
        // registered.
        this.listener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Only DOWNLOADED triggers anything; every other status is ignored here.
                runSafely("completeUpdate", new PlayCoreUpdateAction(this, 1));
            }
        };
        appUpdateManager.registerListener(listener);
    }

    public static void logFailure(String message, Throwable th) {
        Log.e("InAppUpdate", message, th);
    }

    /** Runs one update action; a failure is logged under the action's name, never thrown. */
    public static void runSafely(String actionName, Function0<?> action) {
        try {
            action.invoke();
        } catch (Throwable th) {
            logFailure("In-app update action failed: " + actionName, th);
        }
    }

    /** A finished download is installed (the app restarts into the new version). */
    public void onUpdateDownloaded() {
        // Runs the same action as the listener path, so a download that finished unseen by the
        // listener is still installed when the resume check finds it.
        runSafely("completeUpdate", new PlayCoreUpdateAction(this, 1));
    }

    /** Starts Play's update flow of the given type (AppUpdateType: 0 flexible, 1 immediate). */
    public void startUpdate(AppUpdateInfo info, int updateType) {
        // The lambda defers startUpdateFlow until runSafely invokes it, so an exception thrown by
        // the call is caught and logged.
        runSafely("startUpdateFlow", () ->
                appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(updateType)));
    }
}
