package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The update information arrived. Kind 1 (first check after launch): an available flexible
 * update is started. Kind 0 (back on screen): a finished download is installed, and an update
 * already under way is resumed.
 */
public final class InAppUpdateSuccessCallback implements Function1<Object, Unit> {
    private final InstallState installState;
    private final int kind;

    public InAppUpdateSuccessCallback(InstallState installState, int kind) {
        this.installState = installState;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (installState.destroyed) {
            return Unit.INSTANCE;
        }
        if (kind == 0 && info.installStatus() == InstallStatus.DOWNLOADED) {
            InstallState.runSafely("completeUpdate", new PlayCoreUpdateAction(installState, 1));
            return Unit.INSTANCE;
        }
        int availability = info.updateAvailability();
        boolean start = kind == 0
                ? availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                : availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
        if (start) {
            InstallState.runSafely("startUpdateFlow", () ->
                    installState.appUpdateManager.startUpdateFlow(info, installState.activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)));
        }
        return Unit.INSTANCE;
    }
}
