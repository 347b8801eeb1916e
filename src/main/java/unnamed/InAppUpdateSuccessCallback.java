/*
 * Success listener for the update-info request, written as a Kotlin Function1 that takes the
 * AppUpdateInfo. The kind fixed at construction picks one of two decision paths. Both paths do
 * nothing once the InstallState is marked destroyed. Any chosen action goes through startUpdate or
 * onUpdateDownloaded, which wrap the Play call so that a failure is only logged.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The in-app update check's success listener (InstallStateLambda in the recovered tree). Kind 0
 * runs on resume: a finished download is installed, an update in progress is resumed as immediate.
 * Kind 1 runs on the check after onCreate: an available update starts as immediate when its
 * priority is 4 or more, else as flexible once the app is 3 days stale.
 */
public final class InAppUpdateSuccessCallback implements Function1 {
  public InAppUpdateSuccessCallback(InstallState updateManager, int kind) {
    this.kind = kind;
    this.updateManager = updateManager;
  }
  
  public final int kind;
  
  public final InstallState updateManager;
  
  @Override
  public final Object invoke(Object value) {
    // The cast expects an AppUpdateInfo; any other value throws ClassCastException.
    AppUpdateInfo info = (AppUpdateInfo) value;
    switch (kind) {
      case 0:
        // Once the manager is finished, no update state is acted on.
        if (!updateManager.destroyed) {
          // Kind 0: status 11 counts as a finished download; otherwise availability 3 restarts the
          // update with type 1.
          if (info.installStatus() == 11) {
            updateManager.onUpdateDownloaded();
          } else if (info.updateAvailability() == 3) {
            updateManager.startUpdate(info, 1);
          }
        }
        return Unit.INSTANCE;
      // Every kind other than 0 takes this path, not only 1.
      default:
        if (!updateManager.destroyed) {
          if (info.updateAvailability() == 2) {
            // Worked cases: immediate allowed with priority 5 starts type 1. Immediate not
            // allowed, flexible allowed and 4 days stale starts type 0. Flexible allowed but 2
            // days stale, or staleness unknown, starts nothing.
            boolean immediateAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
            Integer updateType = null;
            // Type 1 needs an immediate intent and a priority of at least 4. Type 0 needs a
            // flexible intent and an app at least 3 days stale. Missing staleness counts as -1, so
            // it never qualifies. If neither applies, no update starts.
            if (immediateAllowed && info.updatePriority() >= 4) {
              updateType = 1;
            } else {
              Integer stalenessDays = info.clientVersionStalenessDays();
              int days = stalenessDays != null ? stalenessDays.intValue() : -1;
              boolean flexibleAllowed = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
              if (flexibleAllowed && days >= 3) {
                updateType = 0;
              }
            }
            if (updateType != null) {
              updateManager.startUpdate(info, updateType);
            }
          }
        }
        return Unit.INSTANCE;
    }
  }
}
